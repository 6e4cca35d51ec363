/*
 * Fetches pages of customers for the personal accounts stored locally, and uploads selected
 * customers to the server. Loading first turns the stored accounts into a list of personal ids,
 * then requests the page, and results and failures flow to CustomerPageCallback. Uploading maps
 * each customer to an upload bean and sends the list with receiveCustomer type 2 under a dialog.
 * CustomerUploadCallback then stores the customers locally.
 */
package app.friend.presenter;

import app.base.BasePresenter;
import app.network.error.ApiException;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.friend.view.CustomerPageView;
import app.util.UserSession;

import com.brinetra.apollo.bean.CustomerBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.GetCustomerUploadBean;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CustomerPresenter extends BasePresenter<CustomerPageView> {
    public CustomerPresenter(CustomerPageView view) {
        super(view);
    }

    public void loadCustomers(int type, int pageIndex, int pageSize) {
        // fromCallable defers the blocking read of observeGroups' first emission until
        // subscription, instead of running it when loadCustomers is called.
        subscribe2(Observable.fromCallable(() -> {
                            List<FriendBean> friendBeans = AppDatabase.getInstance().getFriendDao().observeGroups().blockingFirst();
                            List<Long> userIds = new ArrayList<>();
                            // A null result from the database is treated the same as an empty one.
                            if (friendBeans != null) {
                                for (FriendBean item : friendBeans) {
                                    userIds.add(item.getPersonalId());
                                }
                            }
                            // With no personal ids the chain fails with ApiException code -3
                            // before any server call, and the error goes to CustomerPageCallback.
                            if (userIds.isEmpty()) {
                                throw new ApiException(-3, "暂无关联门店");
                            }
                            return userIds;
                        })
                .flatMap(userIds -> ApiClient.getApi()
                        .getCustomerList(type, pageIndex, pageSize, userIds))
                        .compose(ResponseTransformers.resultTransformer())
                        .compose(SchedulerTransformers.ioToMainThread()),
                new CustomerPageCallback(this));
    }

    public void uploadCustomers(List<CustomerBean> customerBeans) {
        List<GetCustomerUploadBean> mData = new ArrayList<>();
        for (CustomerBean item : customerBeans) {
            // Null entries are skipped here and again in CustomerUploadCallback, so both agree on
            // which customers are uploaded and stored. The full original list, nulls included, is
            // passed to the callback.
            if (item == null) continue;
            GetCustomerUploadBean customerUploadBean = new GetCustomerUploadBean();
            customerUploadBean.setFriendId(item.getFriendId());
            customerUploadBean.setMerchantId(item.getMerchantId());
            customerUploadBean.setPersonalId(item.getPersonalId());
            customerUploadBean.setWechatId(item.getWechatId());
            customerUploadBean.setPersonalWechatid(item.getPersonalWechatid());
            mData.add(customerUploadBean);
        }

        subscribeWithDialog(view.createCancelableDialog(false),
                ApiClient.getApi()
                        .receiveCustomer(2, mData, UserSession.getInstance().getUser().getUserId(), UserSession.getInstance().getUser().getMerchantId())
                        .compose(ResponseTransformers.responseTransformer(false))
                        .compose(SchedulerTransformers.ioToMainThread()),
                new CustomerUploadCallback(this, customerBeans));
    }
}
