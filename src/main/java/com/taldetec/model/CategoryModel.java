/*
 * ArrayList of CategoryModelItem in which each Object-taking lookup rejects any other type before
 * searching. For example, indexOf("a") or indexOf(null) returns -1 and remove(null) returns false,
 * even if a null was added. Elements of the right type go to typed overloads that call the
 * ArrayList versions.
 */
package com.taldetec.model;

import java.util.ArrayList;

public final class CategoryModel extends ArrayList<CategoryModelItem> {
    public boolean contains(CategoryModelItem element) {
        return super.contains(element);
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof CategoryModelItem))
            return false;
        return contains((CategoryModelItem) element);
    }

    /**
     * Must call super.size(), since the size() override calls back into this method.
     */
    public int getSize() {
        return super.size();
    }

    public int indexOf(CategoryModelItem element) {
        return super.indexOf(element);
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof CategoryModelItem))
            return -1;
        return indexOf((CategoryModelItem) element);
    }

    public int lastIndexOf(CategoryModelItem element) {
        return super.lastIndexOf(element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof CategoryModelItem))
            return -1;
        return lastIndexOf((CategoryModelItem) element);
    }

    public boolean remove(CategoryModelItem element) {
        return super.remove(element);
    }

    /**
     * remove(int) is not overridden, so an int argument still removes by index.
     */
    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof CategoryModelItem))
            return false;
        return remove((CategoryModelItem) element);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
