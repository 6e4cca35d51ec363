package com.brinetra.apollo.ui.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.update.UpdateClickListener;
import app.util.AppUtils;

import com.brinetra.apollo.BrineTraApplication;
import com.brinetra.apollo.bean.VersionModel;
import com.brinetra.apollo.ui.dialog.AbstractFragment;
import com.wechatgj.app.R;

/**
 * Offers a new app version: its name and notes, "update" to download it, "later" to close. A
 * forced update (type 2, or an installed version below the minimum) can't be closed.
 */
public class UpdateDialog extends AbstractFragment {

    public VersionModel model;
    public String title;
    public boolean force;

    private static final String ARG_MODEL = "model";
    private static final String ARG_TITLE = "title";
    private static final String ARG_FORCE = "force";

    public static UpdateDialog newInstance(VersionModel model, String title, boolean force) {
        UpdateDialog dialog = new UpdateDialog();
        dialog.model = model;
        dialog.title = title;
        dialog.force = force;
        Bundle args = new Bundle();
        args.putSerializable(ARG_MODEL, model);
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_FORCE, force);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (savedInstanceState != null && args != null) {
            model = (VersionModel) args.getSerializable(ARG_MODEL);
            title = args.getString(ARG_TITLE);
            force = args.getBoolean(ARG_FORCE);
        }
    }

    public final boolean isMustUpdate() {
        return model.getUpdateType() == 2
                || AppUtils.getVersionCode(BrineTraApplication.getInstance()) < model.getMinVersionCode();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_update, container, false);
    }

    @Override
    public void initView(View view) {
        setCancelable(!isMustUpdate());
        ((TextView) view.findViewById(R.id.tv_update_version)).setText(model.getVersionName());
        ((TextView) view.findViewById(R.id.tv_update_desc)).setText(model.getVersionDesc());
        view.findViewById(R.id.btn_update).setOnClickListener(new UpdateClickListener(this));
        View later = view.findViewById(R.id.btn_later);
        later.setVisibility(isMustUpdate() ? View.GONE : View.VISIBLE);
        later.setOnClickListener(v -> dismiss());
    }

    /**
     * Closes the offer and shows the download progress in its place.
     */
    public void handleClick() {
        DownLoadDialog.newInstance(model.getUrl(), title, isMustUpdate())
                .show(getFragmentManager(), "download");
        dismiss();
    }
}
