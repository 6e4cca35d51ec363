/*
 * Binds a received-file row: the title, an icon chosen by file-name suffix, the download progress,
 * a status text saying whether the file is on disk, and a bubble click handler. The handler does
 * inline what FileClickListener does: build the path from the URL-derived name plus the title,
 * check that it stays inside the app file directory, then toast while downloading, open the file
 * if present, or start a download. Sender and time fields come from
 * MessageItemHelper.bindCommonFields.
 */
package app.chat.provider;

import android.text.TextUtils;

import app.chat.sync.DownloadManager;
import app.util.FileNameUtil;

import app.util.AppStorage;
import app.util.ToastUtils;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.main.ui.FileDisplayActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

import java.io.File;
import java.io.IOException;

public class ReceivedFileProvider2 extends BaseItemProvider<Message, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper,Message data, int position) {
        // Long presses on the bubble go to the adapter's child long-click listener.
        helper.addOnLongClickListener(R.id.bubble);
        helper.setText(R.id.tv_title, data.getFile() != null ? data.getFile().getTitle() : null);
        // Suffix checks are case-sensitive, so "REPORT.DOCX" gets the unknown icon, and a missing
        // file or title also falls back to it.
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
        // The progress text is written on every bind, even when the view is hidden next.
        helper.setText(R.id.tv_progress, data.getProgress() + "%");
        // -1 and 100 hide the indicator, while any other value, such as 45, shows "45%". Both
        // branches set visibility because rows are recycled and may carry an old state.
        if (data.getProgress() == -1 || data.getProgress() == 100) {
            helper.setGone(R.id.tv_progress, false);
        } else {
            helper.setGone(R.id.tv_progress, true);
        }
        // The status text reflects only whether the file existed at bind time, and a missing URL
        // marks the file as not downloadable.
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
        // The lambda captures this bind's data and helper, and each rebind replaces the listener.
        helper.getView(R.id.bubble).setOnClickListener(view -> {
            if (data.getFile() == null || TextUtils.isEmpty(data.getFile().getUrl()) || data.getFile().getUrl() == null) {
                return;
            }

            // This path must match the one built at bind time and the target passed to
            // startDownload below, or the status and open logic lose track of the file.
            File file = new File(AppStorage.getInstance().getFileDir().getAbsolutePath(), FileNameUtil.urlToName(data.getFile().getUrl()) + data.getFile().getTitle());
            if (!isInsideDir(new File(AppStorage.getInstance().getFileDir().getAbsolutePath()), file)) {
                return;
            }
            if (DownloadManager.getInstance().containsTask(data.getClientMsgId())) {
                ToastUtils.showToast(mContext, "正在下载中.");
            } else {
                if (file.exists()) {
                    FileDisplayActivity.start(mContext, file.getAbsolutePath());
                } else {
                    // The progress view is shown and reset to "0%" before the download starts.
                    helper.setGone(R.id.tv_progress, true);
                    helper.setText(R.id.tv_progress, "0%");
                    DownloadManager.getInstance().startDownload(data.getClientMsgId(), AppStorage.getInstance().getFileDir().getAbsolutePath(), FileNameUtil.urlToName(data.getFile().getUrl()) + data.getFile().getTitle(), data.getFile().getUrl());
                }
            }
        });
        // false marks this as a received row for the shared sender and time binding.
        MessageItemHelper.bindCommonFields(mData, false, helper, data, position);
    }

    /**
     * Same containment rule as in FileClickListener: the canonical path must start with the
     * canonical directory plus a separator, and an IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            return file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int viewType() {
        return 24;
    }

    @Override
    public int layout() {
        return R.layout.row_received_file;
    }
}
