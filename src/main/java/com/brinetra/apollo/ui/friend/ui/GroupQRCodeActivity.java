/*
 * Shows a group chat's QR code. initView reads the chat room detail from the "chat_room" intent
 * extra, shows the group's avatar and name, puts the loading view into its loading state and asks
 * the presenter for the code. The presenter answers through showGroupQRCode or onGroupQRCodeError.
 * For error code 1007, onGroupQRCodeError first schedules one five-second timer and shows an error
 * only on the next such error. findViewCache looks each view up once and stores it in a map.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.glide.GlideApp;
import app.net.schedule.SchedulerTransformers;
import app.friend.presenter.GroupQrCodePresenter;
import app.friend.listener.GroupQRCodeClickListener;
import app.friend.listener.GroupQRCodeConsumer;
import app.friend.listener.GroupQrClickListener;
import app.friend.view.GroupQRCodeView;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.ChatRoomDetailBean;
import com.brinetra.apollo.bean.GroupQRCodeBean;
import com.brinetra.apollo.widget.CircleImageView;
import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 群聊二维码
 */
public final class GroupQRCodeActivity extends BMVPActivity<GroupQrCodePresenter> implements GroupQRCodeView {

    /**
     * onGroupQRCodeError keeps this at 0 or 1. It becomes 1 when the delayed timer is scheduled
     * and goes back to 0 whenever an error is shown.
     */
    public int retryCount;//重试次数

    /**
     * Set in initView and read again in showGroupQRCode, so initView must run before the presenter
     * answers.
     */
    public ChatRoomDetailBean chatRoomDetail;

    public HashMap androidViewCacheMap;

    public static final Companion COMPANION = new Companion();

    public static final GroupQrCodePresenter getPresenter(GroupQRCodeActivity activity) {
        return activity.presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setLeftText("");
        chatRoomDetail = getIntent().getParcelableExtra("chat_room");
        // The same colour resource is used as placeholder and error image, so a missing or failed
        // avatar shows a plain fill.
        GlideApp.with(this).load(chatRoomDetail.getHeadImgUrl()).placeholder(R.color.color_e7e7e7).error(R.color.color_e7e7e7).into((CircleImageView) findViewCache(R.id.iv_icon));
        ((LoadingView) findViewCache(R.id.loading)).showLoadingView();
        ((TextView) findViewCache(R.id.tv_group_name)).setText(chatRoomDetail.getClusterName());
        // The loading view is shown before this request, so the content or error shown later
        // replaces it.
        presenter.loadGroupQrCode(chatRoomDetail.getPersonalId(), chatRoomDetail.getClusterId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void showGroupQRCode(GroupQRCodeBean data) {
        ((LoadingView) findViewCache(R.id.loading)).showContent();
        // A null bean loads a null URL, which leaves the colour fallback in place. The validity
        // remark is set only when the member list has fewer than 100 entries (for example 99 gives
        // the remark, 100 gives empty text).
        GlideApp.with(this).load(data != null ? data.getQrCodeUrl() : null).placeholder(R.color.color_e7e7e7).error(R.color.color_e7e7e7).into((ImageView) findViewCache(R.id.iv_qr_code));
        //群人数少于100时才显示二维码有效期
        if (chatRoomDetail.getMemberList().size() < 100) {
            ((TextView) findViewCache(R.id.tv_remark)).setText("该二维码7天内（" + (data != null ? data.getDeadLine() : null) + "前）有效，重新进入将更新");
        } else {
            ((TextView) findViewCache(R.id.tv_remark)).setText("");
        }
    }

    @Override
    public int getTitleRes() {
        return R.string.group_qr_code;
    }

    @Override
    public GroupQrCodePresenter createPresenter() {
        return new GroupQrCodePresenter(this);
    }

    @Override
    public void onGroupQRCodeError(int code, String message) {
        // On the first 1007, while retryCount is 0, the count goes to 1 and a five-second timer
        // composed with bindToLifecycle(this) delivers to GroupQRCodeConsumer. The return then
        // skips the error view. A second 1007, with retryCount at 1, falls through and shows the
        // error.
        if (code == 1007 && retryCount == 0) {
            retryCount++;
            Observable.timer(5, TimeUnit.SECONDS).compose(SchedulerTransformers.bindToLifecycle(this)).subscribe(new GroupQRCodeConsumer(this));

            return;
        }
        // Both branches reset retryCount, so the next 1007 again gets one delayed attempt. Each
        // branch attaches a different click listener.
        if (code == 1007) {
            ((LoadingView) findViewCache(R.id.loading)).showError("网络延迟，请点击重试", R.mipmap.common_empty_img, new GroupQRCodeClickListener(this));
            retryCount = 0;
        } else {
            ((LoadingView) findViewCache(R.id.loading)).showError(message, R.mipmap.common_empty_img, new GroupQrClickListener(this));
            retryCount = 0;
        }
    }

    public final ChatRoomDetailBean getChatRoomDetail() {
        return chatRoomDetail;
    }

    /**
     * The first call for an id runs findViewById and stores the result under the boxed id. Later
     * calls return the stored view. A null result is stored too, but it reads back as missing, so
     * the lookup runs again.
     */
    public View findViewCache(int id) {
        if (androidViewCacheMap == null) {
            androidViewCacheMap = new HashMap();
        }
        View view = (View) androidViewCacheMap.get(id);
        if (view == null) {
            view = this.findViewById(id);
            androidViewCacheMap.put(id, view);
        }
        return view;
    }


    public static final class Companion {
        public Companion() {
        }
    }
}
