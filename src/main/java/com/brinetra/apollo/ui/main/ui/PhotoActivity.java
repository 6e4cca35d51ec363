/*
 * Shows the images whose paths arrive in the launching intent as a swipeable pager, opened at a
 * chosen index. initView reads the "data" path list, an optional "message" list and the
 * "extra_data" start index, then installs an inner adapter. For each page, the adapter builds a
 * ViewPagerFragment holding that page's path and, when a message list was supplied, the message at
 * the same index.
 */
package com.brinetra.apollo.ui.main.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brinetra.apollo.base.BaseToolBarActivity;
import com.brinetra.apollo.bean.Message;
import com.brinetra.apollo.widget.photoview.ViewPagerFragment;
import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseToolBarActivity
{

    public List<String> imagePaths = new ArrayList<>();
    public List<Message> messages;
    @Override
    public void initView(Bundle savedInstanceState)
    {
        setRightText("");
        imagePaths = getIntent().getStringArrayListExtra("data");
        // The list is cast unchecked from the serializable extra and stays null when the launcher
        // sent no "message" extra; getItem tests for that.
        messages = (List<Message>) getIntent().getSerializableExtra("message");

        // Page to open first; it falls back to the first page when the extra is absent.
        int position = getIntent().getIntExtra("extra_data", 0);

        ViewPager photoPager = findViewById(R.id.vertical_pager);
        photoPager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager()));
        photoPager.setCurrentItem(position);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_photo;
    }

    @Override
    public int getTitleRes()
    {
        return R.string.picture;
    }

    private class PhotoPagerAdapter extends FragmentStatePagerAdapter
    {

        public PhotoPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public int getCount()
        {
            // One page per image path, so the path list alone sets the page count.
            return imagePaths.size();
        }

        @Override
        public Fragment getItem(int i)
        {
            ViewPagerFragment pagerFragment = new ViewPagerFragment();
            pagerFragment.setImagePath(imagePaths.get(i));
            // Messages are read at the same index as the paths, so a supplied message list must
            // have at least as many entries as the path list, in the same order.
            if (messages != null)
            {
                pagerFragment.setMessage(messages.get(i));
            }

            return pagerFragment;
        }
    }
}
