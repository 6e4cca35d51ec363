package com.brinetra.apollo.ui.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.update.DownloadHandler;
import app.update.DownloadProgressListener;
import app.update.DownloadServiceConnection;
import app.update.DownloadThread;

import com.brinetra.apollo.ui.dialog.AbstractFragment;
import com.wechatgj.app.R;

/**
 * Downloads the new version through DownLoadService and shows its progress; when it is done the
 * installer opens. A forced update can't be closed.
 */
public class DownLoadDialog extends AbstractFragment {

    /**
     * Told when a download that is not forced fails.
     */
    public interface DownloadCallback {
        void onDownloadFailed();
    }

    public String url;
    public String title;
    public boolean mustUpdate;
    public DownloadCallback callback;
    public ProgressBar progressBar;
    public TextView titleView;
    public int progress;
    public DownLoadService service;
    public Handler handler = new DownloadHandler(this);
    public DownloadThread.DownloadListener2 downloadListener = new DownloadProgressListener(this);
    public DownloadServiceConnection connection = new DownloadServiceConnection(this);

    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MUST_UPDATE = "mustUpdate";

    public static DownLoadDialog newInstance(String url, String title, boolean mustUpdate) {
        DownLoadDialog dialog = new DownLoadDialog();
        dialog.url = url;
        dialog.title = title;
        dialog.mustUpdate = mustUpdate;
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_MUST_UPDATE, mustUpdate);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (savedInstanceState != null && args != null) {
            url = args.getString(ARG_URL);
            title = args.getString(ARG_TITLE);
            mustUpdate = args.getBoolean(ARG_MUST_UPDATE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_download, container, false);
    }

    @Override
    public void initView(View view) {
        setCancelable(!mustUpdate);
        progressBar = view.findViewById(R.id.pb_download);
        titleView = view.findViewById(R.id.tv_download_title);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        requireActivity().bindService(new Intent(requireActivity(), DownLoadService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroyView() {
        // The service keeps downloading after the dialog is gone and then reports in the
        // notification.
        requireActivity().unbindService(connection);
        super.onDestroyView();
    }

    public static boolean isMustUpdate(DownLoadDialog dialog) {
        return dialog.mustUpdate;
    }

    public static DownloadCallback getCallback(DownLoadDialog dialog) {
        return dialog.callback;
    }

    public static ProgressBar getProgressBar(DownLoadDialog dialog) {
        return dialog.progressBar;
    }

    public static TextView getTitleView(DownLoadDialog dialog) {
        return dialog.titleView;
    }

    public static Handler getHandler(DownLoadDialog dialog) {
        return dialog.handler;
    }

    public static void setProgress(DownLoadDialog dialog, int progress) {
        dialog.progress = progress;
    }

    public static int getProgress(DownLoadDialog dialog) {
        return dialog.progress;
    }

    public static void setService(DownLoadDialog dialog, DownLoadService service) {
        dialog.service = service;
    }

    public static DownLoadService getService(DownLoadDialog dialog) {
        return dialog.service;
    }

    public static DownloadThread.DownloadListener2 getDownloadListener(DownLoadDialog dialog) {
        return dialog.downloadListener;
    }

    public static String getUrl(DownLoadDialog dialog) {
        return dialog.url;
    }

    public static int getNotificationIcon(DownLoadDialog dialog) {
        return R.drawable.icon_update_notification;
    }
}
