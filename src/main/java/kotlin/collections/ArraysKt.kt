/*
 * Top-level helpers that pass array operations on to Kotlin standard-library array functions, some
 * with an argument fixed, such as a space separator or a null fill value. In calls that end in a
 * bit mask, bit n set means the n-th argument after the array takes its default, and the value
 * passed in that slot is ignored.
 */
@file:JvmName("ArraysKt")

package kotlin.collections

import kotlin.ranges.IntRange

public fun asList(array: Array<Any?>): List<*> {
    return ArraysKt___ArraysJvmKt.asList(array)
}

public fun contains(array: Array<Any?>, element: Any?): Boolean {
    return ArraysKt___ArraysKt.contains(array, element)
}

public fun copyOfRange(array: ByteArray, fromIndex: Int, toIndex: Int): ByteArray {
    return ArraysKt___ArraysJvmKt.copyOfRange(array, fromIndex, toIndex)
}

public fun copyOfRange(array: Array<Any?>, fromIndex: Int, toIndex: Int): Array<Any?> {
    return ArraysKt___ArraysJvmKt.copyOfRange(array, fromIndex, toIndex)
}

public fun do__2(source: ByteArray, destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    ArraysKt___ArraysJvmKt.copyInto(source, destination, destinationOffset, startIndex, endIndex)
}

public fun fill(array: Array<Any?>, element: Any?, fromIndex: Int, toIndex: Int) {
    ArraysKt___ArraysJvmKt.fill(array, element, fromIndex, toIndex)
}

public fun filterNotNull(array: Array<Any?>): List<*> {
    return ArraysKt___ArraysKt.filterNotNull(array)
}

// Fills the whole array with null; the mask makes the range take its default bounds.
public fun for__2(array: Array<Any?>) {
    // Mask 6 is binary 110, so bits 1 and 2 cover fromIndex and toIndex; the two zeros are ignored
    // and the range runs from 0 to the array size.
    ArraysKt___ArraysJvmKt.`fill$default`(array, null, 0, 0, 6, null)
}

public fun getIndices(array: IntArray): IntRange {
    return ArraysKt___ArraysKt.getIndices(array)
}

public fun getLastIndex(array: Array<Any?>): Int {
    return ArraysKt___ArraysKt.getLastIndex(array)
}

/**
 * Returns null for an index below 0 or at or past the size, instead of throwing.
 */
public fun getOrNull(array: Array<Any?>, index: Int): Any? {
    return ArraysKt___ArraysKt.getOrNull(array, index)
}

// Copies into the start of the destination; the mask makes the destination offset take its default.
public fun if__2(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    // Mask 2 sets only bit 1, the destination offset, so the offset is 0; the call throws when the
    // source range does not fit either array.
    ArraysKt___ArraysJvmKt.`copyInto$default`(source, destination, 0, startIndex, endIndex, 2, null)
}

public fun new__2(array: Array<Any?>): String {
    // Mask 62 is binary 111110, so only the space separator is supplied: elements 1 and null give
    // "1 null", and an empty array gives an empty string.
    return ArraysKt___ArraysKt.`joinToString$default`(array, " ", null, null, 0, null, null, 62, null)
}

public fun single(array: CharArray): Char {
    return ArraysKt___ArraysKt.single(array)
}

public fun singleOrNull(array: Array<Any?>): Any? {
    return ArraysKt___ArraysKt.singleOrNull(array)
}

public fun toList(array: Array<Any?>): List<*> {
    return ArraysKt___ArraysKt.toList(array)
}

public fun toMutableList(array: Array<Any?>): List<*> {
    return ArraysKt___ArraysKt.toMutableList(array)
}
