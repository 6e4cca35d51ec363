package com.brinetra.apollo.widget.search;

import app.chat.widget2.ContactItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

/**
 * List of contacts sorted by index letter: the first row of each letter shows the letter header
 * (ll_tag / tag), the others hide it; the side bar finds a letter's first row here. A tap on a
 * row (rl_item) goes to the child-click listener.
 */
public class SortAdapter<T> extends BaseQuickAdapter<ContactItem<T>, BaseViewHolder> {

    public SortAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactItem<T> item) {
        String letter = item.getSortLetter();
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        boolean first = letter != null && !letter.isEmpty() && position == getPositionForLetter(letter.charAt(0));
        helper.setGone(R.id.ll_tag, first);
        if (first) {
            helper.setText(R.id.tag, letter);
        }
        helper.addOnClickListener(R.id.rl_item);
    }

    /**
     * Position of the first row whose index letter is the given one (case ignored), -1 if none.
     */
    public int getPositionForLetter(char letter) {
        char wanted = Character.toUpperCase(letter);
        for (int i = 0; i < getData().size(); i++) {
            String sortLetter = getData().get(i).getSortLetter();
            if (sortLetter != null && !sortLetter.isEmpty() && Character.toUpperCase(sortLetter.charAt(0)) == wanted) {
                return i;
            }
        }
        return -1;
    }
}
