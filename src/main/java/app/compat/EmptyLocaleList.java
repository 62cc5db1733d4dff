/*
 * Constructs a LocaleList from a zero-length Locale array when the class is first initialized;
 * equals returns false for any argument that is not an EmptyLocaleList.
 */
package app.compat;

import android.os.LocaleList;

import java.util.Locale;

public final class EmptyLocaleList {

    static {
        new LocaleList(new Locale[0]);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof EmptyLocaleList) {
            ((EmptyLocaleList) other).getClass();
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
