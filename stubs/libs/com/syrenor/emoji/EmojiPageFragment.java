/*
 * Stand-in for the emoji library (com.syrenor.emoji): EmojiPageFragment, one page of the emoji board: a
 * grid of the page's emojis and a delete key; a tap goes through app.emoji.EmojiPageListener to the
 * page's listener. (A plain view holder, not an androidx Fragment, so that the board also works inside
 * popups and dialogs, which can host no fragments.)
 */
package com.syrenor.emoji;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrenor.emoji.widget.EmojiBoard;

import java.util.List;

import app.emoji.EmojiLookup;
import app.emoji.EmojiPageListener;
import app.emoji.EmojiPaging;

public class EmojiPageFragment {

    /** The name a tap on the delete key reports. */
    public static final String DELETE = "/DEL";
    private static final int COLUMNS = 7;

    private final GridView grid;
    private EmojiBoard.OnEmojiClickListener emojiClickListener;

    public EmojiPageFragment(Context context, int page) {
        int start = page * EmojiPaging.getPageSize();
        int end = Math.min(start + EmojiPaging.getPageSize(), EmojiLookup.getCount());
        List<Integer> icons = EmojiLookup.getIconRange(start, end);
        EmojiPageListener pageListener = new EmojiPageListener(this);
        grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setGravity(Gravity.CENTER);
        int size = Math.round(32 * context.getResources().getDisplayMetrics().density);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return icons.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < icons.size() ? EmojiLookup.getName(start + position) : DELETE;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View cell;
                if (position < icons.size()) {
                    ImageView image = new ImageView(parent.getContext());
                    image.setImageResource(icons.get(position));
                    cell = image;
                } else {
                    TextView delete = new TextView(parent.getContext());
                    delete.setText("⌫");
                    delete.setGravity(Gravity.CENTER);
                    cell = delete;
                }
                cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) ->
                pageListener.onEmojiClick((String) parent.getAdapter().getItem(position)));
    }

    public View getView() {
        return grid;
    }

    public void setEmojiClickListener(EmojiBoard.OnEmojiClickListener listener) {
        this.emojiClickListener = listener;
    }

    public static EmojiBoard.OnEmojiClickListener getEmojiClickListener(EmojiPageFragment fragment) {
        return fragment.emojiClickListener;
    }
}
