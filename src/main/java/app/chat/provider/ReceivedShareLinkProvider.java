/*
 * Binds received shared-link rows, view type 14. A tap opens the link in BrowserActivity. The
 * exception is a link containing the group-invite ticket path: after the user confirms, it is sent
 * to confirmChatroomInvite, and ShareLinkInviteCallback reports the result. On that path the
 * context must implement both DialogProvider and LifecycleProvider.
 */
package app.chat.provider;

import android.content.Intent;
import android.text.TextUtils;

import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.ui.dialog.ConfirmDialog;
import app.util.DialogUtils;
import app.util.UserSession;
import app.base.DialogProvider;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.main.ui.BrowserActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.wechatgj.app.R;

public class ReceivedShareLinkProvider extends BaseItemProvider<Message, BaseViewHolder> {

    @Override
    public int viewType() {
        return 14;
    }

    @Override
    public int layout() {
        return R.layout.row_received_share_link;
    }

    @Override
    public void convert(BaseViewHolder helper, Message item, int position) {
        // Every message bound here must carry file data, because getFile is used without a null
        // check.
        helper.setText(R.id.tv_card, item.getFile().getAppname());
        // A null or empty app name hides the label and its divider. Here setGone(id, true) means
        // visible, so the else branch shows both.
        if (TextUtils.isEmpty(item.getFile().getAppname())) {
            helper.setGone(R.id.iv_line, false);
            helper.setGone(R.id.tv_card, false);
        } else {
            helper.setGone(R.id.iv_line, true);
            helper.setGone(R.id.tv_card, true);
        }
        helper.setText(R.id.tv_title, item.getFile().getTitle());
        helper.setText(R.id.tv_name, item.getFile().getDes());
        // A plain view listener replaces any earlier one on the recycled bubble. It captures this
        // row's item, and the tap is not routed through the adapter's child-click callback.
        helper.getView(R.id.bubble).setOnClickListener(v -> {
            // group invitation links ask for confirmation and join through the server
            if (item.getFile().getUrl().contains("addchatroombyinvite?ticket=")) {
                // The request is sent only from the confirm callback. It carries the logged-in
                // user's merchant id, the message's personal, sender and receiver ids, the server
                // message id and the full link.
                DialogUtils.showDialog(mContext, "确定加入群聊？", (ConfirmDialog.ClickCallback) v1 -> {
                    ((DialogProvider) mContext).createCancelableDialog(false);
                    ApiClient.getApi().confirmChatroomInvite(
                            UserSession.getInstance().getUser().getMerchantId(),
                            item.getPersonalId(),
                            item.getFromWechatId(),
                            item.getToWechatId(),
                            item.getMsgSvrId(),
                            item.getFile().getUrl()
                    )
                            .compose(ResponseTransformers.responseTransformer(false))
                            .compose(SchedulerTransformers.bindToLifecycle((LifecycleProvider) mContext))
                            .subscribe(new ShareLinkInviteCallback(this));
                });
            } else {
                Intent intent = new Intent(mContext, BrowserActivity.class);
                intent.putExtra("data", item.getFile().getUrl());
                mContext.startActivity(intent);
            }
        });
        helper.addOnLongClickListener(R.id.bubble);
        MessageItemHelper.bindCommonFields(mData, false, helper, item, position); // 绑定公用字段
    }
}
