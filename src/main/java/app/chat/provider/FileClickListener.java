/*
 * Handles a tap on a sent-file bubble. It builds the local path for the message's file and refuses
 * any path that resolves outside the app file directory. It then does one of three things: shows a
 * toast if a download for this message is already running, opens the file if it is on disk, or
 * resets the row's progress text and starts a download. The provider supplies the context, and the
 * holder is the row whose progress view is updated.
 */
package app.chat.provider;

import android.text.TextUtils;
import android.view.View;

import app.chat.sync.DownloadManager;
import app.util.FileNameUtil;

import app.util.AppStorage;
import app.util.ToastUtils;

import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.ui.main.ui.FileDisplayActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import java.io.File;
import java.io.IOException;

public class FileClickListener implements View.OnClickListener {
    public final SentFileProvider2 provider;
    public final Message message;
    public final BaseViewHolder holder;

    public FileClickListener(SentFileProvider2 sentFileProvider2, Message message, BaseViewHolder helper) {
        this.provider = sentFileProvider2;
        this.message = message;
        this.holder = helper;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens without an attachment and a non-empty URL, because both the local name
        // and the download source come from the URL.
        if (message.getFile() != null && !TextUtils.isEmpty(message.getFile().getUrl())) {
            // The local name is the URL-derived name followed by the title, so two files with the
            // same title but different URLs get different names.
            File file = new File(AppStorage.getInstance().getFileDir().getAbsolutePath(), FileNameUtil.urlToName(message.getFile().getUrl()) + message.getFile().getTitle());
            if (!isInsideDir(new File(AppStorage.getInstance().getFileDir().getAbsolutePath()), file)) {
                return;
            }
            // Download tasks are keyed by client message id, so a second tap during a download
            // only shows the toast and does not start a duplicate.
            if (DownloadManager.getInstance().containsTask(message.getClientMsgId())) {
                ToastUtils.showToast(provider.mContext, "正在下载中.");
            } else {
                if (file.exists()) {
                    FileDisplayActivity.start(provider.mContext, file.getAbsolutePath());
                } else {
                    // Passing true to setGone makes the progress view visible, so the user sees
                    // "0%" at once.
                    holder.setGone(R.id.tv_progress, true);
                    holder.setText(R.id.tv_progress, "0%");
                    // The directory and name passed here must match the path built above, or the
                    // exists check on a later tap will never find the downloaded file.
                    DownloadManager.getInstance().startDownload(message.getClientMsgId(), AppStorage.getInstance().getFileDir().getAbsolutePath(), FileNameUtil.urlToName(message.getFile().getUrl()) + message.getFile().getTitle(), message.getFile().getUrl());
                }
            }
        }
    }

    /**
     * Returns true only when the canonical file path starts with the canonical directory plus a
     * separator. The directory itself, or a sibling such as "files2" next to "files", does not
     * match, and a title with ".." that climbs out fails. An IOException while resolving either
     * path counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            return file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
