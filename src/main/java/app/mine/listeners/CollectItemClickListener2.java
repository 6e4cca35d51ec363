/*
 * Item click handler for the CollectActivity list that asks for confirmation before forwarding.
 * Each tap opens a dialog whose confirm callback, CollectForwardConfirmListener, receives this
 * listener and the tapped position.
 */
package app.mine.listeners;

import android.view.View;

import com.brinetra.apollo.ui.mine.ui.CollectActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.util.DialogUtils;

public final class CollectItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Read by the confirm callback to reach the adapter and to finish the screen.
     */
    public final CollectActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DialogUtils.showDialog(this.activity, "确定是否发送？", new CollectForwardConfirmListener(this, position));
    }

    public CollectItemClickListener2(CollectActivity collectActivity) {
        this.activity = collectActivity;
    }
}
