/*
 * Toggles one expandable row of a transfer-customer list when its view is clicked. The bound
 * bean's expanded flag decides whether the adapter collapses or expands the row at the holder's
 * position.
 */
package app.client.core.ui.friend.adapter;

import android.view.View;

import com.brinetra.apollo.bean.ExpandLevelBean;
import com.brinetra.apollo.ui.friend.adapter.TransferCustomerAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class ExpandClickListener implements View.OnClickListener {

    public final TransferCustomerAdapter adapter;
    public final ExpandLevelBean bean;
    public final BaseViewHolder holder;

    public ExpandClickListener(TransferCustomerAdapter adapter, BaseViewHolder holder, ExpandLevelBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time rather than bind time, so it stays right after rows
        // above it have been expanded or collapsed.
        final int adapterPosition = holder.getAdapterPosition();
        if (bean.isExpanded()) {
            adapter.collapse(adapterPosition);
        } else {
            adapter.expand(adapterPosition);
        }
    }
}
