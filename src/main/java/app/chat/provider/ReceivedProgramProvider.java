/*
 * Binds received program card rows, view type 12. The source name, the title, a thumbnail and a
 * small icon all come from the message's file data, and the shared fields are bound afterwards.
 */
package app.chat.provider;

import android.widget.ImageView;

import app.glide.GlideApp;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class ReceivedProgramProvider extends BaseItemProvider<Message, BaseViewHolder> {
    @Override
    public int viewType() {
        return 12;
    }

    @Override
    public int layout() {
        return R.layout.row_received_program;
    }

    @Override
    public void convert(BaseViewHolder helper, Message item, int position) {
        helper.addOnLongClickListener(R.id.bubble);
        // Without file data, none of these views is set and only the shared fields are bound.
        if (item.getFile() != null) {
            helper.setText(R.id.tv_name, item.getFile().getSourcedisplayname());
            helper.setText(R.id.tv_title, item.getFile().getTitle());
            // The two Glide loads are independent. Each shows the grey colour while loading and
            // when its URL fails.
            GlideApp.with(mContext)
                    .load(item.getFile().getThumbUrl())
                    .placeholder(R.color.color_e7e7e7)
                    .error(R.color.color_e7e7e7)
                    .into((ImageView) helper.getView(R.id.iv_icon));
            GlideApp.with(mContext)
                    .load(item.getFile().getWeappiconurl())
                    .placeholder(R.color.color_e7e7e7)
                    .error(R.color.color_e7e7e7)
                    .into((ImageView) helper.getView(R.id.iv_small_icon));
        }

        MessageItemHelper.bindCommonFields(mData, false, helper, item, position); // 绑定公用字段
    }
}
