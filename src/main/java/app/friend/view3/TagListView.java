/*
 * Callbacks for receiving a loaded tag list and a code-tagged tag-operation result.
 */
package app.friend.view3;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.TagBean;

import java.util.List;

public interface TagListView extends DialogProvider {
    void onTagResult(int i, String str);

    void onTagsLoaded(List<? extends TagBean> list);
}
