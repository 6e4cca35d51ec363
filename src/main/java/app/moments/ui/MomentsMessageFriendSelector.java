/*
 * Observer that, on receiving a friend, opens MomentsActivity for the moment named by a message
 * bean. The friend is passed in the intent along with a query built from the bean's personal id
 * and moment id.
 */
package app.moments.ui;

import android.content.Intent;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.MomentsMessageBean;
import com.brinetra.apollo.bean.MomentsQuery;
import com.brinetra.apollo.ui.moments.ui.MomentsActivity;
import com.brinetra.apollo.ui.moments.ui.MomentsMessageActivity;

public class MomentsMessageFriendSelector extends SafeObserver<FriendBean> {

	public final MomentsMessageActivity activity;
	public final MomentsMessageBean bean;

	public MomentsMessageFriendSelector(MomentsMessageActivity momentsMessageActivity,
								 MomentsMessageBean momentsMessageBean){
		activity = momentsMessageActivity;
		bean = momentsMessageBean;
	}

	@Override
	public void accept(FriendBean friend) {
		Intent intent = new Intent(activity, MomentsActivity.class);
		// The third argument is the fixed value 1; only the two ids vary from bean to bean.
		MomentsQuery momentsQuery = new MomentsQuery(this.bean.getPersonalId(),
				this.bean.getMomentsId(), 1);
		// The same friend object is put under both "data" and "moments_data", so readers of either
		// key get it. For this the type must be one that Intent.putExtra accepts.
		intent.putExtra("data", friend);
		intent.putExtra("extra_data", momentsQuery);
		intent.putExtra("moments_data", friend);
		activity.startActivity(intent);
	}

}
