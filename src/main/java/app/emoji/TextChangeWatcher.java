package app.emoji;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Text watcher of one EditText that hands each inserted stretch of text to applyEmojis.
 */
public abstract class TextChangeWatcher implements TextWatcher
{
    public EditText editText;

    /**
     * Starts watching the given EditText.
     */
    public void attach(EditText editText)
    {
        this.editText = editText;
        editText.addTextChangedListener(this);
    }

    public abstract void applyEmojis(EditText editText, CharSequence text, int cursorStart, int cursorEnd);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Only insertions can bring new emoji names; deletions leave the remaining spans as they are.
        if (editText != null && count > 0)
        {
            applyEmojis(editText, s, start, start + count);
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }
}
