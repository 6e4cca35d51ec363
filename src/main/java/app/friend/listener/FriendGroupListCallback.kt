/*
 * Success callback that replaces the friend group list adapter's items with the received list.
 */
package app.friend.listener

import app.net.observer.SuccessObserver
import com.brinetra.apollo.bean.ExpandFriendLevelBean
import com.brinetra.apollo.ui.friend.ui.FriendGroupListFragment
import com.chad.library.adapter.base.entity.MultiItemEntity

class FriendGroupListCallback
constructor(private val fragment: FriendGroupListFragment) : SuccessObserver<List<MultiItemEntity>>() {
    override fun onSuccess(data: List<MultiItemEntity>?) {
        // The adapter lookup is null-safe, so a missing adapter skips both the replace and the
        // expand.
        FriendGroupListFragment.getAdapter(fragment)?.replaceData(data!!)
        // a single group with id 0 is expanded right away
        if (data!!.size == 1 && (data[0] as ExpandFriendLevelBean).groupId == 0) {
            FriendGroupListFragment.getAdapter(fragment)?.expand(0)
        }
    }
}
