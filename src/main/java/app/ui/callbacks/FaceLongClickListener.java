/*
 * Long-pressing a collected face opens a dialog asking whether to delete it. Confirming hands the
 * pressed position to FaceDeleteConfirmListener.
 */
package app.ui.callbacks;

import android.view.View;

import app.util.DialogUtils;

import com.brinetra.apollo.ui.main.ui.CollectFaceFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class FaceLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
    public final CollectFaceFragment fragment;

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        DialogUtils.showConfirmDialog(fragment.getContext()
                , "是否删除该表情？", new FaceDeleteConfirmListener(this, position));
        // Returning true consumes the long press, so it is not also handled as a normal click.
        return true;
    }

    public FaceLongClickListener(CollectFaceFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
