package com.brinetra.apollo.ui.moments.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.chat.widget2.FriendPicker;
import app.friend.view3.FriendListView;
import app.moments.presenter.SendMomentsPresenter;
import app.moments.ui.AddMomentsImageAdapter;
import app.moments.ui.CameraMenuItemListener;
import app.moments.ui.GalleryMenuItemListener;
import app.ui.dialog.MenuItem2;
import app.util.ToastUtils;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.ImageBean;
import com.brinetra.apollo.bean.TagBean;
import com.brinetra.apollo.ui.dialog.BottomMenuFragment;
import com.wechatgj.app.R;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 发朋友圈。request_send_type：0 文字，1 图片（最多 9 张），2 视频，3 链接；
 * 由哪个托管账号发、谁可以看（MomentsLabelActivity）在本页选择，媒体经 OssUploader 上传。
 */
public class AddMomentsActivity extends BMVPActivity<SendMomentsPresenter> implements FriendListView {

    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.et_link)
    public EditText etLink;
    @BindView(R.id.et_link_title)
    public EditText etLinkTitle;
    @BindView(R.id.rv_images)
    public RecyclerView rvImages;
    @BindView(R.id.tv_personal)
    public TextView tvPersonal;
    @BindView(R.id.tv_range)
    public TextView tvRange;

    public int sendType;
    public AddMomentsImageAdapter adapter;
    public List<FriendBean> personals = new ArrayList<>();
    public FriendBean personal;
    /** 1 公开, 2 私密, 4 指定标签可见, 8 指定标签不可见 */
    public int range = 1;
    public ArrayList<TagBean> tags = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_moments;
    }

    @Override
    public SendMomentsPresenter createPresenter() {
        return new SendMomentsPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        sendType = getIntent().getIntExtra("request_send_type", 0);
        setTitleText("发朋友圈");
        setRightText("发表", v -> send());
        etLink.setVisibility(sendType == 3 ? View.VISIBLE : View.GONE);
        etLinkTitle.setVisibility(sendType == 3 ? View.VISIBLE : View.GONE);
        rvImages.setVisibility(sendType == 0 ? View.GONE : View.VISIBLE);
        rvImages.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AddMomentsImageAdapter(this, R.layout.item_moments_add_image);
        rvImages.setAdapter(adapter);
        // The last entry (image id 1) is the add button; picked files go in front of it.
        ImageBean add = new ImageBean();
        add.setImageId(1);
        adapter.addData(add);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                adapter.remove(position);
                if (!hasAddEntry()) {
                    adapter.addData(add);
                }
            } else if (adapter.getItem(position).getImageId() != 0) {
                showMediaMenu();
            }
        });
        updateRange();
        presenter.loadFriends();
    }

    public final void showMediaMenu() {
        BottomMenuFragment menu = new BottomMenuFragment();
        List<MenuItem2> items = new ArrayList<>();
        items.add(new MenuItem2(sendType == 2 ? "拍摄" : "拍照", new CameraMenuItemListener(this, menu)));
        items.add(new MenuItem2("从相册选择", new GalleryMenuItemListener(this, menu)));
        menu.setMenuItems(items);
        menu.show(getSupportFragmentManager(), "BottomMenuFragment");
    }

    public final boolean hasAddEntry() {
        List<ImageBean> data = adapter.getData();
        return !data.isEmpty() && data.get(data.size() - 1).getImageId() != 0;
    }

    public final List<String> getPaths() {
        List<String> paths = new ArrayList<>();
        for (ImageBean bean : adapter.getData()) {
            if (bean.getImageId() == 0) {
                paths.add(bean.getImagePath());
            }
        }
        return paths;
    }

    public final void addMedia(List<String> paths) {
        // Images take up to nine entries; a video or a link cover takes one.
        int max = sendType == 1 ? 9 : 1;
        for (String path : paths) {
            if (getPaths().size() >= max) {
                break;
            }
            ImageBean bean = new ImageBean();
            bean.setImagePath(path);
            adapter.addData(adapter.getData().size() - 1, bean);
        }
        if (getPaths().size() >= max && hasAddEntry()) {
            adapter.remove(adapter.getData().size() - 1);
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.rl_range) {
            Intent intent = new Intent(this, MomentsLabelActivity.class);
            intent.putExtra("request_personal_id", personal == null ? 0L : personal.getPersonalId());
            intent.putExtra("request_range", range);
            intent.putParcelableArrayListExtra("result_tags", tags);
            startActivityForResult(intent, 2);
        } else if (view.getId() == R.id.rl_personal) {
            FriendPicker.loadFriends(this, this, view, personal == null ? 0L : personal.getPersonalId(), personals,
                    (position, list) -> {
                        personal = list.get(position);
                        tvPersonal.setText(personal.getShowName());
                    });
        }
    }

    public final void send() {
        String content = etContent.getText().toString().trim();
        List<String> paths = getPaths();
        if (personal == null) {
            ToastUtils.showToast(this, "请选择发送账号");
            return;
        }
        if (sendType == 0 && TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "请输入内容");
            return;
        }
        if ((sendType == 1 || sendType == 2) && paths.isEmpty()) {
            ToastUtils.showToast(this, sendType == 1 ? "请添加图片" : "请上传视频");
            return;
        }
        if (sendType == 3 && TextUtils.isEmpty(etLink.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入链接");
            return;
        }
        presenter.sendMoments(personal.getPersonalId(), content, "", range, paths, sendType,
                etLinkTitle.getText().toString().trim(), etLink.getText().toString().trim(), tags);
    }

    public final void updateRange() {
        String[] names = {"公开", "私密", "部分可见", "不给谁看"};
        int index = range == 2 ? 1 : range == 4 ? 2 : range == 8 ? 3 : 0;
        tvRange.setText(names[index]);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            addMedia(Matisse.obtainPathResult(data));
        } else if (requestCode == 10) {
            String path = data.getStringExtra(sendType == 2 ? "video" : "photo");
            if (path != null) {
                List<String> paths = new ArrayList<>();
                paths.add(path);
                addMedia(paths);
            }
        } else if (requestCode == 2) {
            range = data.getIntExtra("result_range", 1);
            ArrayList<TagBean> result = data.getParcelableArrayListExtra("result_tags");
            tags = result == null ? new ArrayList<>() : result;
            updateRange();
        }
    }

    @Override
    public void onFriendsLoaded(List<FriendBean> list) {
        personals = list;
        if (personal == null && !list.isEmpty()) {
            personal = list.get(0);
            tvPersonal.setText(personal.getShowName());
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showTip(String message) {
        ToastUtils.showToast(this, "发表成功");
        finish();
    }

    public static int getSendType(AddMomentsActivity a) {
        return a.sendType;
    }

    public static AddMomentsImageAdapter getAdapter(AddMomentsActivity a) {
        return a.adapter;
    }
}
