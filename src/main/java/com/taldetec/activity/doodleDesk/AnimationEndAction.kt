/*
 * Wraps a callback so it can be passed wherever a plain no-argument function is expected.
 */
package com.taldetec.activity.doodleDesk

internal class AnimationEndAction(private val onAminEnd: () -> Unit) : () -> Unit {
    override fun invoke() = onAminEnd()
}
