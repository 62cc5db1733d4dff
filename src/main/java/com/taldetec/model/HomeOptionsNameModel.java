package com.taldetec.model;

import java.util.ArrayList;

/**
 * Typed list where foreign types give false or -1 in the Object overloads instead of an equality
 * check.
 */
public final class HomeOptionsNameModel extends ArrayList<HomeOptionsNameModelItem> {
    public boolean contains(HomeOptionsNameModelItem element) {
        return super.contains(element);
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof HomeOptionsNameModelItem))
            return false;
        // The cast targets the typed overload; without it this method would recurse.
        return contains((HomeOptionsNameModelItem) element);
    }

    /**
     * size() forwards here, so this must call super.size().
     */
    public int getSize() {
        return super.size();
    }

    public int indexOf(HomeOptionsNameModelItem element) {
        return super.indexOf(element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof HomeOptionsNameModelItem))
            return -1;
        return indexOf((HomeOptionsNameModelItem) element);
    }

    public int lastIndexOf(HomeOptionsNameModelItem element) {
        return super.lastIndexOf(element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof HomeOptionsNameModelItem))
            return -1;
        return lastIndexOf((HomeOptionsNameModelItem) element);
    }

    public boolean remove(HomeOptionsNameModelItem element) {
        return super.remove(element);
    }

    @Override
    public final boolean remove(Object element) {
        // Elements of other types return false without a search.
        if (!(element instanceof HomeOptionsNameModelItem))
            return false;
        return remove((HomeOptionsNameModelItem) element);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
