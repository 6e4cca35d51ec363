/*
 * Opens the photo viewer for the image of one group send record. The record is fixed at
 * construction, so each row gets its own listener. The image URL from the record's common message
 * is sent as a one-element list under both "data" and "extra_data".
 */
package app.mine.listeners;

import android.content.Intent;
import android.view.View;

import com.brinetra.apollo.bean.CommonMessageBean;
import com.brinetra.apollo.bean.GroupSendRecordBean;
import com.brinetra.apollo.ui.main.ui.PhotoActivity;
import com.brinetra.apollo.ui.mine.ui.GroupSendRecordActivity;

import java.util.ArrayList;

public final class GroupSendRecordImageClickListener implements View.OnClickListener {
    public final GroupSendRecordActivity owner;
    public final GroupSendRecordBean bean;

    @Override
    public final void onClick(View view) {
        ArrayList<String> arrayList = new ArrayList<>();
        CommonMessageBean commonMessageBean = bean.getCommon();
        // A record without a common message throws NullPointerException here instead of opening
        // the viewer.
        if (commonMessageBean == null)
            kotlin.jvm.internal.Intrinsics.throwNpe();
        arrayList.add(commonMessageBean.getUrl());
        Intent intent = new Intent(owner, PhotoActivity.class);
        intent.putStringArrayListExtra("data", arrayList);
        intent.putExtra("extra_data", arrayList);
        owner.startActivity(intent);
    }

    public GroupSendRecordImageClickListener(GroupSendRecordActivity owner, GroupSendRecordBean groupSendRecordBean) {
        this.owner = owner;
        this.bean = groupSendRecordBean;
    }
}
