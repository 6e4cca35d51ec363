/*
 * Shows a contact's tags in two linked views: a flow layout of tags already added, ending in an
 * add entry, and an expandable list of tag groups filled by the presenter. init reads two ids from
 * the intent and asks the presenter for the groups. showTagList then fills the shared tags list,
 * builds the list adapter and afterwards the flow adapter. Later view callbacks edit tags,
 * selectedTag and the first group whose type is 1 in place, then refresh both adapters. New tag
 * names come back from EditActivity under request code 1, and listener classes reach state and the
 * presenter through the static accessors at the end.
 */
package com.brinetra.apollo.ui.friend.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.friend.listener.LabelFlowAdapter;
import app.friend.listener.LabelItemClickListener;
import app.friend.listener.LabelMenuItemListener;
import app.friend.presenter.TagPresenter;
import app.friend.view.GroupTagView;
import app.chat.widget2.BubblePopup;
import app.chat.widget2.flow.CheckableView;
import app.chat.widget2.flow.FlowAdapter;
import app.storage.throttle.ClickThrottle;
import app.util.PermissionChecker;
import app.util.RxBus;
import app.util.ToastUtils;

import com.brinetra.apollo.base.BMVPActivity;
import com.brinetra.apollo.bean.ExpandLevelBean;
import com.brinetra.apollo.bean.GroupTagBean;
import com.brinetra.apollo.bean.Page;
import com.brinetra.apollo.bean.TagBean;
import com.brinetra.apollo.bean.event.TagEvent;
import com.brinetra.apollo.ui.friend.adapter.LabelsAdapter;
import com.brinetra.apollo.ui.main.ui.EditActivity;
import com.brinetra.apollo.widget.LoadingView;
import com.brinetra.apollo.widget.flowlayout.TagFlowLayout;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 标签
 */

