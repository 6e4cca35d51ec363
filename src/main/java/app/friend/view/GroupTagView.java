/*
 * View callbacks for group tags. A group tag bean arrives together with a page of tags. There are
 * single-tag show, result, update and removal callbacks, and a flat list of multi-type adapter
 * items. Errors, tips and empty states come as plain strings or paired with an int code.
 */
package app.friend.view;

import app.base.DialogProvider;

import com.brinetra.apollo.bean.GroupTagBean;
import com.brinetra.apollo.bean.Page;
import com.brinetra.apollo.bean.TagBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public interface GroupTagView extends DialogProvider {

    void showGroupTags(GroupTagBean groupTagBean, Page<TagBean> tagBeanPage);

    void showTag(TagBean tagBean);

    void showTagResult(TagBean tagBean, String s);

    void showTagUpdate(String action, TagBean tagBean);

    void onTagError(int eroor, String message);

    void removeTag(TagBean tagBean);

    void onTagUpdateError(int code, String s);

    void showTagTip(String s);

    void showTagFailure(String message);

    void showTagList(List<MultiItemEntity> items);

    void showTagEmpty(String s);

}
