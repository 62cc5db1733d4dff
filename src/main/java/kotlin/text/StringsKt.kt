/*
 * Top-level helpers that pass string operations on to Kotlin standard-library text functions, many
 * with one argument fixed, such as a delimiter, a suffix, a pad character or case-insensitive
 * matching. In calls that end in a bit mask, bit n set means the n-th argument after the text
 * takes its default, and the value passed in that slot is ignored.
 */
@file:JvmName("StringsKt")

package kotlin.text

import java.io.IOException
import kotlin.jvm.functions.Function1

public fun abstract__2(text: String, delimiter: Char): String {
    // Mask 2 makes the missing-delimiter result the whole text: "a/b/c" with '/' gives "c", and
    // "abc" gives "abc".
    return StringsKt__StringsKt.`substringAfterLast$default`(text, delimiter, null, 2, null)
}

@Throws(IOException::class)
public fun appendElement(appendable: Appendable, element: Any?, transform: Function1<*, *>?) {
    StringsKt__AppendableKt.appendElement(appendable, element, transform)
}

public fun break__2(builder: StringBuilder): Char {
    return StringsKt___StringsKt.last(builder)
}

public fun case__2(text: String, suffix: String): Boolean {
    return StringsKt__StringsJVMKt.`endsWith$default`(text, suffix, false, 2, null)
}

// The mask tells which of the search arguments take their defaults.
public fun catch__2(sequence: CharSequence, char: Char, startIndex: Int, defaultsMask: Int): Int {
    // startIndex counts only when bit 1 of the mask is clear; with bit 1 set, the search starts at
    // the last index and runs backwards.
    return StringsKt__StringsKt.`lastIndexOf$default`(sequence, char, startIndex, false, defaultsMask, null)
}

public fun class__2(text: String, other: String): Int {
    // Mask 6 starts the search at the end and keeps matching case-sensitive; it returns -1 when
    // other does not occur.
    return StringsKt__StringsKt.`lastIndexOf$default`(text, other, 0, false, 6, null)
}

public fun concatToString(chars: CharArray): String {
    return StringsKt__StringsJVMKt.concatToString(chars)
}

public fun const_(text: String, length: Int): String {
    // Pads on the left with '0' up to the given length: "7" with 3 gives "007", and a longer text
    // comes back unchanged.
    return StringsKt__StringsKt.padStart(text, length, '0')
}

public fun continue__2(text: String): String {
    // "page#top" gives "page", and text without '#' comes back whole.
    return StringsKt__StringsKt.`substringBefore$default`(text, "#", null, 2, null)
}

public fun default_(text: String, prefix: String, startIndex: Int): Boolean {
    return StringsKt__StringsJVMKt.`startsWith$default`(text, prefix, startIndex, false, 4, null)
}

public fun do__2(chars: CharArray, startIndex: Int): String {
    // The end index is fixed at 8, so the array needs at least 8 chars; startIndex 2 turns chars 2
    // to 7 into a six-character string.
    return StringsKt__StringsJVMKt.concatToString(chars, startIndex, 8)
}

public fun else__2(text: String, other: String): Boolean {
    return StringsKt__StringsJVMKt.equals(text, other, true)
}

public fun extends__2(text: String): String {
    return StringsKt__StringsKt.`substringAfter$default`(text, '$', null, 2, null)
}

public fun final__2(text: String, thisOffset: Int, other: String, otherOffset: Int, length: Int): Boolean {
    // Mask 16 is bit 4, ignoreCase, so the regions are compared case-sensitively.
    return StringsKt__StringsJVMKt.`regionMatches$default`(text, thisOffset, other, otherOffset, length, false, 16, null)
}

public fun finally__2(text: String, delimiter: String): String {
    return StringsKt__StringsKt.`substringAfter$default`(text, delimiter, null, 2, null)
}

public fun for__2(sequence: CharSequence, other: String): Boolean {
    return StringsKt__StringsKt.`contains$default`(sequence, other, false, 2, null)
}

public fun goto__2(sequence: CharSequence, char: Char, startIndex: Int, defaultsMask: Int): Int {
    // With bit 1 of the mask set, startIndex is ignored and the search starts at 0.
    return StringsKt__StringsKt.`indexOf$default`(sequence, char, startIndex, false, defaultsMask, null)
}