public class LabelActivity extends BMVPActivity<TagPresenter> implements GroupTagView {
    @BindView(R.id.fl_added)
    public TagFlowLayout mFlAdded;
    @BindView(R.id.sv_added)
    public ScrollView mSvAdded;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.loading)
    public LoadingView loadingView;

    public long dataId;
    public long extraDataId;
    /**
     * Tags shown in the flow layout. The entry carrying addTagId is appended last in showTagList
     * and stays last because every later insert goes to index 0; showTagUpdate relies on that.
     */
    public List<TagBean> tags = new ArrayList<>();
    public FlowAdapter<TagBean> tagAdapter;
    public LayoutInflater inflater;
    /**
     * Tag last tapped in the flow layout, or set by listeners through setSelectedTag;
     * showTagUpdate and showTagMenu act on it without checking for null.
     */
    public TagBean selectedTag;
    public LabelsAdapter labelsAdapter;
    /**
     * Runs the delayed scroll posted by showTagUpdate; cleared and nulled in onDestroy.
     */
    public Handler handler;
    /**
     * Id given to the trailing add entry; a tap on an entry with this id opens the editor instead
     * of a menu.
     */
    public int addTagId = -10001;
    @Override
    public int getTitleRes() {
        return R.string.friend_label;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setupToolbarTitle("");
        handler = new Handler();
        // Both ids default to 0 when absent. loadGroupTags takes extraDataId first, while
        // createTag and removeTag take dataId first.
        dataId = getIntent().getLongExtra("data", 0);
        extraDataId = getIntent().getLongExtra("extra_data", 0);
        presenter.loadGroupTags(extraDataId, dataId);
        inflater = LayoutInflater.from(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    public TagPresenter createPresenter() {
        return new TagPresenter(this);
    }

    public final void onReady() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is used by both launches of EditActivity, the flow layout's add entry
            // and the toolbar button, so either path ends in createTag with the text returned as
            // result_string.
            switch (requestCode) {
                case 1:
                    String tag = data.getStringExtra("result_string");
                    //添加标签
                    presenter.createTag(dataId, extraDataId, tag);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed scroll from showTagUpdate so it cannot run after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    public final void setupFlowLayout() {
        tagAdapter = new LabelFlowAdapter(this, tags);
        mFlAdded.setAdapter(tagAdapter);
        // Every branch returns true, so the tap is always consumed by this listener.
        mFlAdded.setOnTagClickListener((view, position, parent) -> {
            // A tap that ClickThrottle flags for this view id is swallowed without changing
            // selectedTag.
            if (ClickThrottle.shouldThrottle(view.getId())) {
                return true;
            }
            selectedTag = tags.get(position);
            // The add entry opens the editor as a dialog with a 100-character limit; the result
            // lands in onActivityResult.
            if (selectedTag.getTagId() == addTagId) {
                Intent intent = new Intent(LabelActivity.this, EditActivity.class);
                intent.setClass(LabelActivity.this, EditActivity.class);
                intent.putExtra("request_title", "");
                intent.putExtra("request_is_show_dialog", true);
                intent.putExtra("request_hint", "你的标签");
                intent.putExtra("request_show_header_hint", false);
                intent.putExtra("request_max_length", 100);
                startActivityForResult(intent, 1);
            } else {
                if (selectedTag.getHas() == 1) {//本地添加过
                    ((CheckableView) view).setChecked(true);
                    showTagMenu(view, position);
                } else {
                    // Tags whose has flag is not 1 go straight to presenter.removeTag, with no
                    // menu shown.
                    presenter.removeTag(dataId, selectedTag);
                }
            }
            return true;
        });
    }

    /**
     * Called from showTagList with the field tags as addedTags. The list is rebuilt from datas
     * each time, and only the first row is expanded when data exists.
     */
    public final void setupRecyclerView(List<MultiItemEntity> datas, List<TagBean> addedTags) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        labelsAdapter = new LabelsAdapter(this, addedTags);
        mRecyclerView.setAdapter(labelsAdapter);
        labelsAdapter.setOnTagClickListener(new LabelItemClickListener(this));
        labelsAdapter.setNewData(datas);
        if (!labelsAdapter.getData().isEmpty()) {
            labelsAdapter.expand(0);//默认第一个展开
        }
    }

    @Override
    public void showTagList(List<MultiItemEntity> datas) {
        //没有标签可选
        if (datas == null || datas.isEmpty()) {
            loadingView.showEmpty("没有可用的标签", R.mipmap.common_empty_img);
            return;
        }//遍历已经添加过的标签
        // Collects every tag flagged has == 1 from the first sub-item of each group, skipping
        // groups whose sub-item list is null. The local tags inside the loop shadows the field,
        // hence this.tags for the target.
        for (MultiItemEntity data : datas) {
            if (data instanceof ExpandLevelBean) {
                ExpandLevelBean group = (ExpandLevelBean) data;
                List<GroupTagBean> subItems = (List) group.getSubItems();
                if (subItems != null) {
                    List<TagBean> tags = ((GroupTagBean) group.getSubItem(0)).getTags();
                    for (TagBean tag : tags) {
                        if (tag.getHas() == 1) {//本地添加过
                            this.tags.add(tag);
                        }
                    }
                }
            }
        }
        //需要在最后添加添加
        TagBean addTag = new TagBean();
        addTag.setTagId(addTagId);
        this.tags.add(addTag);
        // The list adapter is set up first; taps in the flow layout lead to showTagMenu, which
        // reads labelsAdapter.
        setupRecyclerView(datas, this.tags);
        setupFlowLayout();
        onReady();
        setToolbarColor(R.color.colorPrimary);
        // The toolbar add button appears only with the tag-add permission and opens the same
        // editor under request code 1.
        if (PermissionChecker.getInstance().hasPermission("im_app_client_msg_friends_tag_add")) {
            setRightText("添加", v -> {//添加标签
                Intent intent = new Intent(LabelActivity.this, EditActivity.class);
                intent.setClass(LabelActivity.this, EditActivity.class);
                intent.putExtra("request_title", "");
                intent.putExtra("request_is_show_dialog", true);
                intent.putExtra("request_hint", "你的标签");
                intent.putExtra("request_show_header_hint", false);
                intent.putExtra("request_max_length", 100);
                startActivityForResult(intent, 1);
            });
        }
    }

    /**
     * Merges one loaded page into a group's tags, keeping a load-more marker with id -1 as the
     * last entry while more pages remain. It then updates and expands the matching list row and
     * bumps the group's tmpPageIndex.
     */
    @Override
    public void showGroupTags(GroupTagBean groupTag, Page<TagBean> page) {
        TagBean loadTag = new TagBean();
        loadTag.setTagId(-1);
        loadTag.setTagName("加载更多...");
        if (groupTag.getTags() == null || groupTag.getTags().isEmpty()) {
            groupTag.setTags(new ArrayList<>());
            groupTag.getTags().add(loadTag);
        }//移除加载更多标签
        // The last entry is dropped as the previous page's marker. When the list was empty, the
        // marker was just added here, so this leaves an empty list.
        groupTag.getTags().remove(groupTag.getTags().size() - 1);
        //添加真实的标签
        groupTag.getTags().addAll(page.getList());
        //判断是否需要显示查看更多
        boolean hasMore = page.getPageIndex() * page.getPageSize() < page.getTotalCount();
        // Example: pageIndex 2, pageSize 20, totalCount 45 gives 40 < 45, so the marker is
        // re-added. With totalCount 40, 40 < 40 is false and no marker is added.
        if (hasMore) {
            groupTag.getTags().add(loadTag);
        }
        List<MultiItemEntity> items = labelsAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            MultiItemEntity item = items.get(i);
            if (item instanceof ExpandLevelBean) {
                ExpandLevelBean group = (ExpandLevelBean) item;
                GroupTagBean groupItem = (GroupTagBean) group.getSubItem(0);
                // Only the first row whose group id matches is updated and expanded. tmpPageIndex
                // below still advances even when no row matched.
                if (groupItem.getGroupId() == groupTag.getGroupId()) {
                    // The count leaves out the load-more entry when one was appended.
                    group.setCount(groupTag.getTags().size() - (hasMore ? 1 : 0));
                    labelsAdapter.expand(i);
                    break;
                }
            }
        }
        //store page index
        groupTag.setTmpPageIndex(groupTag.getTmpPageIndex() + 1);
        labelsAdapter.notifyDataSetChanged();
    }

    /**
     * A newly created tag is marked added and put at the front of the flow list, ahead of the add
     * entry. It is also put at the front of the tag list of the first group whose type is 1, and
     * that list is created when null.
     */
    @Override
    public void showTag(TagBean tag) {
        tag.setHas(1);
        this.tags.add(0, tag);
        tagAdapter.notifyDataChanged();
        List<MultiItemEntity> items = labelsAdapter.getData();
        for (MultiItemEntity item : items) {
            if (item instanceof ExpandLevelBean) {
                ExpandLevelBean itemBean = (ExpandLevelBean) item;
                GroupTagBean groupItem = (GroupTagBean) itemBean.getSubItem(0);
                if (groupItem.getGroupType() == 1) {
                    List<GroupTagBean> groupTagAll = (List) itemBean.getSubItems();
                    if (groupTagAll != null && !groupTagAll.isEmpty()) {
                        GroupTagBean groupTag = groupTagAll.get(0);
                        List<TagBean> groupTags = groupTag.getTags();
                        if (groupTags == null) {
                            groupTag.setTags(new ArrayList<>());
                            groupTags = groupTag.getTags();
                        }
                        groupTags.add(0, tag);
                    }
                    // Only the first type-1 group is touched; the list refreshes only when such a
                    // group exists.
                    labelsAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void showTagEmpty(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onTagError(int message, String log) {
        ToastUtils.showToast(this, log);
    }

    @Override
    public void showTagTip(String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * Shows the message and repaints both adapters from their current data, without changing any
     * tag.
     */
    @Override
    public void showTagFailure(String message) {
        ToastUtils.showToast(this, message);
        tagAdapter.notifyDataChanged();
        labelsAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles a tag in the flow list by id: the first match is removed, or, when absent, the tag
     * is inserted at the front. Then it flips the has flag of the same id in the first type-1
     * group. Example: id 7 is present in tags and has has 1 in the group, so it leaves the flow
     * list and the group copy becomes 0.
     */
    @Override
    public void removeTag(TagBean tag) {
        List<MultiItemEntity> items = labelsAdapter.getData();
        boolean hasRemoved = false;
        for (int i = 0; i < tags.size(); i++) {
            TagBean localTag = tags.get(i);
            if (localTag.getTagId() == tag.getTagId()) {
                hasRemoved = true;
                tags.remove(i);
                break;
            }
        }
        //不存在于已有的直接添加
        if (!hasRemoved) {
            tags.add(0, tag);
        }
        tagAdapter.notifyDataChanged();
        //切换组类型为1的标签集中对应标签的状态
        for (MultiItemEntity item : items) {
            if (item instanceof ExpandLevelBean) {
                ExpandLevelBean expandLevelBean = (ExpandLevelBean) item;
                GroupTagBean groupTagBean = (GroupTagBean) expandLevelBean.getSubItem(0);
                // Groups of other types are skipped. The first type-1 group ends the search on
                // every path, whether or not the id was found.
                if (groupTagBean.getGroupType() != 1) {
                    continue;
                }
                List<GroupTagBean> groupTagAll = (List) expandLevelBean.getSubItems();
                if (groupTagAll == null || groupTagAll.isEmpty()) {
                    break;
                }
                List<TagBean> groupTags = groupTagAll.get(0).getTags();
                if (groupTags == null) {
                    break;
                }
                for (TagBean localTag : groupTags) {
                    if (localTag.getTagId() == tag.getTagId()) {
                        localTag.setHas(localTag.getHas() == 1 ? 0 : 1);
                        labelsAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Removes the first tag with this id from the first type-1 group's list and then shows the
     * message; the flow list is not changed here.
     */
    @Override
    public void showTagResult(TagBean tag, String message) {
        //从组类型为1的标签集中删除
        List<MultiItemEntity> items = labelsAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            MultiItemEntity item = items.get(i);
            if (item instanceof ExpandLevelBean) {
                ExpandLevelBean itemBean = (ExpandLevelBean) item;
                GroupTagBean groupItem = (GroupTagBean) itemBean.getSubItem(0);
                if (groupItem.getGroupType() == 1) {
                    List<GroupTagBean> groupTagAll = (List) itemBean.getSubItems();
                    if (groupTagAll == null || groupTagAll.isEmpty()) {
                        break;
                    }
                    List<TagBean> groupTags = groupTagAll.get(0).getTags();
                    if (groupTags == null) {
                        break;
                    }
                    for (int j = 0; j < groupTags.size(); j++) {
                        if (groupTags.get(j).getTagId() == tag.getTagId()) {
                            groupTags.remove(j);
                            labelsAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                }
            }
        }
        ToastUtils.showToast(this, message);
    }

    /**
     * Acts on selectedTag, not on the tag argument. When its flag becomes 1, it goes to the front
     * of the flow list and the scroll view is moved to the bottom after 150 ms. When the flag
     * becomes 0, it is removed by equality. Both paths then post a TagEvent with the updated list.
     */
    @Override
    public void showTagUpdate(String message, TagBean tag) {
        //切换选中标签的同步状态
        selectedTag.setHas(selectedTag.getHas() == 0 ? 1 : 0);
        if (selectedTag.getHas() == 1) {
            tags.add(0, selectedTag);
            tagAdapter.notifyDataChanged();
            // The scroll runs through handler, so onDestroy can cancel it.
            handler.postDelayed(() -> mSvAdded.fullScroll(View.FOCUS_DOWN), 150);
        } else {
            //自己标签集删除
            tags.remove(selectedTag);
            tagAdapter.notifyDataChanged();
        }
        labelsAdapter.notifyDataSetChanged();
        List<TagBean> addTags = new ArrayList<>();
        // Example: tags [A, B, add] has size 3, the loop stops at i < 2, and the event carries [A,
        // B].
        for (int i = 0; i < tags.size() - 1; i++) {//不包含添加按钮
            addTags.add(tags.get(i));
        }
        //发送标签变更事件
        RxBus.getInstance().post(new TagEvent(addTags));
    }

    @Override
    public void onTagUpdateError(int message, String log) {
        ToastUtils.showToast(this, log);
    }

    //显示主菜单
    public final void showTagMenu(View view, int position) {
        //准备数据
        List<String> menus = new ArrayList<>();
        // Builds the popup entries for selectedTag from two lookups: the group holding its id and
        // the tag list of the first type-1 group. belongGroup and hasChecked then go to
        // LabelMenuItemListener along with the entries.
        List<MultiItemEntity> items = labelsAdapter.getData();
        List<TagBean> groupTags = null;
        //这个位置判断标签所在的组群
        ExpandLevelBean belongGroup = null;
        // The inner break leaves only the tag loop, so when the id appears in several groups, the
        // last one scanned becomes belongGroup.
        for (int i = 0; i < items.size(); i++) {
            MultiItemEntity item = items.get(i);
            if (item instanceof ExpandLevelBean) {
                ExpandLevelBean itemBean = (ExpandLevelBean) item;
                for (TagBean tagBean : ((GroupTagBean) itemBean.getSubItem(0)).getTags()) {
                    if (tagBean.getTagId() == selectedTag.getTagId()) {
                        //当前的标签组
                        belongGroup = itemBean;
                        break;
                    }
                }
            }
        }
        //再查找组类型为1的标签集
        for (MultiItemEntity item : items) {
            if (item instanceof ExpandLevelBean) {
                ExpandLevelBean itemBean = (ExpandLevelBean) item;
                GroupTagBean groupItem = (GroupTagBean) itemBean.getSubItem(0);
                // Only the first type-1 group is read; groupTags stays null when its sub-item list
                // is null or empty.
                if (groupItem.getGroupType() == 1) {
                    List<GroupTagBean> groupTagAll = (List) itemBean.getSubItems();
                    if (groupTagAll != null && !groupTagAll.isEmpty()) {
                        groupTags = groupTagAll.get(0).getTags();
                    }
                    break;
                }
            }
        }
        boolean hasChecked = false;
        if (groupTags != null) {
            // Tags are matched by name. A sync toggle is added only when the id also matches, but
            // any name match sets hasChecked and suppresses the default sync entry below. Example:
            // selected "A" with id 5, and the group holds "A" id 5 with has 1, which gives the
            // cancel-sync entry and hasChecked true.
            for (TagBean tag : groupTags) {
                if (selectedTag.getTagName().equals(tag.getTagName())) {
                    //标签存在的情况下需要判断是否需要有取消
                    if (selectedTag.getTagId() == tag.getTagId()) {
                        if (tag.getHas() == 1) {
                            menus.add("取消同步微信");
                        } else {
                            menus.add("同步微信");
                        }
                    }
                    hasChecked = true;
                }
            }
        }
        if (!hasChecked) {//同名标签不存在时显示同步
            menus.add("同步微信");
        }
        //组类型为1时可删除，否则为取消
        ExpandLevelBean mineGroup = (ExpandLevelBean) belongGroup;
        GroupTagBean mineGroupTag = (GroupTagBean) mineGroup.getSubItem(0);
        // A tag whose group has type 1 gets a delete entry only with the delete permission; tags
        // in any other group get a cancel entry.
        if (mineGroupTag.getGroupType() == 1) {
            if (PermissionChecker.getInstance().hasPermission("im_app_client_msg_friends_tag_del")) {//需要判断是否有删除的操作
                menus.add("删除");
            }
        } else {
            menus.add("取消");
        }
        BubblePopup popup = new BubblePopup(this);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The anchor x is the view's horizontal centre on screen; for example, left 100 and width
        // 60 give 130. The y value is its top edge.
        int x = location[0];
        popup.show(view, position, x + view.getWidth() / 2, location[1], menus, new LabelMenuItemListener(this, menus, belongGroup, hasChecked));
    }

    // 供外部回调类访问
    public static long getDataId(LabelActivity activity) {
        return activity.dataId;
    }

    public static long getExtraDataId(LabelActivity activity) {
        return activity.extraDataId;
    }

    public static LayoutInflater getInflater(LabelActivity activity) {
        return activity.inflater;
    }

    public static int getAddTagId(LabelActivity activity) {
        return activity.addTagId;
    }

    public static TagBean getSelectedTag(LabelActivity activity) {
        return activity.selectedTag;
    }

    public static void setSelectedTag(LabelActivity activity, TagBean tag) {
        activity.selectedTag = tag;
    }

    public static void showTagMenu(LabelActivity activity, View view, int position) {
        activity.showTagMenu(view, position);
    }

    public static TagPresenter getPresenter(LabelActivity activity) {
        return activity.presenter;
    }

    /**
     * This and every following presenter accessor return the same presenter field as getPresenter.
     */
    public static TagPresenter getPresenterForAddTag(LabelActivity activity) {
        return activity.presenter;
    }

    public static TagPresenter getPresenterForCancel(LabelActivity activity) {
        return activity.presenter;
    }

    public static TagPresenter getPresenterForCancelSync(LabelActivity activity) {
        return activity.presenter;
    }

    public static TagPresenter getPresenterForDeleteGroupTag(LabelActivity activity) {
        return activity.presenter;
    }

    public static TagPresenter getPresenterForDeleteTag(LabelActivity activity) {
        return activity.presenter;
    }

    public static TagPresenter getPresenterForEnableSync(LabelActivity activity) {
        return activity.presenter;
    }

    public static TagPresenter getPresenterForGroupClick(LabelActivity activity) {
        return activity.presenter;
    }

    public static TagPresenter getPresenterForSyncTag(LabelActivity activity) {
        return activity.presenter;
    }

    public static TagPresenter getPresenterForTagClick(LabelActivity activity) {
        return activity.presenter;
    }
}
