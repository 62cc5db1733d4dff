/*
 * Routes a click to one of the activity's static handlers, chosen by an integer tag fixed at
 * construction, and passes along the stored activity, payload and clicked view.
 */
package up.asdf.qwer

import android.view.View
import com.taldetec.activity.doodleDesk.DoodleDeskActivity
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import kotlin.jvm.internal.Ref

class DeskClickDispatcher: View.OnClickListener {
    /**
     * Values 0 to 4 select the eraser, pen, fountain, pencil and more-options handlers, and any
     * other value selects add-text.
     */
    val tag: Int

    val activity: DoodleDeskActivity
    val payload: Any?

    constructor(
        activity: DoodleDeskActivity,
        payload: Any?,
        tag: Int
    ) {
        this.tag = tag
        this.activity = activity
        this.payload = payload
    }
    /**
     * Fixes tag at 4, so every click goes to onMoreOptionsClick.
     */
    constructor(
        payload: Ref.ObjectRef<*>,
        activity: DoodleDeskActivity,
    ) {
        tag = 4
        this.payload = payload
        this.activity = activity
    }

    override fun onClick(v: View) {
        when (tag) {
            // Tags 0 to 4 need a Ref.ObjectRef payload, and other tags need a SimpleTooltip; the
            // cast is checked on each click.
            0 -> DoodleDeskActivity.onEraserButtonClick(activity, payload as Ref.ObjectRef<*>, v)
            1 -> DoodleDeskActivity.onPenButtonClick(activity, payload as Ref.ObjectRef<*>, v)
            2 -> DoodleDeskActivity.onFountainButtonClick(activity, payload as Ref.ObjectRef<*>, v)
            3 -> DoodleDeskActivity.onPencilButtonClick(activity, payload as Ref.ObjectRef<*>, v)
            4 -> DoodleDeskActivity.onMoreOptionsClick(activity, payload as Ref.ObjectRef<*>, v)
            else -> DoodleDeskActivity.onAddTextClick(activity, payload as SimpleTooltip, v)
        }
    }
}
