/*
 * Retries loading the quick reply groups. The fragment's loading view switches to its loading
 * state, and the presenter reloads groups for the type given in the fragment's arguments.
 */
package app.message.callback;

import android.os.Bundle;
import android.view.View;

import app.messenger.main.ui.chat.presenter.QuickReplyGroupPresenter;

import com.brinetra.apollo.ui.message.ui.QuickReplyFragment;
import com.brinetra.apollo.widget.LoadingView;
import com.wechatgj.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class QuickReplyRetryClickListener implements View.OnClickListener {

    public final QuickReplyFragment fragment;

    public QuickReplyRetryClickListener(QuickReplyFragment quickReplyFragment) {

        this.fragment = quickReplyFragment;
    }

    @Override
    public final void onClick(View view) {

        LoadingView loadingView = QuickReplyFragment.getLoadingView(fragment);
        if (loadingView != null) {
            // Shown before the request starts, so the screen leaves its previous state at once. A
            // missing loading view just skips this step.
            loadingView.showLoading("加载中...", R.mipmap.common_empty_img);
        }

        QuickReplyGroupPresenter presenter = QuickReplyFragment.getPresenter(fragment);

        Bundle arguments = fragment.getArguments();
        // The type comes only from the arguments, so a fragment created without them throws
        // NullPointerException instead of loading.
        if (arguments == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        presenter.loadQuickReplyGroups(arguments.getInt("type"));
    }
}
