package com.brinetra.apollo.ui.moments.ui;

import android.os.Bundle;

import com.brinetra.apollo.base.BaseToolBarActivity;
import com.brinetra.apollo.bean.FriendBean;
import com.wechatgj.app.R;

/**
 * 描述: 一个托管账号（或其中一条）的朋友圈。页面主体是 MomentsFragment，它读取本页的
 * data（FriendBean）、extra_data（MomentsQuery）和 moments_data（FriendBean）。
 */
public class MomentsActivity extends BaseToolBarActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_moments;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        FriendBean friend = getIntent().getParcelableExtra("data");
        setTitleText(friend == null ? "朋友圈" : friend.getShowName());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, new MomentsFragment())
                    .commit();
        }
    }
}
