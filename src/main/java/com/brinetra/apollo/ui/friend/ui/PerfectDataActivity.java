/*
 * Lets the user fill in a list of configurable extension fields for one record and then save them.
 * The record id comes from the "data" long extra, or 0 if it is absent, and the same id is used
 * for loading, retrying and saving. Each field's word type picks its editor: 16 opens a
 * date-and-time picker, 8 a date picker, 32 a single-choice popup over the comma-separated
 * options, and 64 launches MulptiChooiceActivity. The multi-choice result replaces the item at
 * pendingPosition. Edits are written into the adapter's ExtensionBean objects and the row is
 * redrawn, so submit sends the adapter's data list as it stands at that moment.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.dialog.CheckPopupWindow;
import app.friend.presenter.ExtensionPresenter;
import app.friend.listener.PerfectDataCallback;
import app.friend.view.ExtensionView;
import app.storage.throttle.ClickThrottle;
import app.util.DateUtils;
import app.util.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.ExtensionBean;
import com.brinetra.apollo.ui.friend.adapter.PerfectDataAdapter;
import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PerfectDataActivity extends BMVPActivity<ExtensionPresenter> implements ExtensionView {

    @BindView(R.id.rv_perfect)
    public RecyclerView mRvPerfect;
    @BindView(R.id.loading)
    public LoadingView loadingView;
    @BindView(R.id.btn_submit)
    public View btnSubmit;


    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_data;
    }

    @Override
    public int getTitleRes() {
        return R.string.perfect_data;
    }

    public TimePickerView dateTimePicker;
    public PerfectDataAdapter dataAdapter;

    /**
     * Each call builds a new picker, stores it in dateTimePicker, shows it as a bottom dialog and
     * preselects the current time.
     */
    private void showDateAndTimePicker(OnTimeSelectListener listener) {
        TimePickerBuilder builder = new TimePickerBuilder(this,listener);
        // The six flags enable the year, month, day, hour, minute and second columns.
        builder.setType(new boolean[]{true, true, true, true, true, true});
        builder.isDialog(true);

        dateTimePicker = builder.build();
        adjustPickerWindow(dateTimePicker);
        dateTimePicker.setDate(Calendar.getInstance());
        dateTimePicker.show();
    }

    /**
     * Lays the dialog content out at full width along the bottom with no side margins. Nothing
     * changes when the picker has no dialog, which happens when it was not built in dialog mode.
     */
    public final void adjustPickerWindow(BasePickerView picker) {
        Dialog mDialog = picker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            picker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A dim of 0.1 darkens the screen behind the picker only slightly.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }


    private void showDatePicker(OnTimeSelectListener listener) {
        TimePickerBuilder builder = new TimePickerBuilder(this, listener);
        // Only the year, month and day columns are enabled.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.isDialog(true);

        datePicker = builder.build();
        adjustPickerWindow(datePicker);
        datePicker.setDate(Calendar.getInstance());
        datePicker.show();
    }

    public TimePickerView datePicker;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        initToolbar("");
        mRvPerfect.setLayoutManager(new LinearLayoutManager(this));
        mRvPerfect.setAdapter(dataAdapter = new PerfectDataAdapter());
        dataAdapter.setOnItemChildClickListener((adapte1, view, position) -> handleItemChildClick(view, position));
        // The loading view is shown after the request starts, so a callback that comes back at
        // once could be overwritten by this call.
        presenter.loadExtensions(getIntent().getLongExtra("data", 0));
        //刚开始加载的时候
        loadingView.showLoadingView();
    }

    @Override
    public ExtensionPresenter createPresenter() {
        return new ExtensionPresenter(this);
    }

    /**
     * Row index sent to the multi-choice screen. onActivityResult writes back to this index, so it
     * must be set before the activity is launched.
     */
    public int pendingPosition;

    public final void handleItemChildClick(View view, int position) {
        // The item is read before the throttle check, so the position must be a valid index into
        // the adapter data.
        final ExtensionBean item = dataAdapter.getData().get(position);

        // Repeated taps on the same view id are dropped while ClickThrottle reports them as too
        // soon.
        if (ClickThrottle.shouldThrottle(view.getId())) {
            return;
        }

        // Word types other than 16, 8, 32 and 64 do nothing when tapped.
        switch (item.getWordType()) {
            case 16://日期和时间
                showDateAndTimePicker((date, v) -> {
                    item.setExtendValue(DateUtils.formatDateTime(date));
                    dataAdapter.notifyItemChanged(position);
                });
                break;
            case 8://日期
                showDatePicker((date, v) -> {
                    item.setExtendValue(DateUtils.formatDate(date));
                    dataAdapter.notifyItemChanged(position);
                });
                break;
            case 32://单选

                //先取出集合，判断原来的选中情况
                List<String> list = Arrays.asList(item.getWordValue().split(","));
                int checkedPos = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals(item.getExtendValue())) {
                        checkedPos = i;
                        break;
                    }
                }
                //单选pupwindow
                CheckPopupWindow popupWindow = new CheckPopupWindow(this, list);
                popupWindow.setChoiceMode(1);
                popupWindow.addSelected(checkedPos);
                popupWindow.setCallback(new PerfectDataCallback(this,list,item,position));
                popupWindow.toggle(view);
                break;
            case 64://多选
                Intent intent = new Intent(this, MulptiChooiceActivity.class);
                intent.putExtra("data",item);
                pendingPosition = position;
                startActivityForResult(intent,1);
                break;
        }
    }



    /**
     * Stores the chosen option as the field's value. The loop keeps only the last index: with
     * options A,B,C and result [0,2] it stores "C", and an empty result stores "".
     */
    public void applyChosenValue(List<String> list, ExtensionBean item, int position,ArrayList<Integer> result) {
        String resultS = "";
        for (Integer pos:result){
            resultS = list.get(pos);
        }
        item.setExtendValue(resultS);
        dataAdapter.notifyItemChanged(position);
    }

    @Override
    public void showExtensionError(String msg) {
        ToastUtils.showToast(this, msg);
        // A load error closes the screen after the toast.
        finish();
    }

    /**
     * 供用户编辑扩展信息
     */
    @Override
    public void showExtensions(@NotNull List<ExtensionBean> data) {
        // Returns before the submit button is made visible, so there is nothing to save.
        if (data.isEmpty()) {
            loadingView.showEmpty("当前未配置用户字段，请到后台配置", R.mipmap.common_empty_img);
            return;
        }
        loadingView.showContent();
        // addData appends to whatever the adapter already holds.
        dataAdapter.addData(data);
        btnSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showExtensionTip(@Nullable String msg) {
        // The retry action returns to the loading state and reloads the same record id.
        loadingView.showError(msg, R.mipmap.common_empty_img, view -> {
            loadingView.showLoadingView();
            presenter.loadExtensions(getIntent().getLongExtra("data", 0));
        });
    }

    @Override
    public void showExtensionFailure(String msg) {
        ToastUtils.showToast(this, msg);
        // Same retry path as showExtensionTip, with a toast as well.
        loadingView.showError(msg, R.mipmap.common_empty_img, view -> {
            loadingView.showLoadingView();
            presenter.loadExtensions(getIntent().getLongExtra("data", 0));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 belongs to the multi-choice launch. The returned bean replaces the whole
        // item, not only its value.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            //多选了
            ExtensionBean ext = data.getParcelableExtra("data");
            dataAdapter.getData().set(pendingPosition, ext);
            dataAdapter.notifyItemChanged(pendingPosition);
        }
    }



    @OnClick(R.id.btn_submit)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            presenter.saveExtensions( getIntent().getLongExtra("data", 0),dataAdapter.getData());

        }
    }
}
