package com.brinetra.apollo.base;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base.presenter.AbstractPresenter;
import app.base.view.PageView;
import app.chat.widget2.NLoadingView;

import com.brinetra.apollo.base.fragment.AbsRefreshFragment;
import com.brinetra.apollo.bean.Page;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Paging rules of the refresh list fragment: the first visible load asks for page 1, a full page moves
 * on to the next one and later pages append, and a failed first page empties the list and shows the
 * error that reloads page 1 on a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class AbsRefreshFragmentTest {

    @Test
    public void pagesAppendAndFirstPageErrorRetries() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListFragment fragment = new ListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(Collections.singletonList(1), fragment.requested);

        fragment.showPage(page(Arrays.asList("a", "b"), 2));
        fragment.showPage(page(Collections.singletonList("c"), 2));
        assertEquals(Arrays.asList("a", "b", "c"), fragment.getAdapter().getData());
        assertEquals(3, fragment.getPage());

        fragment.reload();
        fragment.showError(500, "网络错误");
        assertEquals(0, fragment.getAdapter().getData().size());
        NLoadingView error = (NLoadingView) fragment.getLoadingView();
        assertEquals("网络错误", error.textView.getText().toString());
        error.performClick();
        assertEquals(Arrays.asList(1, 1, 1), fragment.requested);
    }

    private static Page<String> page(List<String> list, int pageSize) {
        Page<String> page = new Page<>();
        page.setList(new ArrayList<>(list));
        page.setPageSize(pageSize);
        return page;
    }

    /** A list screen on the base: records the pages it is asked to load. */
    public static class ListFragment extends AbsRefreshFragment<AbstractPresenter<ListFragment, String>, ListFragment, String>
            implements PageView<String> {
        final List<Integer> requested = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.activity_common_refresh;
        }

        @Override
        public AbstractPresenter<ListFragment, String> createPresenter() {
            return new AbstractPresenter<ListFragment, String>(this) { };
        }

        @Override
        public void setupRecyclerView(RecyclerView recyclerView) {
        }

        @Override
        public void bindAdapter(BaseQuickAdapter<String, BaseViewHolder> adapter) {
        }

        @Override
        public void loadPage(int page) {
            requested.add(page);
        }

        @Override
        public int getLoadingType() {
            return 0;
        }

        @Override
        public String getEmptyText() {
            return "暂无数据";
        }

        @Override
        public BaseQuickAdapter<String, BaseViewHolder> createAdapter() {
            return new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(BaseViewHolder holder, String item) {
                    holder.setText(android.R.id.text1, item);
                }
            };
        }
    }
}
