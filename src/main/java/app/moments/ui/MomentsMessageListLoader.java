/*
 * Observer that appends a loaded page of moment messages to the activity's adapter.
 */
package app.moments.ui;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.MomentsMessageBean;
import com.brinetra.apollo.ui.moments.ui.MomentsMessageActivity;

import java.util.List;

public class MomentsMessageListLoader extends SafeObserver<List<MomentsMessageBean>> {

	public final MomentsMessageActivity activity;

	public MomentsMessageListLoader(MomentsMessageActivity momentsMessageActivity){
		activity = momentsMessageActivity;
	}

	@Override
	public void accept(List<MomentsMessageBean> list) {
		// addData appends to the existing rows and never clears them, so loading the same page
		// twice shows its rows twice.
		MomentsMessageActivity.getAdapter(activity).addData(list);
	}

}
