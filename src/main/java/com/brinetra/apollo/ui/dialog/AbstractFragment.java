/*
 * A DialogFragment base that hands each created view to the subclass's initView once the
 * superclass has finished onViewCreated.
 */
package com.brinetra.apollo.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 实现dialog中view的生命周期回调
 */
public abstract class AbstractFragment extends DialogFragment {

    /**
     * 在此方法中初始化view
     *
     * @param view
     */
    public abstract void initView(View view);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super, so the base setup is already done when initView starts.
        initView(view);
    }
}
