/*
 * Handles a tap on a collected face. If the fragment has a callback set, the item at the tapped
 * adapter position is passed to it; if not, the tap does nothing. The item is cast to FaceBean, so
 * the adapter has to hold FaceBean items.
 */
package app.ui.callbacks;

import android.view.View;

import app.emoji.Callback;

import com.brinetra.apollo.bean.FaceBean;
import com.brinetra.apollo.ui.main.ui.CollectFaceFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CollectFaceItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CollectFaceFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Callback callback = CollectFaceFragment.getCallback(fragment);
        if (callback != null) {
            Object item = CollectFaceFragment.getAdapter(fragment).getItem(position);
            callback.accept((FaceBean) item);
        }
    }

    public CollectFaceItemClickListener(CollectFaceFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
