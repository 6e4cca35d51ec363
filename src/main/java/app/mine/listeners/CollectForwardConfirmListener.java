/*
 * Confirms forwarding a collected item from a CollectActivity list back to the screen that started
 * it. It looks up the item at the stored position in the activity's adapter. An item of collection
 * type 49 whose file has type 5 is refused with a toast. Any other item is returned as a
 * Parcelable under "result_collect" with result code -1, and the activity then finishes. The
 * adapter is fetched again before each check, so every fetch has its own null test.
 */
package app.mine.listeners;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.brinetra.apollo.bean.CollectBean;
import com.brinetra.apollo.bean.MsgFileBean;
import com.brinetra.apollo.ui.mine.ui.CollectActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.dialog.ConfirmDialog.ClickCallback;
import app.util.ToastUtils;

public final class CollectForwardConfirmListener implements ClickCallback {
    /**
     * The item click listener that created this callback; its activity field supplies the
     * CollectActivity.
     */
    public final CollectItemClickListener2 owner;
    /**
     * Adapter position captured when the item was tapped, used for every lookup below.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        // Each kotlin.jvm.internal.Intrinsics.throwNpe() with no arguments runs only when the adapter or item is null. Any
        // change must keep that behaviour in place before the value is dereferenced.
        BaseQuickAdapter mAdapter = CollectActivity.getAdapter(owner.activity);
        if (mAdapter == null)
            kotlin.jvm.internal.Intrinsics.throwNpe();
        Object obj = mAdapter.getItem(position);
        if (obj == null)
            kotlin.jvm.internal.Intrinsics.throwNpe();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(obj, "mAdapter!!.getItem(position)!!");
        // Only items of collection type 49 go through the file checks; every other item goes
        // straight to the result.
        if (((CollectBean) obj).getCollectionType() == 49) {
            BaseQuickAdapter mAdapter2 = CollectActivity.getAdapter(owner.activity);
            if (mAdapter2 == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            Object fileObj = mAdapter2.getItem(position);
            if (fileObj == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fileObj, "mAdapter!!.getItem(position)!!");
            // A type-49 item without a file skips the type test and is returned like any other
            // item.
            if (((CollectBean) fileObj).getFile() != null) {
                BaseQuickAdapter mAdapter3 = CollectActivity.getAdapter(owner.activity);
                if (mAdapter3 == null)
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                Object fileObj2 = mAdapter3.getItem(position);
                if (fileObj2 == null)
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fileObj2, "mAdapter!!.getItem(position)!!");
                MsgFileBean fileBean = ((CollectBean) fileObj2).getFile();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fileBean, "mAdapter!!.getItem(position)!!.file");
                // File type 5 blocks sending: a toast is shown, no result is set and the activity
                // stays open.
                if (fileBean.getType() == 5) {
                    ToastUtils.showToast(owner.activity, "此消息不支持发送");
                    return;
                }
            }
        }
        Intent intent = new Intent();
        BaseQuickAdapter mAdapter4 = CollectActivity.getAdapter(owner.activity);
        if (mAdapter4 == null)
            kotlin.jvm.internal.Intrinsics.throwNpe();
        intent.putExtra("result_collect", (Parcelable) mAdapter4.getItem(position));
        // -1 is Activity.RESULT_OK, so the caller's onActivityResult receives the item under
        // "result_collect".
        owner.activity.setResult(-1, intent);
        owner.activity.finish();
    }

    public CollectForwardConfirmListener(CollectItemClickListener2 collectItemClickListener2, int i) {
        this.owner = collectItemClickListener2;
        this.position = i;
    }
}
