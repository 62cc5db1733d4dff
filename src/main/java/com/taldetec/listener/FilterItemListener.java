/*
 * Has one abstract method, so a lambda can implement it; nothing is returned to the caller.
 */
package com.taldetec.listener;

import com.taldetec.model.FilterModel;

/**
 * Reports the filter picked from the effect strip and its position.
 */
public interface FilterItemListener {
    public void onFitlerItemSelect(FilterModel filterModel, int position);

}
