/*
 * Builds a one-element upload list from a friend and the session user's merchant, and sends it
 * through the giveUpCustomer call with type 1 under a cancelable dialog. SaveFriendCallback gets
 * the result and receives the same friend and userId for its local follow-up.
 */
package app.friend.presenter;

import app.base.BasePresenter;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.friend.view.ActionResultView;
import app.util.UserSession;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.GetCustomerUploadBean;

import java.util.ArrayList;
import java.util.List;

public class AddCustomerPresenter extends BasePresenter<ActionResultView> {
    public AddCustomerPresenter(ActionResultView view) {
        super(view);
    }

    /**
     * The userId parameter is not sent to the server. The request uses the session user's id and
     * merchant id, and userId goes only to SaveFriendCallback. A logged-in UserSession user must
     * exist, because the merchant id is read from it twice.
     */
    public void uploadCustomer(FriendBean friendBean, long userId, String personalWechatid) {
        List<GetCustomerUploadBean> mData = new ArrayList<>();
        GetCustomerUploadBean customerUploadBean = new GetCustomerUploadBean();
        customerUploadBean.setFriendId(friendBean.getFriendsId());
        customerUploadBean.setMerchantId(UserSession.getInstance().getUser().getMerchantId());
        customerUploadBean.setPersonalId(friendBean.getPersonalId());
        customerUploadBean.setWechatId(friendBean.getWechatId());
        customerUploadBean.setPersonalWechatid(personalWechatid);
        mData.add(customerUploadBean);

        subscribeWithDialog(view.createCancelableDialog(false),
                ApiClient.getApi()
                        .giveUpCustomer(1, mData, UserSession.getInstance().getUser().getUserId(), (long) UserSession.getInstance().getUser().getMerchantId())
                        .compose(ResponseTransformers.responseTransformer(false))
                        .compose(SchedulerTransformers.ioToMainThread()),
                new SaveFriendCallback(this, friendBean, userId));
    }
}
