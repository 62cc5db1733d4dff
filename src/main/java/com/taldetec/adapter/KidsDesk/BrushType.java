/*
 * Names the kinds of brush; KDGlitterBrushAdapter hands its fixed value to the selection listener
 * with each choice.
 */
package com.taldetec.adapter.KidsDesk;

public enum BrushType {

    STAMP,
    GLITTER,
    PATTERN,
    FLOOD_FILL,
    OTHER
}
