package com.brinetra.apollo.widget.search;

import static org.junit.Assert.assertEquals;

import app.chat.widget2.ContactItem;
import app.chat.widget2.sort.PinyinComparator;
import app.chat.widget2.sort.PinyinUtils;

import com.wechatgj.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The A-Z contact list rules: names are indexed by the first pinyin letter, rows sort A to Z with "#"
 * last, and the side bar finds the first row of a letter (or -1).
 */
@RunWith(RobolectricTestRunner.class)
public class SortAdapterTest {

    private static ContactItem<String> item(String name) {
        ContactItem<String> item = new ContactItem<>();
        item.setData(name);
        String pinyin = PinyinUtils.getPinyin(name);
        String first = pinyin.isEmpty() ? "" : pinyin.substring(0, 1).toUpperCase();
        item.setLetter(first.matches("[A-Z]") ? first : "#");
        return item;
    }

    @Test
    public void indexesSortsAndFindsLetters() {
        assertEquals("zhangsan", PinyinUtils.getPinyin("张三"));
        List<ContactItem<String>> items = new ArrayList<>();
        items.add(item("张三"));
        items.add(item("123"));
        items.add(item("李四"));
        items.add(item("Lucy"));
        Collections.sort(items, new PinyinComparator());
        List<String> names = new ArrayList<>();
        for (ContactItem<String> item : items) {
            names.add(item.getData());
        }
        assertEquals(List.of("李四", "Lucy", "张三", "123"), names);

        SortAdapter<String> adapter = new SortAdapter<>(R.layout.item_sort);
        adapter.setNewData(items);
        assertEquals(0, adapter.getPositionForLetter('l'));
        assertEquals(2, adapter.getPositionForLetter('Z'));
        assertEquals(-1, adapter.getPositionForLetter('B'));
    }
}
