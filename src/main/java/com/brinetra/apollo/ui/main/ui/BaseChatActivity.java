package com.brinetra.apollo.ui.main.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BasePresenter;
import app.chat.sync.DownloadManager;
import app.net.schedule.SchedulerTransformers;
import app.ui.callbacks.ChatProgressSubscriber;
import app.ui.callbacks.FaceMessageSendObserver;
import app.ui.callbacks.RecordPermissionObserver;
import app.util.ImageUtils;
import app.util.RxBus;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.ChatMoreBean;
import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.FaceBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.main.adapter.ChatMoreAdapter;
import com.brinetra.apollo.ui.message.adapter.ChatMultipleItemRvAdapter;
import com.brinetra.apollo.ui.message.ui.CameraActivity;
import com.brinetra.apollo.ui.message.ui.QuickReplyActivity;
import com.brinetra.apollo.ui.mine.ui.CollectActivity;
import com.brinetra.apollo.widget.VoiceRecorderView;
import com.syrenor.emoji.widget.EmojiBoard;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wechatgj.app.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat screen shell shared by ChatActivity and GroupSendActivity: the message list with pull to
 * load older messages, the input box and send button, voice input, the emoji board and the "more"
 * panel (picture, camera, collection, quick reply). Subclasses decide whom a message goes to
 * through createMessage, sendMessage and sendMediaMessage.
 */
public abstract class BaseChatActivity<P extends BasePresenter> extends BMVPActivity<P> {

    /**
     * Request codes of the screens the more panel opens; ChatActivity reads 3 and 11 itself.
     */
    public static final int REQUEST_PICTURE = 1;
    public static final int REQUEST_COLLECT = 3;
    public static final int REQUEST_CAMERA = 10;
    public static final int REQUEST_QUICK_REPLY = 11;

    public ChatMultipleItemRvAdapter messageAdapter;
    public LinearLayoutManager layoutManager;
    public ChatMoreAdapter moreAdapter;

    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mRefreshLayout;
    public EditText mEtText;
    public ImageView mIvVoice;
    public ImageView mIvEmoji;
    public ImageView mIvMore;
    public TextView mBtnSend;
    public TextView mTvVoice;
    public EmojiBoard mEmojiBoard;
    public RecyclerView mRvMore;
    public VoiceRecorderView mVoiceRecorder;

