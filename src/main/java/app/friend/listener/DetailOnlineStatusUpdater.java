/*
 * Updates the online label on the detail screen when a source-change event has the same personal
 * id as the shown friend, and sets the label's text and colour from the status in the event.
 */
package app.friend.listener;

import androidx.core.content.ContextCompat;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.event.SourceChangeEvent;
import com.brinetra.apollo.ui.friend.ui.DetailActivity;
import com.wechatgj.app.R;

public class DetailOnlineStatusUpdater extends SafeObserver<SourceChangeEvent> {
    public final DetailActivity activity;

    public DetailOnlineStatusUpdater(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(SourceChangeEvent event) {
        // Events for other personal ids are ignored. The shown friend is read here without a null
        // check, so it must be set before any event arrives.
        if (DetailActivity.getFriend(this.activity).getPersonalId() == event.getFriendBean().getPersonalId()) {
            // Status comes from the event. Status 1 shows online in blue, 2 offline in red, and any
            // other value unknown in grey.
            if (event.getFriendBean().getOnLineStatus() == 1) {
                this.activity.mTvOnLine.setText("在线");
                // ContextCompat.getColor turns the colour resource id into a colour int that
                // setTextColor can take.
                this.activity.mTvOnLine.setTextColor(ContextCompat.getColor(this.activity, R.color.color_279ffc));
            } else if (event.getFriendBean().getOnLineStatus() == 2) {
                this.activity.mTvOnLine.setText("离线");
                this.activity.mTvOnLine.setTextColor(ContextCompat.getColor(this.activity, R.color.color_ff3b30));
            } else {
                this.activity.mTvOnLine.setText("未知");
                this.activity.mTvOnLine.setTextColor(ContextCompat.getColor(this.activity, R.color.color_b8b8b8));
            }
        }
    }
}
