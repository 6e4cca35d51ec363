/*
 * Copies the online status from a source-change event into the source info of the stored friend
 * detail when the personal ids match; nothing is redrawn.
 */
package app.friend.listener;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.event.SourceChangeEvent;
import com.brinetra.apollo.ui.friend.ui.DetailActivity;

public class DetailSourceStatusHandler extends SafeObserver<SourceChangeEvent> {
    public final DetailActivity activity;

    public DetailSourceStatusHandler(DetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void accept(SourceChangeEvent event) {
        // If no detail is held yet, the event is dropped rather than stored.
        if ((DetailActivity.getFriendDetail(this.activity) != null) && (DetailActivity.getFriendDetail(this.activity).getPersonalId() == event.getFriendBean().getPersonalId())) {
            DetailActivity.getFriendDetail(this.activity).getSourceWechatInfo().setOnLineStatus(event.getFriendBean().getOnLineStatus());
        }

    }
}
