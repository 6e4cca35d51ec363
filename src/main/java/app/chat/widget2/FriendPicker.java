/*
 * Shows a full-width wheel picker popup pinned to the bottom of the screen, and holds two loaders
 * that fetch friends before showing it. loadUnreadFriends refreshes the friend table from the
 * network, falls back to the stored rows on error, joins each friend with its unread count and
 * hands the result to UnreadFriendsObserver. loadFriends wraps a list the caller already has and
 * passes it to FriendListCallback. Both open a cancelable loading dialog first and bind the stream
 * to the context's lifecycle, so the context must be a LifecycleProvider. setItems must run before
 * show2 so the wheel has data.
 */
package app.chat.widget2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.base.DialogProvider;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.UserSession;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.UnReadMsgPersonalBean;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.widget.WheelView;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.wechatgj.app.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FriendPicker<T> extends PopupWindow {
    private final Context context;

    private OnOptionsSelectListener listener;
    private WheelView wheelView;
    private View contentView;
    private View submitButton;
    private View cancelButton;

    private int selectedIndex;
    private List<T> items;

    public FriendPicker(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView();
    }

    /**
     * These static accessors expose the private listener and selected index to code outside the
     * class; setSelectedIndex returns the value it was given.
     */
    public static OnOptionsSelectListener getListener(FriendPicker picker) {
        return picker.listener;
    }

    public static int getSelectedIndex(FriendPicker picker) {
        return picker.selectedIndex;
    }

    public static int setSelectedIndex(FriendPicker picker, int selectedIndex) {
        picker.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    /**
     * Shows nothing and raises a short toast when the content view is missing; otherwise the popup
     * is anchored to the bottom of the window holding targetView.
     */
    public void show2(View targetView) {
        if (contentView == null) {
            Toast.makeText(context, "创建失败", Toast.LENGTH_SHORT).show();
            return;
        }

        showAtLocation(targetView, Gravity.BOTTOM, 0, 0);
    }

    private void initView() {
        contentView = View.inflate(context, R.layout.popup_picker, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focusable and outside-touchable together let a tap outside the popup close it; the
        // transparent background keeps the area around the layout see-through.
        setOutsideTouchable(true);

        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        wheelView = (WheelView) contentView.findViewById(R.id.wheel_view);
        wheelView.setOffset(2);

        cancelButton = contentView.findViewById(R.id.btnCancel);
        submitButton = contentView.findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        // Cancel only closes the popup; the submit handler is built with this picker so it can
        // reach its state.
        cancelButton.setOnClickListener(v -> dismiss());
    }

    /**
     * Each item is cast to CharSequence for the wheel, so a T that is not a CharSequence throws
     * ClassCastException; the original list is kept for the confirm step.
     */
    public void setItems(List<T> items, int defaultSelection) {
        this.items = items;
        List<CharSequence> stringItems = new ArrayList<>();
        for (T item : items) {
            stringItems.add((CharSequence) item);
        }

        wheelView.setItems(stringItems);//数据集合
        wheelView.setSeletion(defaultSelection);//初始化时显示的条目

        wheelView.setOnWheelViewListener(new WheelSelectionListener(this));
    }
    public interface OnConfirmListener<T> {
        void onConfirm(int position, List<T> items);
    }


    /**
     * When excludeAll is true, only friends who already have a conversation row end up in the
     * list.
     */
    public static void loadUnreadFriends(Context context, DialogProvider loadingIndicator, View anchorView, long defaultSelection, OnConfirmListener<UnReadMsgPersonalBean> onConfirmListener, boolean excludeAll) {
        loadingIndicator.createCancelableDialog(true);
        ApiClient.getApi().getPersonals(UserSession.getInstance().getUser().getUserId(), 0)
                .compose(ResponseTransformers.resultTransformer())
                .flatMap(friendBeans -> {
                    //更新好友列表
                    for (FriendBean friendBean : friendBeans) {
                        // Every fetched friend is stored with type 2 and status 0.
                        friendBean.setType(2);
                        friendBean.setCStatus(0);
                    }

                    //delete exists friends
                    AppDatabase.getInstance().getFriendDao().deleteByType(2);
                    //更新好友数据
                    AppDatabase.getInstance().getFriendDao().insertAll(friendBeans);
                    return Observable.just(friendBeans);
                }).onErrorReturn(throwable -> AppDatabase.getInstance().getFriendDao().observeGroups().blockingFirst())
                .flatMap(friendBeans -> {
                    //获取未读消息数
                    List<UnReadMsgPersonalBean> conversationList = AppDatabase.getInstance().getConversationDao().getUnreadCountByPersonal();

                    //更新好友列表 关联好友
                    for (FriendBean friendBean : friendBeans) {
                        // This join runs on either the fresh or the stored list; each friend is
                        // attached to the first conversation with the same personal id.
                        boolean exists = false;
                        //更新好友数据
                        for (UnReadMsgPersonalBean unReadMsgPersonalBean : conversationList) {
                            // Null entries on either side are skipped rather than compared.
                            if (unReadMsgPersonalBean == null || friendBean == null) {
                                continue;
                            }
                            if (unReadMsgPersonalBean.getPersonalId() == friendBean.getPersonalId()) {
                                unReadMsgPersonalBean.setFriendBean(friendBean);
                                exists = true;
                                break;
                            }
                        }
                        //增加新的会话
                        if (!exists&&!excludeAll) {
                            UnReadMsgPersonalBean conversation = new UnReadMsgPersonalBean();
                            conversation.setCount(0);
                            conversation.setFriendBean(friendBean);
                            conversation.setPersonalId(friendBean.getPersonalId());
                            conversationList.add(conversation);
                        }
                    }
                    return Observable.just(conversationList);
                }).compose(SchedulerTransformers.bindToLifecycle((LifecycleProvider) context))
                .subscribe(new UnreadFriendsObserver(context, onConfirmListener, defaultSelection, excludeAll, anchorView, loadingIndicator));

    }

    public static void loadFriends(Context context, DialogProvider loadingIndicator, View anchorView, long defaultSelection, List<FriendBean> friendBeans, OnConfirmListener<FriendBean> onConfirmListener) {
        loadingIndicator.createCancelableDialog(true);
        // defaultSelection is passed as the personal id, so the wheel opens on the friend with
        // that id.
        Observable.just(friendBeans).compose(SchedulerTransformers.bindToLifecycle((LifecycleProvider) context))
                .subscribe(new FriendListCallback(context, onConfirmListener, defaultSelection, anchorView, loadingIndicator));
    }
}
