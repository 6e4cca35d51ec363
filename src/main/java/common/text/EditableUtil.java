package common.text;

import android.text.Editable;
import android.text.Selection;

/**
 * Editing helpers for the emoji inputs: puts spanned text into an editable at its cursor.
 */
public class EditableUtil {

    /**
     * Inserts the (spanned) text at the cursor, replacing the selected range if there is one; with no cursor the text
     * is appended.
     */
    public static void insertSpan(Editable editable, CharSequence text) {
        int start = Selection.getSelectionStart(editable);
        int end = Selection.getSelectionEnd(editable);
        if (start < 0 || end < 0) {
            editable.append(text);
            return;
        }
        editable.replace(Math.min(start, end), Math.max(start, end), text);
    }
}
