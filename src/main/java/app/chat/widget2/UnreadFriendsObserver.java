package app.chat.widget2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import app.base.DialogProvider;
import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.UnReadMsgPersonalBean;
import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the account picker for the loaded accounts and their unread counts: row 0 is "all accounts", row i + 1 is
 * account i of the list handed to the confirm listener. Accounts with no friend record are left out.
 */
public final class UnreadFriendsObserver extends SuccessObserver<List<UnReadMsgPersonalBean>> {
    private final Context context;
    private final FriendPicker.OnConfirmListener<UnReadMsgPersonalBean> listener;
    private final long personalId;
    private final View anchorView;
    private final DialogProvider loadingIndicator;

    public UnreadFriendsObserver(Context context, FriendPicker.OnConfirmListener<UnReadMsgPersonalBean> listener, long personalId, boolean excludeAll, View anchorView, DialogProvider loadingIndicator) {
        this.context = context;
        this.listener = listener;
        this.personalId = personalId;
        this.anchorView = anchorView;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public void onSuccess(List<UnReadMsgPersonalBean> data) {
        List<UnReadMsgPersonalBean> accounts = new ArrayList<>();
        for (UnReadMsgPersonalBean bean : data) {
            if (bean != null && bean.getFriendBean() != null) {
                accounts.add(bean);
            }
        }
        FriendPicker<SpannableString> friendPicker = new FriendPicker<>(context, (index, item, i1, view) -> listener.onConfirm(index, accounts));
        List<SpannableString> items = new ArrayList<>();
        int total = 0;
        for (UnReadMsgPersonalBean bean : accounts) {
            total += bean.getCount();
        }
        items.add(new SpannableString(total > 0 ? "全部(" + total + ")" : "全部"));
        int selectedIndex = 0;
        for (int i = 0; i < accounts.size(); i++) {
            UnReadMsgPersonalBean bean = accounts.get(i);
            FriendBean friend = bean.getFriendBean();
            if (bean.getPersonalId() == personalId) {
                selectedIndex = i + 1;
            }
            String str = "•" + friend.getShowName() + "(" + friend.getWechatNo() + ")";
            if (bean.getCount() > 0) {
                str += " " + bean.getCount();
            }
            int statusColorRes = friend.getOnLineStatus() == 1 ? R.color.color_52b80e : R.color.color_c3c3c3;
            SpannableString spannableString = new SpannableString(str);
            ColoredSizeSpan coloredSizeSpan = new ColoredSizeSpan(context.getResources().getDimensionPixelOffset(R.dimen.qb_px_56), statusColorRes);
            spannableString.setSpan(coloredSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            items.add(spannableString);
        }
        friendPicker.setItems(items, selectedIndex);
        friendPicker.show2(anchorView);
        loadingIndicator.dismissPresenterDialog();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        loadingIndicator.dismissPresenterDialog();
    }
}
