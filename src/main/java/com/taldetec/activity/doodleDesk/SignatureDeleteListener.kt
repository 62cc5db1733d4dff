/*
 * Delete listener whose success callback performs no follow-up action.
 */
package com.taldetec.activity.doodleDesk

import com.taldetec.activity.BaseActivity

class SignatureDeleteListener : BaseActivity.DeleteListener {
    override fun onDeleteSuccess() {
        // nothing to do
    }
}
