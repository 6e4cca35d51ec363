/*
 * Relays each emoji click from an EmojiBoard to the listener that the owning EmojiPageFragment
 * exposes, and does nothing while that listener is null.
 */
package app.emoji;

import com.syrenor.emoji.EmojiPageFragment;
import com.syrenor.emoji.widget.EmojiBoard;

public class EmojiPageListener implements EmojiBoard.OnEmojiClickListener
{
    public final EmojiPageFragment fragment;

    public EmojiPageListener(EmojiPageFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onEmojiClick(String emoji)
    {
        if (EmojiPageFragment.getEmojiClickListener(this.fragment) != null)
        {
            EmojiPageFragment.getEmojiClickListener(this.fragment).onEmojiClick(emoji);
        }
    }
}
