/*
 * Top-level helpers that pass sequence operations on to Kotlin standard-library sequence
 * functions. map and drop are lazy and do no work until toList, iteration of asIterable, or the
 * join uses up the sequence.
 */
@file:JvmName("SequencesKt")

package kotlin.sequences

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

public fun asIterable(sequence: Sequence<*>): Iterable<*> {
    return SequencesKt___SequencesKt.asIterable(sequence)
}

public fun asSequence(iterator: Iterator<*>): Sequence<*> {
    // The sequence wraps this one iterator, so it can be iterated only once, and a second pass
    // throws IllegalStateException.
    return SequencesKt__SequencesKt.asSequence(iterator)
}

// Joins the elements with dots; the mask makes the other join arguments take their defaults.
public fun do__2(sequence: Sequence<*>): String {
    // Mask 62 leaves only the dot separator, so a, b and c give "a.b.c".
    return SequencesKt___SequencesKt.`joinToString$default`(sequence, ".", null, null, 0, null, null, 62, null)
}

public fun drop(sequence: Sequence<*>, count: Int): Sequence<*> {
    return SequencesKt___SequencesKt.drop(sequence, count)
}

public fun map(sequence: Sequence<*>, transform: Function1<*, *>): Sequence<*> {
    return SequencesKt___SequencesKt.map(sequence, transform)
}

public fun sequence(block: Function2<*, *, *>): Sequence<*> {
    return SequencesKt__SequenceBuilderKt.sequence(block)
}

public fun toList(sequence: Sequence<*>): List<*> {
    return SequencesKt___SequencesKt.toList(sequence)
}
