/*
 * ArrayList of CategoryItemModelItem whose Object-taking contains, indexOf, lastIndexOf and remove
 * first check the element's type. Anything else, null included, returns false or -1 at once
 * without searching, so contains(null) is false even after add(null). A matching element goes to a
 * typed overload that calls ArrayList's own method.
 */
package com.taldetec.model;

import java.util.ArrayList;

public final class CategoryItemModel extends ArrayList<CategoryItemModelItem> {
    public boolean contains(CategoryItemModelItem element) {
        return super.contains(element);
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof CategoryItemModelItem))
            return false;
        return contains((CategoryItemModelItem) element);
    }

    /**
     * Calls super.size() and not size(), because size() calls this method and would recurse until
     * the stack overflows.
     */
    public int getSize() {
        return super.size();
    }

    public int indexOf(CategoryItemModelItem element) {
        return super.indexOf(element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof CategoryItemModelItem))
            return -1;
        return indexOf((CategoryItemModelItem) element);
    }

    public int lastIndexOf(CategoryItemModelItem element) {
        return super.lastIndexOf(element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof CategoryItemModelItem))
            return -1;
        return lastIndexOf((CategoryItemModelItem) element);
    }

    public boolean remove(CategoryItemModelItem element) {
        return super.remove(element);
    }

    /**
     * An int argument still binds to ArrayList's remove by index, which is not overridden here.
     */
    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof CategoryItemModelItem))
            return false;
        return remove((CategoryItemModelItem) element);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
