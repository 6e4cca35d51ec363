/*
 * Lets the user pick several values for an ExtensionBean passed in the intent under "data". Its
 * comma-separated word values become flow-layout choices, and values listed in its comma-separated
 * extend value start selected. The OK button writes the picks back as a comma-joined extend value
 * and returns the bean with RESULT_OK.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import app.chat.widget2.flow.FlowAdapter;
import app.friend.listener.MultiChoiceAdapter;

import com.brinetra.apollo.base.BaseToolBarActivity;
import com.brinetra.apollo.bean.ExtensionBean;
import com.brinetra.apollo.widget.flowlayout.TagFlowLayout;
import com.wechatgj.app.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MulptiChooiceActivity extends BaseToolBarActivity {

    @BindView(R.id.tfl_mul)
    public TagFlowLayout mTflMul;
    @BindView(R.id.tv_hint)
    public TextView mTvHint;

    public ExtensionBean extension;
    public FlowAdapter<String> wordAdapter;
    public LayoutInflater inflater;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mulpti_chooice;
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initToolbar("");
        inflater = LayoutInflater.from(this);
        // init calls methods on this bean straight away, so the caller must supply the extra.
        extension = getIntent().getParcelableExtra("data");
        setTitle(extension.getWordName());
        mTvHint.setText("选择" + extension.getWordName());
        // An empty extend value still splits into one empty element, so the preselection block
        // runs and matches only an empty word.
        List<String> wordValue = Arrays.asList(extension.getWordValue().split(","));
        List<String> extendValue = Arrays.asList(extension.getExtendValue().split(","));
        wordAdapter = new MultiChoiceAdapter(this, wordValue);
        mTflMul.setAdapter(wordAdapter);
        //初始化选择的
        if (extendValue != null && !extendValue.isEmpty()) {
            Set<Integer> selecetIndex = new HashSet<>();
            // Every position whose word equals some extend value is selected, so duplicate words
            // are all checked.
            for (int i = 0; i < extendValue.size(); i++) {
                for (int j = 0; j < wordValue.size(); j++) {
                    if (extendValue.get(i).equals(wordValue.get(j))) {
                        selecetIndex.add(j);
                    }
                }
            }
            wordAdapter.setSelectedIndices(selecetIndex);
        }
        setToolbarColor(R.color.colorPrimary);
        setRightTextRes(R.string.ok, v -> {
            //保存数据
            StringBuilder extendBuilder = new StringBuilder();
            // Example: words [a, b, c] with indices 0 and 2 selected build "a,c,".
            for (int index : mTflMul.getSelectedList()) {
                extendBuilder.append(wordAdapter.getItem(index));
                extendBuilder.append(",");
            }
            String extendTmp = extendBuilder.toString();
            if (!TextUtils.isEmpty(extendTmp)) {
                // The trailing comma is dropped, so "a,c," becomes "a,c"; with nothing selected,
                // the value is set to an empty string instead.
                extendTmp = extendTmp.substring(0, extendTmp.length() - 1);
                extension.setExtendValue(extendTmp);
            } else {
                extension.setExtendValue("");
            }
            // The edited bean goes back on the same intent under the same "data" key.
            getIntent().putExtra("data", extension);
            setResult(RESULT_OK, getIntent());
            finish();
        });
    }

    // 供外部回调类访问
    public static LayoutInflater getInflater(MulptiChooiceActivity activity) {
        return activity.inflater;
    }
}
