/*
 * Creates a chat cluster on the server from chosen friends. Their WeChat ids form the member list,
 * and their nicknames, each followed by "、", form the cluster name. The request carries the
 * session merchant id and reports to CreateGroupCallback under the view's dialog.
 */
package app.account.login;

import app.base.BasePresenter;
import app.contact.view.GroupView;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.UserSession;

import com.brinetra.apollo.bean.FriendBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupPresenter extends BasePresenter<GroupView> {

    public CreateGroupPresenter(GroupView view) {
        super(view);
    }

    public void createGroup(long groupId, List<FriendBean> friendBeans) {

        List<String> list = new ArrayList<>();
        String clusterName = "";
        for (FriendBean friendBean : friendBeans) {
            list.add(friendBean.getWechatId());
            clusterName += friendBean.getNickName() + "、";
        }

        // substring drops the final separator: A and B give "A、B、", then "A、B". Callers must pass
        // at least one friend, since an empty list leaves clusterName empty and substring(0, -1)
        // throws.
        Observable<?> set = ApiClient.getApi().createCluster(clusterName.substring(0, clusterName.length() - 1), groupId, list, UserSession.getInstance().getUser().getMerchantId()).compose(ResponseTransformers.responseTransformer(false))
                .compose(SchedulerTransformers.ioToMainThread());
        subscribeWithDialog(view.createCancelableDialog(false), set, new CreateGroupCallback(this));
    }
}
