/*
 * View callbacks for friend selection. The related-friends callback's first argument is nullable,
 * so implementations must handle an absent searched friend.
 */
package app.friend.view;

import androidx.annotation.Nullable;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.FriendBean;

import java.util.List;

public interface FriendSelectView extends DialogProvider {

    void showSearchError(String key);

    void showRelatedFriends(@Nullable FriendBean searchFriend, List<FriendBean> friend);
}
