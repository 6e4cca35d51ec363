/*
 * Drives the tag screens. Each method calls one tag endpoint, applies resultTransformer or
 * responseTransformer(false), then ioToMainThread, and hands the outcome to its own callback. Most
 * methods go through subscribeWithDialog with a dialog from createCancelableDialog(false).
 * loadGroupTags instead creates the dialog separately, subscribes with subscribe2, and builds an
 * expandable tree with one ExpandLevelBean per tag group.
 */
package app.friend.presenter;

import app.base.BasePresenter;
import app.friend.view.GroupTagView;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;

import com.brinetra.apollo.bean.ExpandLevelBean;
import com.brinetra.apollo.bean.GroupTagBean;
import com.brinetra.apollo.bean.TagBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class TagPresenter extends BasePresenter<GroupTagView> {

    public TagPresenter(GroupTagView mvpView) {
        super(mvpView);
    }

    public void loadGroupTags(long value1, long value2) {
        view.createCancelableDialog(false);
        // Here the tree-building flatMap comes after ioToMainThread, so it sits downstream of that
        // transformer, unlike the mapping in ChatPresenter.
        subscribe2(ApiClient.getApi()
                .getFriendAllTags(value1, value2)
                .compose(ResponseTransformers.resultTransformer())
                .compose(SchedulerTransformers.ioToMainThread())
                .flatMap(new Function<List<GroupTagBean>, ObservableSource<List<MultiItemEntity>>>() {

                    @Override
                    public ObservableSource<List<MultiItemEntity>> apply(List<GroupTagBean> ab) {
                        List<MultiItemEntity> res = new ArrayList();
                        for (GroupTagBean bean : ab) {
                            // group type 1 expands at level 0, everything else at -1
                            ExpandLevelBean groupTag = new ExpandLevelBean(bean.getGroupId(), bean.getGroupName(),
                                    bean.getGroupType() == 1 ? 0 : -1, 0);
                            // Each group node holds its own GroupTagBean as its single sub item,
                            // and the list keeps the server's group order.
                            groupTag.addSubItem(bean);
                            res.add(groupTag);
                        }
                        return Observable.just(res);
                    }
                }), new TagTreeCallback(this));
    }

    /**
     * Sends setFriendTag with value1 and the tag's id. The response string and the same tag go to
     * TagRenameCallback.
     */
    public void removeTag(long value1, TagBean tag) {
        subscribeWithDialog(this.view.createCancelableDialog(false), ApiClient.getApi()
                        .setFriendTag(value1, tag.getTagId())
                        .compose(ResponseTransformers.responseTransformer(false))
                        .compose(SchedulerTransformers.ioToMainThread()),
                new TagRenameCallback(this, tag));
    }

    /**
     * Asks for 20 tags starting at the group's tmpPageIndex. The index is read here but not
     * changed, so moving between pages is left to whoever updates the group.
     */
    public void loadTagPage(GroupTagBean group, long value1, long value2) {
        subscribeWithDialog(this.view.createCancelableDialog(false), ApiClient.getApi()
                        .getMoreTags(value1, 20, group.getTmpPageIndex(), group.getGroupId(), value2)
                        .compose(ResponseTransformers.resultTransformer())
                        .compose(SchedulerTransformers.ioToMainThread()),
                new GroupTagPageCallback(this, group));
    }

    /**
     * Sends the three values to addTag as given, and the created TagBean goes to
     * TagCreateCallback.
     */
    public void createTag(long value1, long value2, String value3) {
        subscribeWithDialog(this.view.createCancelableDialog(false), ApiClient.getApi()
                        .addTag(value1, value2, value3)
                        .compose(ResponseTransformers.resultTransformer())
                        .compose(SchedulerTransformers.ioToMainThread()),
                new TagCreateCallback(this));
    }

    /**
     * Calls setWeiXinTag, and TagEditCallback passes the returned tag to the view's removeTag.
     */
    public void editTag(long value1, long value2, int value3, int value4) {
        subscribeWithDialog(this.view.createCancelableDialog(false), ApiClient.getApi()
                        .setWeiXinTag(value1, value2, value3, value4)
                        .compose(ResponseTransformers.resultTransformer())
                        .compose(SchedulerTransformers.ioToMainThread()),
                new TagEditCallback(this));
    }

    /**
     * Calls setTagToTop, and TagAssignCallback sets the returned tag's has flag to 1 before
     * showing it.
     */
    public void assignTag(long value1, long value2, int value3) {
        subscribeWithDialog(this.view.createCancelableDialog(false), ApiClient.getApi()
                        .setTagToTop(value1, value2, value3)
                        .compose(ResponseTransformers.resultTransformer())
                        .compose(SchedulerTransformers.ioToMainThread()),
                new TagAssignCallback(this));
    }

    /**
     * deleteWeiXinTag takes the tag id first and value1 second, the reverse of the argument order
     * used by the other calls here. The response string and the tag go to TagBindCallback.
     */
    public void bindTag(long value1, TagBean bean) {
        subscribeWithDialog(this.view.createCancelableDialog(false), ApiClient.getApi()
                        .deleteWeiXinTag(bean.getTagId(), value1)
                        .compose(ResponseTransformers.responseTransformer(false))
                        .compose(SchedulerTransformers.ioToMainThread()),
                new TagBindCallback(this, bean));
    }
}
