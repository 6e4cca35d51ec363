/*
 * Asks for confirmation before a tapped quick reply is sent. The click shows a dialog and passes
 * this listener and the tapped position to QuickReplyItemClickListener, which receives the
 * dialog's click.
 */
package app.message.callback;

import android.view.View;

import app.util.DialogUtils;

import com.brinetra.apollo.ui.message.ui.QuickReplyListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class QuickReplySendListener implements BaseQuickAdapter.OnItemClickListener {
    public final QuickReplyListFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        DialogUtils.showDialog(fragment.getContext(), "确认发送？", new QuickReplyItemClickListener(this, position));

    }

    public QuickReplySendListener(QuickReplyListFragment fragment) {
        this.fragment = fragment;
    }
}
