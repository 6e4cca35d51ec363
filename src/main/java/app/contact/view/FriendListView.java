/*
 * Screen contract for the friend list. It has separate outputs for full lists and for search
 * results, each either as friend beans or as multi-type adapter items, plus message and loading
 * control.
 */
package app.contact.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.FriendBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public interface FriendListView extends DialogProvider {
    void showMessage(String message);

    void showFriends(List<? extends FriendBean> datas);

    void showItems(List<? extends MultiItemEntity> datas);

    void showSearchResult(List<? extends FriendBean> datas);

    void showSearchItems(List<? extends MultiItemEntity> datas);

    void hideLoading();
}
