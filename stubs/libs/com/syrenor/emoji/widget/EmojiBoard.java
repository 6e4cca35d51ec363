/*
 * Stand-in for the emoji library (com.syrenor.emoji): EmojiBoard, the emoji keyboard: pages of emojis
 * (EmojiPageFragment) in a ViewPager over a PagerSlidingTabStrip; a tap reports the emoji's name, or
 * "/DEL" for the delete key, to the item click listener.
 */
package com.syrenor.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syrenor.emoji.EmojiPageFragment;
import com.syrenor.emoji.PagerSlidingTabStrip;

import app.emoji.EmojiLookup;
import app.emoji.EmojiPaging;

public class EmojiBoard extends LinearLayout {

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    private OnEmojiClickListener itemClickListener;

    public EmojiBoard(Context context) {
        this(context, null);
    }

    public EmojiBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        EmojiLookup.init(context);
        ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        int pageHeight = Math.round(4 * 40 * getResources().getDisplayMetrics().density);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, pageHeight));
        PagerSlidingTabStrip strip = new PagerSlidingTabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return EmojiPaging.getPageCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                EmojiPageFragment page = new EmojiPageFragment(container.getContext(), position);
                page.setEmojiClickListener(emoji -> {
                    if (itemClickListener != null) {
                        itemClickListener.onEmojiClick(emoji);
                    }
                });
                container.addView(page.getView());
                return page.getView();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        strip.setViewPager(pager);
    }

    public void setItemClickListener(OnEmojiClickListener listener) {
        itemClickListener = listener;
    }

    /** Shows the board if hidden, hides it if shown. */
    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
