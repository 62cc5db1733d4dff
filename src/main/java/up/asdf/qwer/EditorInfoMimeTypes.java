/*
 * Stores the given array reference itself, uncopied, as the EditorInfo content MIME types.
 */
package up.asdf.qwer;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoMimeTypes {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] strArr) {
        editorInfo.contentMimeTypes = strArr;
    }
}
