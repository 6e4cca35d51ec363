/*
 * RxJava flatMap function that pairs a list of friends with the local records that match their
 * personal ids. It collects each friend's personal id, takes the first result of the DAO query and
 * emits one RxResult holding the input list at index 0 and the lookup result at index 1.
 */
package app.chat.presenter;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.RxResult;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class FriendIdsMapper<T, R> implements Function {

    /**
     * Shared instance used by FriendPresenter.loadFriendsByIds.
     */
    public static final FriendIdsMapper mapper = new FriendIdsMapper<>();

    public final Observable<RxResult<List<FriendBean>>> apply(List<FriendBean> friendBeans) {
        ArrayList<Long> ids = new ArrayList<>();
        for (FriendBean friendBean : friendBeans) {
            ids.add(Long.valueOf(friendBean.getPersonalId()));
        }
        // blockingFirst holds the calling thread until the query emits its first value.
        List personalFriends = (List) AppDatabase.getInstance().friendDao().observeByPersonalIds(ids).blockingFirst();
        return Observable.just(new RxResult(new List[]{friendBeans, personalFriends}));
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }

}
