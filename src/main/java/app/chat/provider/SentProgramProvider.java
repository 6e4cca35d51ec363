/*
 * Binds sent program card rows, view type 13. It sets the same file-data text and two icons as the
 * received card, then binds the shared fields with the sent flag and the checkable mode, then sets
 * the send progress and failure views.
 */
package app.chat.provider;

import android.widget.ImageView;

import app.glide.GlideApp;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class SentProgramProvider extends BaseItemProvider<Message, BaseViewHolder> {
    /**
     * Read on every bind and passed to bindCommonFields, so a change affects rows bound later.
     */
    public boolean checkable;

    public SentProgramProvider(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public int viewType() {
        return 13;
    }

    @Override
    public int layout() {
        return R.layout.row_sent_program;
    }

    @Override
    public void convert(BaseViewHolder helper, Message item, int position) {
        helper.addOnLongClickListener(R.id.bubble);
        // Missing file data skips the text and images, but the shared fields and status views are
        // still bound.
        if (item.getFile() != null) {
            helper.setText(R.id.tv_name, item.getFile().getSourcedisplayname());
            helper.setText(R.id.tv_title, item.getFile().getTitle());
            // The thumbnail and the small icon load separately. A failed URL leaves the grey
            // colour in that view only.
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

        MessageItemHelper.bindCommonFields(mData, true, helper, item, position, checkable); // 绑定公用字段
        helper.setVisible(R.id.progress_bar, item.getSendStatus() == 2);    // 进度条
        helper.setVisible(R.id.msg_status, item.getSendStatus() == 8);   // 发送失败标志
    }
}
