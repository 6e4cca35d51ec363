/*
 * Binds a sent-file row. It uses the same title, suffix icon and on-disk status logic as the
 * received file row, but the bubble click goes to FileClickListener. The send status drives a
 * spinner and a status icon, and isSender is passed through to bindCommonFields.
 */
package app.chat.provider;

import android.text.TextUtils;

import app.util.FileNameUtil;

import app.util.AppStorage;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

import java.io.File;

public class SentFileProvider2 extends BaseItemProvider<Message, BaseViewHolder> {
    /**
     * Set once per provider instance and forwarded to bindCommonFields on every bind.
     */
    public boolean isSender;

    public SentFileProvider2(boolean isSender) {
        this.isSender = isSender;
    }
    @Override
    public void convert(BaseViewHolder helper, Message data, int position) {
        helper.addOnLongClickListener(R.id.bubble);
        helper.setText(R.id.tv_title, data.getFile() != null ? data.getFile().getTitle() : null);
        // Suffix checks are case-sensitive, so an upper-case extension gets the unknown icon.
        if (data.getFile() == null || data.getFile().getTitle() == null) {
            helper.setImageResource(R.id.iv_icon, R.drawable.icon_unkown);
        } else if (data.getFile().getTitle().endsWith(".doc") || data.getFile().getTitle().endsWith(".docx")) {
            helper.setImageResource(R.id.iv_icon, R.drawable.icon_word);
        } else if (data.getFile().getTitle().endsWith(".xls") || data.getFile().getTitle().endsWith(".xlsx")) {
            helper.setImageResource(R.id.iv_icon, R.drawable.icon_excel);
        } else if (data.getFile().getTitle().endsWith(".ppt") || data.getFile().getTitle().endsWith(".pptx")) {
            helper.setImageResource(R.id.iv_icon, R.drawable.icon_powerpoint);
        } else if (data.getFile().getTitle().endsWith(".rar") || data.getFile().getTitle().endsWith(".zip") || data.getFile().getTitle().endsWith(".7z")) {
            helper.setImageResource(R.id.iv_icon, R.drawable.icon_zip);
        } else {
            helper.setImageResource(R.id.iv_icon, R.drawable.icon_unkown);
        }
        // Only visibility is set here, not the text, so the last text written to the view (for
        // example "0%" from FileClickListener) stays until it is overwritten.
        if (data.getProgress() == -1 || data.getProgress() == 100) {
            helper.setGone(R.id.tv_progress, false);
        } else {
            helper.setGone(R.id.tv_progress, true);
        }
        // The status reflects only whether the file existed when the row was bound.
        if (data.getFile() != null && !TextUtils.isEmpty(data.getFile().getUrl())) {
            File file = new File(AppStorage.getInstance().getFileDir().getAbsolutePath(), FileNameUtil.urlToName(data.getFile().getUrl()) + data.getFile().getTitle());
            if (file.exists()) {
                helper.setText(R.id.tv_desc, "已下载");
            } else {
                helper.setText(R.id.tv_desc, "下载");
            }
        } else {
            helper.setText(R.id.tv_desc, "无法下载");
        }
        // A new listener holding this provider, the message and the holder is attached on every
        // bind, so taps always act on the current row's data.
        helper.getView(R.id.bubble).setOnClickListener(new FileClickListener(this, data, helper));
        MessageItemHelper.bindCommonFields(mData, true, helper, data, position, isSender);
        // Send status 2 shows the spinner and 8 shows the status icon, and any other value hides
        // both.
        helper.setVisible(R.id.progress_bar, data.getSendStatus() == 2);
        helper.setVisible(R.id.msg_status, data.getSendStatus() == 8);
    }

    @Override
    public int viewType() {
        return 25;
    }

    @Override
    public int layout() {
        return R.layout.row_sent_file;
    }
}
