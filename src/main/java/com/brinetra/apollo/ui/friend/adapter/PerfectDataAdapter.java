/*
 * Binds profile extension fields, choosing per row from the item's word type between an inline
 * edit text for number or text input and a label with an arrow for date, date-time or choice
 * values. Typed text goes back through an ExtensionTextWatcher made for the row's item, and taps
 * on the row container go to the adapter's child click listener.
 */
package com.brinetra.apollo.ui.friend.adapter;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.friend.label.ExtensionTextWatcher;

import com.brinetra.apollo.bean.ExtensionBean;
import com.brinetra.apollo.widget.ExtendedEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

public class PerfectDataAdapter extends BaseQuickAdapter<ExtensionBean, BaseViewHolder> {

    public PerfectDataAdapter() {
        super(R.layout.item_perfect_data);
    }

    @Override
    public void convert(BaseViewHolder helper, ExtensionBean item) {
        helper.addOnClickListener(R.id.rl_content);
        ExtendedEditText etLabel = helper.getView(R.id.et_label);
        TextView tvLabel = helper.getView(R.id.tv_label);
        TextView tvLabelTip = helper.getView(R.id.tv_label_tip);
        View ivArrow = helper.getView(R.id.iv_arrow);

        View line = helper.getView(R.id.line);
        RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) line.getLayoutParams();
        // The last row of mData gets a flush divider; every other row indents it by the qb_px_31
        // dimension offset.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            lineParams.setMargins(0, 0, 0, 0);
        } else {
            lineParams.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_31), 0, 0, 0);
        }

        ExtensionTextWatcher extensionTextWatcher = new ExtensionTextWatcher(this, item);
        // Watchers are cleared and the text set before the new watcher is attached, so this
        // setText does not reach this item's watcher. The value goes to both views because either
        // one may be shown.
        etLabel.clearTextWatchers();
        etLabel.setText(item.getExtendValue());
        tvLabel.setText(item.getExtendValue());
        // Filters are reset so a recycled view keeps no length limit from an earlier row; picker
        // types leave them empty.
        etLabel.setFilters(new InputFilter[]{});
        // Any word type other than the seven listed changes neither visibility nor the divider
        // rule, so the row keeps what the recycled view last had.
        switch (item.getWordType()) {
            case 1:
                // 数字类型
                setEditTextEnabled(etLabel, true);
                // Type 1 takes up to 15 digits on one line; e.g. a pasted 20-digit number is cut
                // to its first 15 characters.
                etLabel.setSingleLine(true);
                etLabel.setHint("请填写数字类型");
                etLabel.setFilters(new InputFilter[] {new InputFilter.LengthFilter(15)});
                etLabel.setInputType(InputType.TYPE_CLASS_NUMBER);
                etLabel.addTextChangedListener(extensionTextWatcher);
                etLabel.setVisibility(View.VISIBLE);
                tvLabel.setVisibility(View.GONE);
                ivArrow.setVisibility(View.GONE);
                lineParams.addRule(RelativeLayout.BELOW, R.id.et_label);
                break;
            case 2:
                // 字符类型
                setEditTextEnabled(etLabel, true);
                // Type 2 is single-line text capped at 500 characters.
                etLabel.setSingleLine(true);
                etLabel.setHint("请填写字符类型");
                etLabel.setFilters(new InputFilter[] {new InputFilter.LengthFilter(500)});
                etLabel.setInputType(InputType.TYPE_CLASS_TEXT);
                etLabel.addTextChangedListener(extensionTextWatcher);
                etLabel.setVisibility(View.VISIBLE);
                tvLabel.setVisibility(View.GONE);
                ivArrow.setVisibility(View.GONE);
                lineParams.addRule(RelativeLayout.BELOW, R.id.et_label);
                break;
            case 4:
                // 多行字符类型
                setEditTextEnabled(etLabel, true);
                // Type 4 is multi-line text, at least three lines tall, with the same
                // 500-character cap.
                etLabel.setSingleLine(false);
                etLabel.setMinLines(3);
                etLabel.setHint("请填写字符类型");
                etLabel.setFilters(new InputFilter[] {new InputFilter.LengthFilter(500)});
                etLabel.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                etLabel.addTextChangedListener(extensionTextWatcher);
                ivArrow.setVisibility(View.GONE);
                etLabel.setVisibility(View.VISIBLE);
                tvLabel.setVisibility(View.GONE);
                lineParams.addRule(RelativeLayout.BELOW, R.id.et_label);
                break;
            case 8:
                //日期类型
                tvLabel.setHint("请选择日期");
                // Types 8 and 16 show the value as a label with an arrow; the edit text is hidden
                // and gets no watcher in this bind.
                etLabel.setVisibility(View.GONE);
                tvLabel.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.VISIBLE);
                // The divider goes under the tip label here because the edit text is gone; the
                // edit text types anchor it under et_label instead.
                lineParams.addRule(RelativeLayout.BELOW, R.id.tv_label_tip);
                break;
            case 16:
                //日期时间类型
                tvLabel.setHint("请选择日期时间");
                etLabel.setVisibility(View.GONE);
                tvLabel.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.VISIBLE);
                lineParams.addRule(RelativeLayout.BELOW, R.id.tv_label_tip);
                break;
            // Types 32 and 64 share one picker presentation.
            case 32:
            case 64:
                // 选择类型
                tvLabel.setHint("请选择类型");
                etLabel.setVisibility(View.GONE);
                tvLabel.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.VISIBLE);
                lineParams.addRule(RelativeLayout.BELOW, R.id.tv_label_tip);
                break;
        }

        // Applied after the switch so the margin and the BELOW rule set above take effect
        // together.
        line.setLayoutParams(lineParams);
        tvLabelTip.setText(item.getWordName());
    }

    /**
     * Sets focusable, clickable, enabled and focusable-in-touch-mode as one unit; this adapter
     * only ever passes true.
     */
    public final void setEditTextEnabled(EditText editText, boolean enabled) {
        editText.setFocusable(enabled);
        editText.setClickable(enabled);
        editText.setEnabled(enabled);
        editText.setFocusableInTouchMode(enabled);
    }

}
