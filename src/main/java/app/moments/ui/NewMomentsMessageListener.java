/*
 * Observer that updates the fragment's activity label from the unread count carried by each
 * new-message event.
 */
package app.moments.ui;

import android.view.View;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.event.NewMomentsMessageEvent;
import com.brinetra.apollo.ui.moments.ui.MomentsFragment;

public class NewMomentsMessageListener extends SafeObserver<NewMomentsMessageEvent> {

	public final MomentsFragment fragment;

	public NewMomentsMessageListener(MomentsFragment momentsFragment) {
		fragment = momentsFragment;
	}

	@Override
	public void accept(NewMomentsMessageEvent event) {
		int msgCount = event.getMsgCount();
		// A count of zero or below hides the label with GONE, so it takes no layout space. A
		// positive count shows it, followed by a fixed suffix.
		if (msgCount > 0) {
			MomentsFragment.getActiveTextView(fragment).setVisibility(View.VISIBLE);
			MomentsFragment.getActiveTextView(fragment).setText(msgCount + "条朋友圈动态");
		} else {
			MomentsFragment.getActiveTextView(fragment).setVisibility(View.GONE);
		}
	}

}
