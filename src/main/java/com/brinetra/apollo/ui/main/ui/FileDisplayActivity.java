package com.brinetra.apollo.ui.main.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.ui.callbacks.FileDisplayClickListener;
import app.util.ToastUtils;
import c.a.b.a.player.FileUtil;

import com.brinetra.apollo.base.BaseToolBarActivity;
import com.wechatgj.app.R;

import java.io.File;
import java.util.Locale;

/**
 * Shows a downloaded chat file (name and size) with a button that opens it in another app.
 */
public class FileDisplayActivity extends BaseToolBarActivity {

    public static final String EXTRA_PATH = "path";

    public String path;

    /**
     * Shows the file at path in this screen.
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the file at path with an app that can view its type.
     */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, FileUtil.authority(context), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType(file.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.media_open_with));
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, context.getString(R.string.media_no_app_for_file));
        }
    }

    public static String mimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "*/*";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_display;
    }

    @Override
    public int getTitleRes() {
        return R.string.media_file_title;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        path = getIntent().getStringExtra(EXTRA_PATH);
        File file = new File(path);
        ((TextView) findViewById(R.id.tv_file_name)).setText(file.getName());
        ((TextView) findViewById(R.id.tv_file_size)).setText(Formatter.formatFileSize(this, file.length()));
        findViewById(R.id.btn_open_file).setOnClickListener(new FileDisplayClickListener(this, path));
    }
}
