package com.brinetra.apollo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.BasePresenter;
import app.base.DialogProvider;

import com.wechatgj.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import butterknife.Unbinder;

/**
 * A presenter screen on the base classes: its layout sits under the toolbar, ButterKnife binds it before
 * the init hook runs, the toolbar shows its title, the presenter's dialogs come and go, and destroy
 * unbinds and detaches the presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class BMVPActivityTest {

    @Test
    public void screenBindsItsViewsAndShowsItsToolbar() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();

        assertNotNull(activity.message);
        assertSame(activity.findViewById(R.id.tv_dialog_message), activity.message);
        assertEquals("bound", activity.textSeenByInit);
        assertEquals(activity.getString(R.string.app_name), activity.titleView.getText().toString());
        assertSame(activity.presenter, activity.mPresenter);
        assertSame(activity, activity.presenter.view);

        activity.setRightButton(R.string.app_name, v -> { });
        assertEquals(View.VISIBLE, activity.getRightTV().getVisibility());
        activity.setRightButton(android.R.drawable.ic_menu_add, v -> { });
        assertEquals(View.VISIBLE, activity.rightIcon.getVisibility());

        Dialog dialog = activity.createMessageDialog("登录中", false);
        assertTrue(dialog.isShowing());
        assertEquals("登录中", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
        assertSame(dialog, activity.dismissPresenterDialog());
        assertFalse(dialog.isShowing());

        controller.destroy();
        assertNull(activity.message);
        assertNull(activity.presenter.view);
    }

    /** The screen under test; its binding below is found by ButterKnife by name. */
    public static class ScreenActivity extends BMVPActivity<BasePresenter<DialogProvider>> implements DialogProvider {
        public TextView message;
        public String textSeenByInit;

        @Override
        public int getLayoutId() {
            return R.layout.dialog_loading;
        }

        @Override
        public int getTitleId() {
            return R.string.app_name;
        }

        @Override
        public BasePresenter<DialogProvider> createPresenter() {
            return new BasePresenter<>(this);
        }

        @Override
        public void init(Bundle savedInstanceState) {
            message.setText("bound");
            textSeenByInit = message.getText().toString();
        }
    }

    public static class ScreenActivity_ViewBinding implements Unbinder {
        private ScreenActivity target;

        public ScreenActivity_ViewBinding(ScreenActivity target, View source) {
            this.target = target;
            target.message = source.findViewById(R.id.tv_dialog_message);
        }

        @Override
        public void unbind() {
            target.message = null;
            target = null;
        }
    }
}
