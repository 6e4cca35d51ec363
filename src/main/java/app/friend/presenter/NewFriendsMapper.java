/*
 * Turns the local friend list into a new-friends request. It collects each entry's personal id, in
 * list order with duplicates kept, asks the API for new friends of those ids, and unwraps the
 * result. An empty input list skips the API and yields an error observable carrying an
 * ApiException with code -1.
 */
package app.friend.presenter;

import app.net.ApiClient;
import app.network.error.ApiException;
import app.net.transform.ResponseTransformers;

import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.NewFriendBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class NewFriendsMapper<T, R> implements Function<List<FriendBean>, Observable<List<NewFriendBean>>> {

    /**
     * This is the shared instance used as the flatMap function in
     * NewFriendPresenter.loadNewFriends. It holds no state.
     */
    public static final NewFriendsMapper INSTANCE = new NewFriendsMapper();

    public final Observable<List<NewFriendBean>> apply(List<FriendBean> allOwner) {
        ArrayList<Long> arrayList = new ArrayList<>();
        for (FriendBean item : allOwner) {
            arrayList.add(item.getPersonalId());
        }
        if (allOwner.isEmpty()) {
            return Observable.error(new ApiException(-1, "账号未关联微信"));
        }
        return ApiClient.getApi()
                .getNewFriendList(arrayList)
                .compose(ResponseTransformers.resultTransformer());
    }
}
