/*
 * Binds sent shared-link rows, view type 15. The label and text are handled as in the received
 * link row. A bubble tap opens only links that lack the group-invite ticket path in
 * BrowserActivity; an invite link does nothing. The send status drives the progress and failure
 * views.
 */
package app.chat.provider;

import android.content.Intent;
import android.text.TextUtils;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.main.ui.BrowserActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class SentShareLinkProvider extends BaseItemProvider<Message, BaseViewHolder> {
    public boolean checkable;

    public SentShareLinkProvider(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public int viewType() {
        return 15;
    }

    @Override
    public int layout() {
        return R.layout.row_sent_share_link;
    }

    @Override
    public void convert(BaseViewHolder helper, Message item, int position) {
        // Every row of this type needs file data with a URL, because getFile and getUrl are used
        // without null checks.
        helper.setText(R.id.tv_card, item.getFile().getAppname());
        // A null or empty app name hides the label and its divider; otherwise both are shown.
        if (TextUtils.isEmpty(item.getFile().getAppname())) {
            helper.setGone(R.id.iv_line, false);
            helper.setGone(R.id.tv_card, false);
        } else {
            helper.setGone(R.id.iv_line, true);
            helper.setGone(R.id.tv_card, true);
        }
        helper.setText(R.id.tv_title, item.getFile().getTitle());
        helper.setText(R.id.tv_name, item.getFile().getDes());
        helper.getView(R.id.bubble).setOnClickListener(v -> {
            // An invite link skips this branch, and the tap has no effect.
            if (!item.getFile().getUrl().contains("addchatroombyinvite?ticket=")) {
                Intent intent = new Intent(mContext, BrowserActivity.class);
                intent.putExtra("data", item.getFile().getUrl());
                mContext.startActivity(intent);
            }
        });
        helper.addOnLongClickListener(R.id.bubble);
        MessageItemHelper.bindCommonFields(mData, true, helper, item, position, checkable); // 绑定公用字段
        helper.setVisible(R.id.progress_bar, item.getSendStatus() == 2);    // 进度条
        helper.setVisible(R.id.msg_status, item.getSendStatus() == 8);   // 发送失败标志
    }
}
