/*
 * Supplies image loading and tap handling for a NineGridLayout of pictures. Thumbnails load
 * through Glide with a grey placeholder. A tap opens PhotoActivity with the local image list and
 * the tapped index, and a long press asks the user before saving the image.
 */
package com.brinetra.apollo.widget.moments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.glide.GlideApp;
import app.util.ToastUtils;
import app.util.ImageUtils;
import app.util.DialogUtils;
import app.ui.dialog.ConfirmDialog;
import app.util.AppStorage;
import app.ui.moments.NineGridLayout;

import com.brinetra.apollo.ui.main.ui.PhotoActivity;
import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.List;

public class NineGridTestLayout extends NineGridLayout {
    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void loadImage(RatioImageView v, String mMoment) {
        // Skips the load while the host Activity is finishing, so no Glide request is started for
        // an Activity that is going away.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        GlideApp.with(getContext()).load(AppStorage.thumbnailUrl(mMoment)).placeholder(R.color.color_e7e7e7).error(R.color.color_e7e7e7).centerCrop().into(v);
    }

    @Override
    public boolean loadSingleImage(RatioImageView v, String mMoment,int mPosition) {
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return false;
        }
        GlideApp.with(getContext()).load(AppStorage.thumbnailUrl(mMoment)).placeholder(R.color.color_e7e7e7).error(R.color.color_e7e7e7).centerCrop().into(v);
        // Returns false on both paths, after starting the same thumbnail load that loadImage uses.
        return false;
    }

    @Override
    public void onImageClick(int position, String mediaUrl, List<String> mMediaLocalList) {
        // An empty first local path stops the tap and shows a toast asking the user to try again
        // later. An empty list skips this check and still opens the viewer.
        if(!mMediaLocalList.isEmpty() && TextUtils.isEmpty(mMediaLocalList.get(0))) {
            ToastUtils.showToast(getContext(),"正在获取图片中，请稍后再试");
            return;
        }
        Intent intent = new Intent(getContext(), PhotoActivity.class);
        // The cast requires the list that is passed in to be an ArrayList. Any other List type
        // throws a ClassCastException here.
        intent.putStringArrayListExtra("data", (ArrayList<String>) mMediaLocalList);
        intent.putExtra("extra_data", position);
        getContext().startActivity(intent);
    }

    @Override
    public void onImageLongClick(int position, ImageView v, String mediaUrl, List<String> mMediaLocalList) {

        if(!mMediaLocalList.isEmpty() && TextUtils.isEmpty(mMediaLocalList.get(0))) {
            ToastUtils.showToast(getContext(),"正在获取图片中，请稍后再试");
            return;
        }
        // The save runs only after the user confirms the dialog, and it uses the tapped view
        // together with its media URL.
        DialogUtils.showDialog(getContext(), "是否保存图片？", (ConfirmDialog.ClickCallback) v1 -> ImageUtils.saveViewImage(getContext(), v, mediaUrl));
    }

}
