package com.brinetra.apollo.ui.main.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.callbacks.EditTextWatcher;

import com.brinetra.apollo.base.BaseToolBarActivity;
import com.wechatgj.app.R;

/**
 * 单行文本编辑：标题、提示、原内容和长度上限由调用方给出，保存时以 "result_string" 返回输入的文字。
 */
public class EditActivity extends BaseToolBarActivity {

    public EditText etContent;
    public TextView tvHint;
    public String content;
    public boolean isShowDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String title = intent.getStringExtra("request_title");
        String hint = intent.getStringExtra("request_hint");
        content = intent.getStringExtra("request_content");
        int maxLength = intent.getIntExtra("request_max_length", 16);
        boolean isEdit = intent.getBooleanExtra("request_is_edit", true);
        boolean canBlank = intent.getBooleanExtra("request_can_blank", false);
        isShowDialog = intent.getBooleanExtra("request_is_show_dialog", false);
        boolean showHeaderHint = intent.getBooleanExtra("request_show_header_hint", true);
        boolean matchParent = intent.getBooleanExtra("request_match_parent", false);

        setTitleText(title == null ? "" : title);
        etContent = findViewById(R.id.et_content);
        tvHint = findViewById(R.id.tv_hint);
        tvHint.setText(hint);
        tvHint.setVisibility(showHeaderHint && !TextUtils.isEmpty(hint) ? View.VISIBLE : View.GONE);
        etContent.setHint(hint);
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (matchParent) {
            etContent.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            etContent.setSingleLine(false);
        }
        etContent.setEnabled(isEdit);
        if (isEdit) {
            setRightText("保存", v -> save());
            etContent.addTextChangedListener(new EditTextWatcher(this, canBlank));
        }
        etContent.setText(content);
        if (content != null) {
            etContent.setSelection(etContent.getText().length());
        }
        if (isEdit && TextUtils.isEmpty(content) && !canBlank) {
            setSaveButtonEnabled(this, false);
            setTitleColor(R.color.color_999999);
        }
    }

    public final void save() {
        Intent data = new Intent();
        data.putExtra("result_string", etContent.getText().toString().trim());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 有未保存的修改时先询问是否放弃。
     */
    @Override
    public void onBackPressed() {
        String text = etContent.getText().toString();
        if (isShowDialog && etContent.isEnabled() && !text.equals(content == null ? "" : content)) {
            new AlertDialog.Builder(this)
                    .setMessage("放弃此次编辑？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("放弃", (dialog, which) -> finish())
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 保存按钮的文字颜色（颜色资源）。
     */
    @Override
    public void setTitleColor(int colorRes) {
        setRightTextColor(colorRes);
    }

    public static void setSaveButtonEnabled(EditActivity activity, boolean enabled) {
        activity.getRightView().setEnabled(enabled);
    }
}
