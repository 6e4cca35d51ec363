package app.emoji;

import android.widget.EditText;

/**
 * Size of the emoji icons drawn in an EditText.
 */
public class TagLabelProvider
{
    /**
     * The icon height in px: one line of the EditText's text.
     */
    public static int getBaseSize(EditText editText)
    {
        return editText.getLineHeight();
    }
}
