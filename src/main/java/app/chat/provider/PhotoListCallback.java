/*
 * Takes the media messages that PictureClickListener's database query emits and opens
 * PhotoActivity on them. It reads the context and the tapped message from its owner listener. Each
 * message becomes one entry in the URL list: the server URL, or the local file path when the
 * message has no server data yet.
 */
package app.chat.provider;

import android.content.Intent;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.main.ui.PhotoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoListCallback extends SuccessObserver<List<Message>> {
    public final PictureClickListener owner;

    public PhotoListCallback(PictureClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(List<Message> data) {
        Intent intent = new Intent(owner.provider.mContext, PhotoActivity.class);
        ArrayList<String> list = new ArrayList<>();
        int defaultPosition = 0;
        for (int i = 0; i < data.size(); i++) {
            Message message = data.get(i);
            if (message.getCommon() != null) {
                list.add(message.getCommon().getUrl());
            } else {
                list.add("file://" + message.getLocalUrl());
            }
            // Matches on client message id. If the tapped message is not in the list, the position
            // stays 0, and if several match, the last one wins. For example, if the tapped picture
            // is the third of five, defaultPosition is 2.
            if (owner.message.getClientMsgId().equals(message.getClientMsgId())) {
                defaultPosition = i;
            }
        }
        intent.putStringArrayListExtra("data", list);
        intent.putExtra("extra_data", defaultPosition);
        intent.putExtra("message", (Serializable) data);
        owner.provider.mContext.startActivity(intent);
    }
}
