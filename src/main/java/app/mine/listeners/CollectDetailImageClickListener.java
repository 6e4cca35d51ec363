/*
 * Opens the photo viewer for the collected item shown in a CollectDetailActivity when its image is
 * tapped. The item's URL is read through the activity's static accessor and passed as a
 * one-element list under "data", with 0 under "extra_data".
 */
package app.mine.listeners;

import android.content.Intent;
import android.view.View;

import com.brinetra.apollo.ui.main.ui.PhotoActivity;
import com.brinetra.apollo.ui.mine.ui.CollectDetailActivity;

import java.util.ArrayList;

public class CollectDetailImageClickListener implements View.OnClickListener {
    public final CollectDetailActivity activity;

    public CollectDetailImageClickListener(CollectDetailActivity collectDetailActivity) {
        this.activity = collectDetailActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, PhotoActivity.class);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(CollectDetailActivity.getCollectBean(this.activity).getCommon().getUrl());
        intent.putStringArrayListExtra("data", arrayList);
        intent.putExtra("extra_data", 0);
        this.activity.startActivity(intent);
    }
}
