/*
 * Opens the photo viewer when a picture bubble is tapped. When the provider is not checkable, it
 * queries every media message of the same conversation and hands the result to PhotoListCallback2,
 * which opens the viewer at the tapped photo. Otherwise it opens the viewer with only this photo,
 * at index 0.
 */
package app.chat.provider;

import android.content.Intent;
import android.view.View;

import app.net.schedule.SchedulerTransformers;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.main.ui.PhotoActivity;
import com.trello.rxlifecycle3.LifecycleProvider;

import java.util.ArrayList;

public class PhotoClickListener implements View.OnClickListener {
    public final ReceivedPictureProvider adapter;
    public final Message message;

    public PhotoClickListener(ReceivedPictureProvider pictureProvider, Message message) {
        this.adapter = pictureProvider;
        this.message = message;
    }
    @Override
    public void onClick(View view) {
        if (!ReceivedPictureProvider.isCheckable(adapter)) {
            // The cast requires the provider's context to implement LifecycleProvider, so the
            // query is tied to that screen's lifecycle.
            AppDatabase.getInstance().getMessageDao().getMediaMessages(message.getPersonalId(), message.getClusterId(), message.getFriendId()).compose(SchedulerTransformers.bindToLifecycle(((LifecycleProvider) adapter.mContext)))
                    .subscribe(new PhotoListCallback2(this));
        } else {
            Intent intent = new Intent(adapter.mContext, PhotoActivity.class);
            ArrayList<String> photoUrls = new ArrayList<>();
            ArrayList<Message> messages = new ArrayList<>();
            // This branch reads only getCommon's URL and has no local-file fallback. The extras
            // "data", "extra_data" and "message" use the same keys that PhotoListCallback2 sets.
            photoUrls.add(message.getCommon().getUrl());
            messages.add(message);
            intent.putStringArrayListExtra("data", photoUrls);
            intent.putExtra("extra_data", 0);
            intent.putExtra("message", messages);
            adapter.mContext.startActivity(intent);
        }
    }
}
