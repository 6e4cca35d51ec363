/*
 * Callable that looks up one friend in the local database by WeChat id and merchant id, for use by
 * MomentsPresenter.loadFriend.
 */
package app.moments.presenter;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.dao.AppDatabase;

import java.util.concurrent.Callable;

public class FriendLoader implements Callable<FriendBean> {
    public final MomentsPresenter presenter;
    public final String wxId;
    public final long merchantId;

    public FriendLoader(MomentsPresenter presenter, String wxId, long merchantId) {
        this.presenter = presenter;
        this.wxId = wxId;
        this.merchantId = merchantId;
    }

    /**
     * Runs only when the Observable built by fromCallable is subscribed, so the query happens on
     * whatever thread performs that subscription.
     */
    @Override
    public FriendBean call() throws Exception {
        return AppDatabase.getInstance().getFriendDao()
                .findByWechatId(wxId, merchantId);
    }
}
