/*
 * Shows a paged, pull-to-refresh list of customers that can be claimed one row at a time or, after
 * switching into selection mode, in a batch. The presenter loads pages of 20 and answers through
 * showCustomers or showCustomerError. Claims go through uploadCustomers, and showCustomerTip then
 * removes the claimed rows. The methods share pageIndex (the next page to ask for),
 * selectedPositions (rows waiting to be removed once a claim succeeds) and batchMode (whether the
 * batch button submits or only turns selection on).
 */
package com.brinetra.apollo.ui.friend.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.friend.presenter.CustomerPresenter;
import app.friend.listener.CustomerChooseAdapter;
import app.friend.view.CustomerPageView;
import app.util.ToastUtils;
import app.storage.throttle.ClickThrottle;
import app.ui.loadmore.CustomLoadMoreView;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.CustomerBean;
import com.brinetra.apollo.bean.Page;
import com.brinetra.apollo.ui.adapter.BaseMulptiChooseAdapter;
import com.brinetra.apollo.widget.LoadingView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetCustomerActivity extends BMVPActivity<CustomerPresenter> implements CustomerPageView {

    @BindView(R.id.rv_customer)
    public RecyclerView mRecyclerView;
    @BindView(R.id.loading)
    public LoadingView loadingView;
    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.btn_batch)
    public TextView mBtnBatch;

    /**
     * Next page number to request. loadFirstPage sets it to 1 and each successful page adds one,
     * so after the first page it is 2 and load-more asks for page 2.
     */
    public int pageIndex;

    public BaseMulptiChooseAdapter<CustomerBean, BaseViewHolder> adapter;
    public boolean batchMode;
    /**
     * Adapter positions sent for claiming. They stay here until showCustomerTip removes those
     * rows, and a first-page reload clears them.
     */
    public List<Integer> selectedPositions = new ArrayList<>();

    @Override
    public CustomerPresenter createPresenter() {
        return new CustomerPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar("");

        initView();

        loadingView.showLoadingView();
        loadFirstPage();
    }

    public final void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CustomerChooseAdapter(this, R.layout.item_get_customer);
        // Pull-to-refresh always restarts from page 1 and replaces the list.
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadFirstPage());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more asks for the current pageIndex with a page size of 20. The first argument is 1
        // on every call in this class.
        adapter.setOnLoadMoreListener(() -> presenter.loadCustomers(1, pageIndex, 20), mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // A row's own button claims only that row. Its position is recorded so that
        // showCustomerTip can remove it after the server answers.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_batch:
                    selectedPositions.add(position);
                    CustomerBean bean = (CustomerBean) adapter.getItem(position);
                    List<CustomerBean> data = new ArrayList<>();
                    data.add(bean);
                    presenter.uploadCustomers(data);
                    break;
            }
        });
    }

    public final void loadFirstPage() {
        pageIndex = 1;
        // Load-more stays off while the first page is loading. This stops the adapter from asking
        // for page 2 before page 1 arrives; showCustomers turns it back on.
        adapter.setEnableLoadMore(false);
        presenter.loadCustomers(1, pageIndex, 20);
    }

    @Override
    public void showCustomers(Page<CustomerBean> data) {
        // A pageIndex of 1 means this response answers loadFirstPage. The list is therefore
        // replaced rather than appended, and any selection is reset.
        if (pageIndex == 1) {
            selectedPositions.clear();
            adapter.clearSelection();
            adapter.setEnableLoadMore(true);
            adapter.setNewData(data.getList());
            if (data.getList().isEmpty()) {
                loadingView.showEmpty("\u6682\u65f6\u6ca1\u6709\u5f85\u9886\u53d6\u5ba2\u6237", R.drawable.people_empty_img);
            } else {
                loadingView.showContent();
            }
        } else {
            adapter.addData(data.getList());
        }

        // A page with fewer than 10 items ends paging. For example, a page of 7 stops further
        // load-more, while a page of 20 allows the next request.
        if (data.getList().size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        // This runs after every successful page, the first included, so a failed request leaves
        // pageIndex on the page that failed.
        pageIndex++;
        adapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showCustomerError(String msg) {
        // If pageIndex is above 1, rows are already shown, so the failure is treated as a
        // load-more failure and the adapter shows its retry footer. Otherwise a full-screen error
        // appears, and its retry asks for pageIndex again, which is still 1.
        if (pageIndex > 1) {
            ToastUtils.showToast(this, msg);
            adapter.loadMoreFail();
        } else {
            loadingView.showError(TextUtils.isEmpty(msg) ? "\u83b7\u53d6\u5ba2\u6237\u5217\u8868\u5931\u8d25" : msg, R.drawable.people_empty_img, view -> {
                loadingView.showLoadingView();
                presenter.loadCustomers(1, pageIndex, 20);
            });
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showCustomerTip(String msg) {
        ToastUtils.showToast(this, msg);
        // Rows are removed from the last recorded position to the first, so removing a later row
        // never shifts an earlier index. For example, [1, 3] removes index 3 and then index 1.
        // intValue() makes this List.remove(int index); remove(Object) would look for an Integer
        // element instead.
        for (int i = selectedPositions.size() - 1; i >= 0; i--) {
            adapter.getData().remove(selectedPositions.get(i).intValue());
        }

        if (adapter.getData().isEmpty()) {
            loadingView.showEmpty("\u6682\u65f6\u6ca1\u6709\u5f85\u9886\u53d6\u5ba2\u6237", R.drawable.people_empty_img);
        }
        selectedPositions.clear();
        adapter.clearSelection();
        // The backing list was changed directly, so the adapter must be told to redraw.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCustomerEmpty(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_get_customer;
    }

    @Override
    public int getTitleId() {
        return R.string.get_customer;
    }

    @OnClick(R.id.btn_batch)
    public void onClick(View view) {
        // A repeated tap on the same view id within the throttle window is ignored.
        if (ClickThrottle.shouldThrottle(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_batch:
                // The first tap only turns on selection mode and restyles the button. Later taps
                // submit whatever is selected.
                if (batchMode) {
                    List<Integer> list = adapter.getSelectedPositions();
                    if (list == null || list.isEmpty()) {
                        ToastUtils.showToast(this, "\u8bf7\u9009\u62e9\u8981\u9886\u53d6\u7684\u5ba2\u6237");
                    } else {
                        selectedPositions.addAll(adapter.getSelectedPositions());
                        // Sorted ascending so the reverse loop in showCustomerTip removes the
                        // highest index first.
                        Collections.sort(selectedPositions);
                        List<CustomerBean> data = new ArrayList<>();
                        data.addAll(adapter.getSelectedItems());
                        presenter.uploadCustomers(data);
                    }
                } else {
                    batchMode = true;
                    adapter.setSelectable(true);
                    adapter.notifyDataSetChanged();
                    mBtnBatch.setBackgroundColor(ContextCompat.getColor(this, R.color.color_279ffc));
                    mBtnBatch.setTextColor(Color.WHITE);
                    mBtnBatch.setText("\u786e\u8ba4\u9886\u53d6");
                }
                break;
            default:
                break;
        }
    }

    // 供外部回调类访问
    public static BaseMulptiChooseAdapter<CustomerBean, BaseViewHolder> getAdapter(GetCustomerActivity activity) {
        return activity.adapter;
    }
}
