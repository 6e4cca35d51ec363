/*
 * Opens CollectDetailActivity for a tapped collected item. The item is read from the activity's
 * adapter at the tapped position, not from the adapter argument, and is sent as a Parcelable under
 * the extra "data".
 */
package app.mine.listeners;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.brinetra.apollo.ui.mine.ui.CollectActivity;
import com.brinetra.apollo.ui.mine.ui.CollectDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CollectItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CollectActivity activity;

    public CollectItemClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.setClass(activity, CollectDetailActivity.class);
        // The cast lets putExtra carry the item inside the Intent as a Parcelable.
        intent.putExtra("data", (Parcelable) CollectActivity.getAdapter(activity).getItem(position));
        activity.startActivity(intent);
    }
}
