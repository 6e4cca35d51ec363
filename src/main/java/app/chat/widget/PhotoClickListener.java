/*
 * Opens PhotoActivity on one quick-reply media item, passing its media URL as a one-element list.
 * The context comes from the adapter through QuickReplyListAdapter.contextOf.
 */
package app.chat.widget;

import android.content.Intent;
import android.view.View;

import com.brinetra.apollo.bean.QuickReplyBean;
import com.brinetra.apollo.ui.main.ui.PhotoActivity;
import com.brinetra.apollo.ui.message.adapter.QuickReplyListAdapter;

import java.util.ArrayList;

public final class PhotoClickListener implements View.OnClickListener {
    public final QuickReplyListAdapter adapter;
    public final QuickReplyBean reply;

    public PhotoClickListener(QuickReplyListAdapter adapter, QuickReplyBean reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(QuickReplyListAdapter.contextOf(adapter), PhotoActivity.class);
        ArrayList<String> data = new ArrayList<>();
        data.add(this.reply.getMediaUrl());
        // Only the data extra is set. Unlike the chat picture listeners, there is no start
        // position or message extra.
        intent.putStringArrayListExtra("data", data);
        QuickReplyListAdapter.contextOf(this.adapter).startActivity(intent);
    }
}
