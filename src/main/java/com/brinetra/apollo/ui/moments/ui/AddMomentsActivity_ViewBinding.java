package com.brinetra.apollo.ui.moments.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.moments.ui.AddMomentsFirstClickListener;
import app.moments.ui.AddMomentsSecondClickListener;

import com.wechatgj.app.R;

/**
 * Binds the fields of AddMomentsActivity and its two click targets: the visibility row and the
 * row choosing the work phone that posts.
 */
public class AddMomentsActivity_ViewBinding implements Unbinder {
    public AddMomentsActivity target;
    public View view_range;
    public View view_personal;

    @UiThread
    public AddMomentsActivity_ViewBinding(AddMomentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddMomentsActivity_ViewBinding(AddMomentsActivity target, View source) {
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
        target.etLinkTitle = Utils.findRequiredViewAsType(source, R.id.et_link_title, "field 'etLinkTitle'", EditText.class);
        target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
        target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
        view_range = Utils.findRequiredView(source, R.id.rl_range, "method 'onClick'");
        view_range.setOnClickListener(new AddMomentsFirstClickListener(this, target));
        view_personal = Utils.findRequiredView(source, R.id.rl_personal, "method 'onClick'");
        view_personal.setOnClickListener(new AddMomentsSecondClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddMomentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.etLink = null;
        target.etLinkTitle = null;
        target.rvImages = null;
        target.tvPersonal = null;
        target.tvRange = null;
        view_range.setOnClickListener(null);
        view_range = null;
        view_personal.setOnClickListener(null);
        view_personal = null;
    }
}
