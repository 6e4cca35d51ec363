package com.brinetra.apollo.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import app.ui.dialog.MenuAdapter;
import app.ui.dialog.MenuItem2;

import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的菜单：列出 MenuItem2，点一项由它的 MenuItemClickListener 关闭本菜单并处理。
 */
public class BottomMenuFragment extends AbstractFragment {

    public List<MenuItem2> menuItems = new ArrayList<>();

    public void setMenuItems(List<MenuItem2> menuItems) {
        this.menuItems = menuItems;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_menu, container, false);
    }

    @Override
    public void initView(View view) {
        // Each listener reports the item it belongs to.
        for (MenuItem2 item : menuItems) {
            if (item.getListener() != null) {
                item.getListener().item = item;
            }
        }
        ListView listView = view.findViewById(R.id.lv_menu);
        listView.setAdapter(new MenuAdapter(getContext(), menuItems));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
