package com.brinetra.apollo.ui.main.ui;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.login.FacePresenter;
import app.contact.view.FaceListView;
import app.emoji.Callback;
import app.glide.GlideApp;
import app.ui.callbacks.CollectFaceItemClickListener;
import app.ui.callbacks.CollectFaceSyncClickListener;
import app.ui.callbacks.FaceEventSubscriber;
import app.ui.callbacks.FaceLongClickListener;
import app.util.RxBus;
import app.net.schedule.SchedulerTransformers;
import app.util.ToastUtils;

import com.brinetra.apollo.base.BMVPFragment;
import com.brinetra.apollo.bean.FaceBean;
import com.brinetra.apollo.bean.event.FaceEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The collected faces of the chat's face panel: a grid of saved pictures (from the local table,
 * refreshed on every FaceEvent), a sync button that pulls the list from the server, a tap hands the
 * face to the callback (the chat sends it), a long press deletes it.
 */
public class CollectFaceFragment extends BMVPFragment<FacePresenter> implements FaceListView {

    public BaseQuickAdapter<FaceBean, BaseViewHolder> adapter;
    public Callback<FaceBean> callback;

    public static BaseQuickAdapter<FaceBean, BaseViewHolder> getAdapter(CollectFaceFragment fragment) {
        return fragment.adapter;
    }

    public static FacePresenter getPresenter(CollectFaceFragment fragment) {
        return fragment.presenter;
    }

    public static Callback<FaceBean> getCallback(CollectFaceFragment fragment) {
        return fragment.callback;
    }

    public void setCallback(Callback<FaceBean> callback) {
        this.callback = callback;
    }

    @Override
    public FacePresenter createPresenter() {
        return new FacePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_face;
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = getView().findViewById(R.id.rv_face);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new BaseQuickAdapter<FaceBean, BaseViewHolder>(R.layout.item_collect_face, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, FaceBean item) {
                GlideApp.with(mContext).load(item.getPicPath()).into((ImageView) helper.getView(R.id.iv_face));
            }
        };
        adapter.setOnItemClickListener(new CollectFaceItemClickListener(this));
        adapter.setOnItemLongClickListener(new FaceLongClickListener(this));
        recyclerView.setAdapter(adapter);
        getView().findViewById(R.id.tv_sync).setOnClickListener(new CollectFaceSyncClickListener(this));
        RxBus.getInstance().observeWithLifecycle(this, FaceEvent.class)
                .compose(SchedulerTransformers.ioToMainThread())
                .subscribe(new FaceEventSubscriber(this));
        presenter.loadFaces();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(getContext(), message);
    }

    /**
     * A failed sync: the code and message of the error.
     */
    @Override
    public void loadPage(int pageNum, String searchString) {
        showMessage(searchString);
    }

    @Override
    public void appendPage(int pageNum, String searchString) {
    }

    @Override
    public void showFaces(List<? extends FaceBean> datas) {
        adapter.setNewData(new ArrayList<>(datas));
    }
}
