/*
 * Searches the local database for friends and chat rooms that match a text, scoped to one personal
 * account, and hands the combined list to the choice view. Both queries run as Maybes on the io
 * scheduler and are zipped into one list of choice beans. The result is observed on the main
 * thread through ChooiceListCallback.
 */
package app.friend.presenter;

import app.base.BasePresenter;
import app.friend.view.ChoiceView;

import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.ChooiceBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.dao.AppDatabase;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ChooiceListPresenter extends BasePresenter<ChoiceView> {

    public ChooiceListPresenter(ChoiceView choiceView) {
        super(choiceView);
    }

    /**
     * With no selected friend, the personal id passed to both queries is 0.
     */
    public void loadChooiceList(String wechatId, FriendBean selectedFriend) {
        // zip waits for both queries; if either Maybe completes without a value, no list is
        // emitted at all.
        Maybe<List<ChooiceBean>> zipMaybe = Maybe.zip(Maybe.fromCallable(new Callable<List<FriendBean>>() {
            @Override
            public List<FriendBean> call() throws Exception {
                return AppDatabase.getInstance().getFriendDao().searchByTextAndPersonal(wechatId, selectedFriend != null ? selectedFriend.getPersonalId() : 0);
            }
        }), Maybe.fromCallable(new Callable<List<ChatRoomBean>>() {
            @Override
            public List<ChatRoomBean> call() throws Exception {
                return AppDatabase.getInstance().getChatRoomDao().searchRooms(wechatId, selectedFriend != null? selectedFriend.getPersonalId() : 0);
            }
        }), new BiFunction<List<FriendBean>, List<ChatRoomBean>, List<ChooiceBean>>() {
            @Override
            public List<ChooiceBean> apply(List<FriendBean> beans, List<ChatRoomBean> clusterBeans) throws Exception {
                List<ChooiceBean> chooiceBeans = new ArrayList<>();
                if (beans != null) {
                    for (FriendBean bean : beans) {
                        // Friends are wrapped with type 1 and added first, so they come before
                        // rooms. The types 1 and 2 match the viewType values of the customer and
                        // chat-room search providers.
                        chooiceBeans.add(new ChooiceBean(1, bean));
                    }
                }

                if (clusterBeans != null) {
                    // Example: 2 friends and 1 room give a list of three with types 1, 1, 2 in
                    // that order.
                    for (ChatRoomBean clusterBean : clusterBeans) {
                        chooiceBeans.add(new ChooiceBean(2, clusterBean));
                    }
                }
                return chooiceBeans;
            }
        });
        subscribe(zipMaybe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toObservable(), new ChooiceListCallback(this));
    }
}
