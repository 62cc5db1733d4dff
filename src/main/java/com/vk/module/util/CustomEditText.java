/*
 * Edit text that catches the back key before the soft keyboard handles it. One back press then
 * hides the keyboard and closes the text editor dialog, instead of only hiding the keyboard.
 */
package com.vk.module.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.vk.module.textmodule.TextEditorDialogFragment;

public class CustomEditText extends AppCompatEditText {
    private TextEditorDialogFragment dialogFragment;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(),0);
            // setDialogFragment must have been called before the first back press.
            dialogFragment.dismissAndShowSticker();
        }
        // Returning false lets the back event continue to normal handling after the dialog closes.
        return false;

    }

    public void setDialogFragment(TextEditorDialogFragment dialogFragment){this.dialogFragment = dialogFragment;}
}
