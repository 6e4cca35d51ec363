/*
 * Receives the conversation's media messages and opens the photo viewer with one URL per message,
 * starting at the tapped message.
 */
package app.chat.provider;

import android.content.Intent;

import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.main.ui.PhotoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoListCallback2 extends SuccessObserver<List<Message>> {
    public final PhotoClickListener clickListener;

    public PhotoListCallback2(PhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(List<Message> list) {
        Intent intent = new Intent(clickListener.adapter.mContext, PhotoActivity.class);
        ArrayList<String> photoUrls = new ArrayList<>();
        int currentIndex = 0;
        for (int i = 0; i < list.size(); ++i) {
            Message message1 = list.get(i);
            if (message1.getCommon() != null) {
                photoUrls.add(message1.getCommon().getUrl());
            } else {
                photoUrls.add("file://" + message1.getLocalUrl());
            }

            // Matches on client message id. If the tapped message sits at list index 3, extra_data
            // is 3. If nothing matches, the viewer starts at 0, and if several match, the last one
            // wins.
            if (clickListener.message.getClientMsgId().equals(message1.getClientMsgId())) {
                currentIndex = i;
            }
        }
        intent.putStringArrayListExtra("data", photoUrls);
        intent.putExtra("extra_data", currentIndex);
        // The cast needs the list returned by the query to be Serializable, or putExtra fails at
        // runtime.
        intent.putExtra("message", (Serializable) list);
        clickListener.adapter.mContext.startActivity(intent);
    }
}
