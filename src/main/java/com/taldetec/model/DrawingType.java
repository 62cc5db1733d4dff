package com.taldetec.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Type of a stored drawing: draft or gallery.
 */
public enum DrawingType {
    TYPE_DRAFT,
    TYPE_GALLERY;

    /**
     * Cached entry list that Kotlin code reads for this enum.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
