package com.brinetra.apollo.ui.moments.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.moments.ui.MomentsMessageAdapter;
import app.moments.ui.MomentsMessageFriendSelector;
import app.moments.ui.MomentsMessageListLoader;
import app.net.schedule.SchedulerTransformers;

import com.brinetra.apollo.base.BaseToolBarActivity;
import com.brinetra.apollo.bean.MomentsMessageBean;
import com.brinetra.apollo.dao.AppDatabase;
import com.wechatgj.app.R;

/**
 * 描述: 朋友圈新消息（新的点赞和评论）。点一条打开该条朋友圈。
 */
public class MomentsMessageActivity extends BaseToolBarActivity {

    public MomentsMessageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_moments_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("消息");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MomentsMessageAdapter(this, R.layout.item_moments_message);
        recyclerView.setAdapter(adapter);
        // The moment opens with the work phone it belongs to as the friend the list is shown for.
        adapter.setOnItemClickListener((a, view, position) -> {
            MomentsMessageBean bean = adapter.getItem(position);
            AppDatabase.getInstance().getFriendDao().observeGroupByPersonal(bean.getPersonalId())
                    .take(1)
                    .compose(SchedulerTransformers.ioToMainThread())
                    .subscribe(new MomentsMessageFriendSelector(this, bean));
        });
        // One read of the pending rows: the loader appends what it gets.
        AppDatabase.getInstance().getMomentsMessageDao().getPending()
                .take(1)
                .compose(SchedulerTransformers.ioToMainThread())
                .compose(SchedulerTransformers.bindToLifecycle(this))
                .subscribe(new MomentsMessageListLoader(this));
    }

    public static MomentsMessageAdapter getAdapter(MomentsMessageActivity a) {
        return a.adapter;
    }
}
