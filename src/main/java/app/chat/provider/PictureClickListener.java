/*
 * Opens PhotoActivity when a picture bubble is tapped, and takes one of two paths. One loads the
 * conversation's media messages asynchronously and hands them to PhotoListCallback. The other
 * builds the intent at once from the tapped message alone. The two public constructors copy the
 * mode from the sent or received picture provider when the listener is built, so a later change to
 * that provider's flag does not affect an existing listener.
 */
package app.chat.provider;

import android.content.Intent;
import android.view.View;

import app.net.schedule.SchedulerTransformers;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.main.ui.PhotoActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.trello.rxlifecycle3.LifecycleProvider;

import java.util.ArrayList;

/**
 * Click on a sent or received picture: normal mode shows the whole conversation's images, checkable mode only
 * this one.
 */
public class PictureClickListener implements View.OnClickListener {
    public final BaseItemProvider<Message, BaseViewHolder> provider;
    public final boolean checkable;
    public final Message message;

    public PictureClickListener(SentPictureProvider provider, Message message) {
        this(provider, SentPictureProvider.isCheckable(provider), message);
    }

    public PictureClickListener(ReceivedPictureProvider provider, Message message) {
        this(provider, ReceivedPictureProvider.isCheckable(provider), message);
    }

    /**
     * Shared constructor. On the database path the provider's context is cast to
     * LifecycleProvider, so it must implement that interface.
     */
    private PictureClickListener(BaseItemProvider<Message, BaseViewHolder> provider, boolean checkable, Message message) {
        this.provider = provider;
        this.checkable = checkable;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        if (!checkable) {
            // The query is keyed by personal, cluster and friend id. The subscription is bound to
            // the context's lifecycle, and PhotoListCallback builds the intent when the results
            // arrive.
            AppDatabase.getInstance().getMessageDao().getMediaMessages(
                    message.getPersonalId(),
                    message.getClusterId(),
                    message.getFriendId()
            )
                    .compose(SchedulerTransformers.bindToLifecycle((LifecycleProvider) provider.mContext))
                    .subscribe(new PhotoListCallback(this));
        } else {
            Intent intent = new Intent(provider.mContext, PhotoActivity.class);
            ArrayList<String> list = new ArrayList<>();
            ArrayList<Message> messageList = new ArrayList<>();
            // A picture without server data yet shows its local file, as the list callback does.
            list.add(message.getCommon() != null ? message.getCommon().getUrl() : "file://" + message.getLocalUrl());
            messageList.add(message);
            intent.putStringArrayListExtra("data", list);
            // The list has one item, so the start index is 0. The extra keys match those
            // PhotoListCallback sets, so PhotoActivity reads both paths the same way.
            intent.putExtra("extra_data", 0);
            intent.putExtra("message", messageList);
            provider.mContext.startActivity(intent);
        }
    }
}
