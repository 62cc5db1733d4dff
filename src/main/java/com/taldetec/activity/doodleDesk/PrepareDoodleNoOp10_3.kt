/*
 * Singleton no-argument callback that does nothing when it is invoked.
 */
package com.taldetec.activity.doodleDesk

internal object PrepareDoodleNoOp10_3 : () -> Unit {
    override fun invoke() = Unit
}
