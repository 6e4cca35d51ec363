/*
 * On a StoreMemberEvent, calls MineFragment.updateStoreInfoOf to refresh the fragment's store
 * information; the members carried by the event are not read here.
 */
package app.mine.listeners;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.event.StoreMemberEvent;
import com.brinetra.apollo.ui.mine.ui.MineFragment;

public final class StoreMemberEventHandler extends SafeObserver<StoreMemberEvent> {

    public final MineFragment fragment;

    public StoreMemberEventHandler(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public void accept(StoreMemberEvent sourceChangeEvent) {
        MineFragment.updateStoreInfoOf(fragment);
    }
}