    @Override
    public void initView(Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        messageAdapter = new ChatMultipleItemRvAdapter(true, new ArrayList<>());
        mRecyclerView.setAdapter(messageAdapter);

        moreAdapter = new ChatMoreAdapter();
        mRvMore.setLayoutManager(new GridLayoutManager(this, 4));
        mRvMore.setAdapter(moreAdapter);
        bindMoreAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener((adapter, view, position) ->
                onMoreItemClick(moreAdapter.getItem(position)));

        // The send button replaces the more button while there is text to send.
        mEtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton(s.length() > 0);
            }
        });

        // "/DEL" is the board's backspace key; any other value is inserted at the cursor.
        mEmojiBoard.setItemClickListener(emoji -> {
            if ("/DEL".equals(emoji)) {
                mEtText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                mEtText.getText().insert(Math.max(mEtText.getSelectionStart(), 0), emoji);
            }
        });

        // The collected faces sit under the emoji board and show with it; a tap sends the face.
        CollectFaceFragment faceFragment = new CollectFaceFragment();
        faceFragment.setCallback(this::sendFace);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_collect_face, faceFragment).commit();

        mTvVoice.setOnTouchListener((v, event) -> mVoiceRecorder.onPressToSpeakTouch(v, event));
        mVoiceRecorder.setVoiceRecorderCallback((path, recordTime) -> {
            Message message = createMessage(34, path, recordTime);
            if (message != null) {
                sendMediaMessage(message);
            }
        });

        RxBus.getInstance().observeWithLifecycle(this, DownloadManager.DownloadEvent.class)
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribe(new ChatProgressSubscriber(this));

        onCreateData(savedInstanceState);
    }

    /**
     * Runs once the chat views are ready; the place for a subclass to load its conversation.
     */
    public void onCreateData(Bundle savedInstanceState) {
    }

    /**
     * Maximum number of pictures the picker lets the user choose at once.
     */
    public int getMaxSelectCount() {
        return 9;
    }

    /**
     * 1 for a friend chat; other values for a chat room.
     */
    public int getChatType() {
        return 0;
    }

    /**
     * Fills the more panel with the actions this screen offers.
     */
    public abstract void bindMoreAdapter(ChatMoreAdapter adapter);

    /**
     * Builds an outgoing message of msgType for the conversation on screen and shows it in the
     * list; params as in {@link #createMessage(int, FriendBean, Object, Object...)}.
     */
    public abstract Message createMessage(int msgType, Object... params);

    public abstract void sendMessage(Message message);

    /**
     * Sends a message whose file must be uploaded first.
     */
    public abstract void sendMediaMessage(Message message);

    public final Message createMessage(int msgType, FriendBean self, FriendBean target, Object... params) {
        Message message = msgType == 1 ? Message.createTxtMessage(self, target, (String) params[0])
                : new Message(self, target);
        return fillMediaMessage(message, msgType, params);
    }

    public final Message createMessage(int msgType, FriendBean self, ChatRoomBean target, Object... params) {
        Message message = msgType == 1 ? Message.createTxtMessage(self, target, (String) params[0])
                : new Message(self, target);
        return fillMediaMessage(message, msgType, params);
    }

    /**
     * For a file message the first parameter is the local path and the optional second one the
     * length in milliseconds; the content stays empty until the file is uploaded.
     */
    public final Message fillMediaMessage(Message message, int msgType, Object... params) {
        if (msgType != 1) {
            message.setMsgType(msgType);
            message.setLocalUrl((String) params[0]);
            if (params.length > 1 && params[1] instanceof Number) {
                message.setDuration(((Number) params[1]).longValue());
            }
        }
        return message;
    }

    /**
     * Shows the send button for an input with text and the more button for one without; a send
     * puts them back in the no-text state.
     */
    public void updateSendButton(boolean hasText) {
        mBtnSend.setVisibility(hasText ? View.VISIBLE : View.GONE);
        mIvMore.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows title in the toolbar; an empty one keeps the title the screen's title resource set
     * (GroupSendActivity's "群发"), and ChatActivity sets the conversation's name once loaded.
     */
    public void initTitleBar(String title) {
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    /**
     * Sends a collected face picture; the message type follows the picture's format.
     */
    public void sendFace(FaceBean face) {
        Observable.fromCallable(() -> ImageUtils.detectImageType(face.getPicPath()))
                .compose(SchedulerTransformers.<Integer>bindToLifecycle(this))
                .subscribe(new FaceMessageSendObserver(this, face));
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_send) {
            String text = mEtText.getText().toString();
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            Message message = createMessage(1, text);
            if (message != null) {
                mEtText.setText("");
                sendMessage(message);
            }
        } else if (id == R.id.iv_voice) {
            boolean toVoice = mTvVoice.getVisibility() != View.VISIBLE;
            if (toVoice) {
                new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(new RecordPermissionObserver(this));
            }
            mTvVoice.setVisibility(toVoice ? View.VISIBLE : View.GONE);
            mEtText.setVisibility(toVoice ? View.GONE : View.VISIBLE);
            mEmojiBoard.setVisibility(View.GONE);
            mRvMore.setVisibility(View.GONE);
        } else if (id == R.id.iv_emoji) {
            mEmojiBoard.setVisibility(mEmojiBoard.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            mRvMore.setVisibility(View.GONE);
        } else if (id == R.id.iv_more) {
            mRvMore.setVisibility(mRvMore.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            mEmojiBoard.setVisibility(View.GONE);
        }
        findViewById(R.id.fl_collect_face).setVisibility(mEmojiBoard.getVisibility());
    }

    /**
     * Actions of the more panel: 1 picture, 2 camera, 3 collection, 9 quick reply.
     */
    public void onMoreItemClick(ChatMoreBean item) {
        switch (item.getType()) {
            case ChatMoreBean.TYPE_PIC:
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .maxSelectable(getMaxSelectCount())
                        .forResult(REQUEST_PICTURE);
                break;
            case ChatMoreBean.TYPE_CAMERA:
                CameraActivity.requestPermissions(this, 0, 15, REQUEST_CAMERA);
                break;
            case ChatMoreBean.TYPE_COLLECT:
                Intent collect = new Intent(this, CollectActivity.class);
                collect.putExtra("data", false);
                startActivityForResult(collect, REQUEST_COLLECT);
                break;
            case ChatMoreBean.TYPE_QUICK_REPLY:
                startActivityForResult(new Intent(this, QuickReplyActivity.class), REQUEST_QUICK_REPLY);
                break;
            default:
                break;
        }
        mRvMore.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICTURE) {
            List<String> paths = Matisse.obtainPathResult(data);
            for (String path : paths) {
                Message message = createMessage(3, path);
                if (message != null) {
                    sendMediaMessage(message);
                }
            }
        } else if (requestCode == REQUEST_CAMERA) {
            // The camera returns either a photo or a video path; the other one is null.
            String photo = data.getStringExtra("photo");
            String video = data.getStringExtra("video");
            Message message = !TextUtils.isEmpty(photo) ? createMessage(3, photo)
                    : !TextUtils.isEmpty(video) ? createMessage(43, video) : null;
            if (message != null) {
                sendMediaMessage(message);
            }
        }
    }
}
