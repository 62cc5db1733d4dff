/*
 * Top-level helpers that pass list, set and collection operations on to Kotlin standard-library
 * collection functions. Several fix an argument, such as a count of 1, a newline separator or a
 * size of 10. Where a call ends in a bit mask, bit n set means the n-th argument after the
 * receiver takes its default, and the value passed in that slot is ignored.
 */
@file:JvmName("CollectionsKt")

package kotlin.collections

import kotlin.jvm.functions.Function1
import kotlin.sequences.Sequence
import okio.ByteString
import okio.internal.`ZipKt$buildIndex$$inlined$sortedBy$1`

public fun arrayListOf(vararg elements: Any?): ArrayList<*> {
    return CollectionsKt__CollectionsKt.arrayListOf(*elements)
}

// The mask tells which of the join arguments take their defaults.
public fun break__2(
    collection: Collection<*>,
    separator: String,
    prefix: String,
    postfix: String,
    transform: Function1<*, *>,
    defaultsMask: Int
): String {
    // The limit and truncated slots are passed as 0 and null, so the caller's mask must set bits 3
    // and 4 (8 and 16) for them to take their defaults of -1 and "...".
    return CollectionsKt___CollectionsKt.`joinToString$default`(collection, separator, prefix, postfix, 0, null, transform, defaultsMask, null)
}

public fun case__2(list: List<*>): List<*> {
    // Yields every element but the first; an empty or one-element list gives an empty list.
    return CollectionsKt___CollectionsKt.drop(list, 1)
}

public fun catch__2(list: ArrayList<*>): Comparable<*>? {
    // An empty list gives null instead of an exception.
    return CollectionsKt___CollectionsKt.minOrNull(list)
}

public fun class__2(list: List<*>, other: List<*>): List<*> {
    return CollectionsKt___CollectionsKt.plus(list, other)
}

public fun const_(list: ArrayList<*>) {
    // The removed element is dropped, and an empty list is left as it is without throwing.
    CollectionsKt__MutableCollectionsKt.removeLastOrNull(list)
}

public fun do__2(collection: java.util.AbstractCollection<*>, list: List<*>) {
    CollectionsKt__MutableCollectionsKt.addAll(collection, list)
}

public fun else__2(list: List<*>): List<*> {
    return CollectionsKt___CollectionsKt.dropLast(list, 1)
}

public fun emptyList(): List<*> {
    return CollectionsKt__CollectionsKt.emptyList()
}

public fun final__2(list: ArrayList<*>) {
    CollectionsKt___CollectionsJvmKt.reverse(list)
}

public fun first(list: List<*>): Any? {
    // first and last throw NoSuchElementException on an empty list, while the OrNull variants
    // return null.
    return CollectionsKt___CollectionsKt.first(list)
}

public fun firstOrNull(list: List<*>): Any? {
    return CollectionsKt___CollectionsKt.firstOrNull(list)
}

public fun for__2(list: List<*>): Sequence<*> {
    return CollectionsKt___CollectionsKt.asSequence(list)
}

public fun getLastIndex(list: List<*>): Int {
    return CollectionsKt__CollectionsKt.getLastIndex(list)
}

public fun goto__2(set: Set<*>): Any? {
    return CollectionsKt___CollectionsKt.first(set)
}

public fun if__2(list: List<*>, elements: Array<Any?>) {
    CollectionsKt__MutableCollectionsKt.addAll(list, elements)
}

public fun import__2(list: List<*>, other: ArrayList<*>): List<*> {
    // Pairs elements by index and stops at the shorter list, so three elements against two give
    // two pairs.
    return CollectionsKt___CollectionsKt.zip(list, other)
}

public fun last(list: List<*>): Any? {
    return CollectionsKt___CollectionsKt.last(list)
}

public fun lastOrNull(list: List<*>): Any? {
    return CollectionsKt___CollectionsKt.lastOrNull(list)
}

public fun listOf(element: Any?): List<*> {
    return CollectionsKt__CollectionsJVMKt.listOf(element)
}

public fun listOf(vararg elements: Any?): List<*> {
    return CollectionsKt__CollectionsKt.listOf(*elements)
}

public fun listOfNotNull(vararg elements: Any?): List<*> {
    return CollectionsKt__CollectionsKt.listOfNotNull(*elements)
}

public fun mutableListOf(vararg elements: Any?): List<*> {
    return CollectionsKt__CollectionsKt.mutableListOf(*elements)
}

// Searches the whole list; the mask makes the index range take its default bounds.
public fun new__2(list: List<*>, key: ByteString): Int {
    // Mask 6 defaults fromIndex and toIndex, so both zeros are ignored. The list must be sorted in
    // the key's natural order, and a missing key gives minus the insertion point minus 1, for
    // example -1 when it would go before every element.
    return CollectionsKt__CollectionsKt.`binarySearch$default`(list, key, 0, 0, 6, null)
}

public fun plus(collection: Collection<*>, element: Any?): List<*> {
    return CollectionsKt___CollectionsKt.plus(collection, element)
}

public fun single(iterable: Iterable<*>): Any? {
    return CollectionsKt___CollectionsKt.single(iterable)
}

public fun sort(list: List<*>) {
    CollectionsKt__MutableCollectionsJVMKt.sort(list)
}

public fun super__2(list: ArrayList<*>): List<*> {
    return CollectionsKt___CollectionsKt.reversed(list)
}

public fun this__2(list: ArrayList<*>, builder: StringBuilder): Appendable {
    // Mask 124 sets bits 2 to 6, so only the newline separator is supplied: elements a and b
    // append "a\nb" to the builder, which is also returned.
    return CollectionsKt___CollectionsKt.`joinTo$default`(list, builder, "\n", null, null, 0, null, null, 124, null)
}

public fun throw__2(list: ArrayList<*>, comparator: Comparator<*>) {
    CollectionsKt__MutableCollectionsJVMKt.sortWith(list, comparator)
}

public fun throwIndexOverflow() {
    CollectionsKt__CollectionsKt.throwIndexOverflow()
}

public fun toList(iterable: Iterable<*>): List<*> {
    return CollectionsKt___CollectionsKt.toList(iterable)
}

public fun toMutableList(collection: Collection<*>): List<*> {
    return CollectionsKt___CollectionsKt.toMutableList(collection)
}

public fun toSet(iterable: Iterable<*>): Set<*> {
    return CollectionsKt___CollectionsKt.toSet(iterable)
}

public fun try__2(iterable: Iterable<*>): Int {
    // Returns the size for a Collection and 10 for any other Iterable, so a Set of 3 gives 3 and a
    // lazily built iterable gives 10.
    return CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, 10)
}

public fun while__2(iterable: Iterable<*>, comparator: `ZipKt$buildIndex$$inlined$sortedBy$1`): List<*> {
    // Returns a new sorted list and leaves the input unchanged.
    return CollectionsKt___CollectionsKt.sortedWith(iterable, comparator)
}