public fun if__2(sequence: CharSequence, char: Char): Boolean {
    return StringsKt__StringsKt.`contains$default`(sequence, char, false, 2, null)
}

public fun import__2(text: String, oldChar: Char, newChar: Char): String {
    return StringsKt__StringsJVMKt.`replace$default`(text, oldChar, newChar, false, 4, null)
}

public fun interface__2(text: String): String {
    return StringsKt__IndentKt.`trimMargin$default`(text, null, 1, null)
}

public fun isBlank(sequence: CharSequence): Boolean {
    return StringsKt__StringsJVMKt.isBlank(sequence)
}

public fun native_(text: String, oldValue: String, newValue: String): String {
    return StringsKt__StringsJVMKt.`replace$default`(text, oldValue, newValue, false, 4, null)
}

public fun new__2(text: String): Boolean {
    // The match ignores case, so "Foo.CLASS" counts.
    return StringsKt__StringsJVMKt.endsWith(text, ".class", true)
}

public fun package__2(text: String): String {
    // A text without '.' gives an empty string: "a.b.C" gives "C", and "abc" gives "".
    return StringsKt__StringsKt.substringAfterLast(text, '.', "")
}

public fun private_(text: String): String {
    return StringsKt__StringsKt.`substringAfterLast$default`(text, "/", null, 2, null)
}

public fun public__2(sequence: CharSequence, delimiters: CharArray): List<*> {
    // Mask 6 defaults ignoreCase and limit, so the text is split at every delimiter with no cap,
    // and two adjacent delimiters give an empty string between them.
    return StringsKt__StringsKt.`split$default`(sequence, delimiters, false, 0, 6, null)
}

public fun return__2(text: String, prefix: String): Boolean {
    return StringsKt__StringsJVMKt.startsWith(text, prefix, true)
}

public fun static__2(text: String, prefix: String, startIndex: Int): Boolean {
    return StringsKt__StringsJVMKt.startsWith(text, prefix, startIndex, true)
}

public fun strictfp__2(text: String, delimiter: Char): String {
    return StringsKt__StringsKt.`substringBefore$default`(text, delimiter, null, 2, null)
}

public fun super__2(text: String, prefix: String): String {
    return StringsKt__StringsKt.removePrefix(text, prefix)
}

public fun switch__2(text: String): Boolean {
    return StringsKt__StringsKt.`startsWith$default`(text, '/', false, 2, null)
}

public fun take(text: String, count: Int): String {
    // A count above the length returns the whole text, and a negative count throws
    // IllegalArgumentException.
    return StringsKt___StringsKt.take(text, count)
}

public fun this__2(text: String, other: String): Int {
    return StringsKt__StringsKt.`indexOf$default`(text, other, 0, false, 6, null)
}

public fun throw__2(text: String): String {
    // Removes "Client" only once and only at the end: "HttpClient" gives "Http", and "ClientApi"
    // stays as it is.
    return StringsKt__StringsKt.removeSuffix(text, "Client")
}

public fun throws__2(text: String, prefix: String): Boolean {
    return StringsKt__StringsJVMKt.`startsWith$default`(text, prefix, false, 2, null)
}

public fun toIntOrNull(text: String): Int? {
    // Returns null for non-numeric text and for values outside the Int range, such as
    // "2147483648".
    return StringsKt__StringNumberConversionsKt.toIntOrNull(text)
}

public fun toLongOrNull(text: String): Long? {
    return StringsKt__StringNumberConversionsKt.toLongOrNull(text)
}

public fun trim(sequence: CharSequence): CharSequence {
    return StringsKt__StringsKt.trim(sequence)
}

public fun trimIndent(text: String): String {
    return StringsKt__IndentKt.trimIndent(text)
}

public fun try__2(sequence: CharSequence, char: Char): Boolean {
    return StringsKt__StringsKt.`endsWith$default`(sequence, char, false, 2, null)
}

public fun volatile__2(text: String, delimiter: Char): String {
    return StringsKt__StringsKt.`substringBeforeLast$default`(text, delimiter, null, 2, null)
}

public fun while__2(count: Int): String {
    // Repeats "=" count times: 3 gives "===", 0 gives an empty string, and a negative count throws
    // IllegalArgumentException.
    return StringsKt__StringsJVMKt.repeat("=", count)
}
