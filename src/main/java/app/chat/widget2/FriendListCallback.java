/*
 * Receives the friend list and turns it into a bottom wheel picker. Each friend becomes one line
 * starting with a bullet coloured by online status. The line whose personal id matches the given
 * id starts selected. When the user confirms, the listener gets the chosen position and the
 * original beans, not the styled strings, and the loading dialog is closed once the picker is
 * showing.
 */
package app.chat.widget2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import app.base.DialogProvider;
import app.net.observer.SuccessObserver;

import com.brinetra.apollo.bean.FriendBean;
import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.List;

public final class FriendListCallback extends SuccessObserver<List<FriendBean>> {
    private final Context context;
    private final FriendPicker.OnConfirmListener listener;
    private final long personalId;
    private final View anchorView;
    private final DialogProvider loadingIndicator;

    public FriendListCallback(Context context, FriendPicker.OnConfirmListener listener, long personalId, View anchorView, DialogProvider loadingIndicator) {
        this.context = context;
        this.listener = listener;
        this.personalId = personalId;
        this.anchorView = anchorView;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public void onSuccess(List<FriendBean> data) {
        // The picker's confirm callback ignores the styled item and forwards the position together
        // with the original bean list.
        FriendPicker<SpannableString> friendPicker = new FriendPicker<>(context, (index, item, i1, view) -> listener.onConfirm(index, data));
        //组员姓名前加在线状态圆点
        List<SpannableString> items = new ArrayList<>();
        int selectedIndex = 0;
        for (int i = 0; i < data.size(); i++) {
            FriendBean bean = data.get(i);
            // If several beans share the id, the last match wins; if none matches, the picker
            // starts at 0.
            if (bean.getPersonalId() == personalId) {
                selectedIndex = i;
            }
            //字符串
            String str = "•" + bean.getShowName() + "(" + bean.getWechatNo() + ")";
            //颜色
            int statusColorRes;
            // Status 1 gets the first colour resource; status 0 and every other value share the
            // second.
            if (bean.getOnLineStatus() == 1) {
                statusColorRes = R.color.color_52b80e;
            } else if(bean.getOnLineStatus() == 0){
                statusColorRes = R.color.color_c3c3c3;
            } else {
                statusColorRes = R.color.color_c3c3c3;
            }
            //颜色应用
            SpannableString spannableString = new SpannableString(str);
            ColoredSizeSpan coloredSizeSpan = new ColoredSizeSpan(context.getResources().getDimensionPixelOffset(R.dimen.qb_px_56), statusColorRes);
            // The span covers only index 0, the leading bullet, and applies the size from the
            // dimension resource together with the status colour.
            spannableString.setSpan(coloredSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            items.add(spannableString);
        }
        friendPicker.setItems(items, selectedIndex);
        friendPicker.show2(anchorView);
        loadingIndicator.dismissPresenterDialog();
    }
}
