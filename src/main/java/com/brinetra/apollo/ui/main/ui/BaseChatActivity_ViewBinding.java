package com.brinetra.apollo.ui.main.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.callbacks.ChatAvatarClickListener;
import app.ui.callbacks.ChatBubbleClickListener;
import app.ui.callbacks.ChatButtonClickListener;
import app.ui.callbacks.ChatTextClickListener;

import com.brinetra.apollo.widget.VoiceRecorderView;
import com.syrenor.emoji.widget.EmojiBoard;
import com.wechatgj.app.R;

/**
 * Binds the chat screen's views to BaseChatActivity and sends its four click targets (voice,
 * emoji and more buttons, send button) to BaseChatActivity.onClick. Subclasses without a binding
 * of their own are bound through this one.
 */
public class BaseChatActivity_ViewBinding implements Unbinder {
    public BaseChatActivity target;

    public View viewVoice;
    public View viewEmoji;
    public View viewMore;
    public View viewSend;

    @UiThread
    public BaseChatActivity_ViewBinding(final BaseChatActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", EditText.class);
        target.mTvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'mTvVoice'", TextView.class);
        target.mEmojiBoard = Utils.findRequiredViewAsType(source, R.id.emoji_board, "field 'mEmojiBoard'", EmojiBoard.class);
        target.mRvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'mRvMore'", RecyclerView.class);
        target.mVoiceRecorder = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'mVoiceRecorder'", VoiceRecorderView.class);
        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'mIvVoice' and method 'onClick'");
        target.mIvVoice = Utils.castView(view, R.id.iv_voice, "field 'mIvVoice'", ImageView.class);
        viewVoice = view;
        view.setOnClickListener(new ChatAvatarClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'mIvEmoji' and method 'onClick'");
        target.mIvEmoji = Utils.castView(view, R.id.iv_emoji, "field 'mIvEmoji'", ImageView.class);
        viewEmoji = view;
        view.setOnClickListener(new ChatBubbleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onClick'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        viewMore = view;
        view.setOnClickListener(new ChatButtonClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
        target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", TextView.class);
        viewSend = view;
        view.setOnClickListener(new ChatTextClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mEtText = null;
        target.mTvVoice = null;
        target.mEmojiBoard = null;
        target.mRvMore = null;
        target.mVoiceRecorder = null;
        target.mIvVoice = null;
        target.mIvEmoji = null;
        target.mIvMore = null;
        target.mBtnSend = null;

        viewVoice.setOnClickListener(null);
        viewVoice = null;
        viewEmoji.setOnClickListener(null);
        viewEmoji = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
    }
}
