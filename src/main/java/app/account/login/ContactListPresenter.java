/*
 * Builds the selectable contact lists for the chooser and search screens and pushes them to a
 * FriendListView. Each load or search picks its sources by choiceType, reads friends,
 * conversations and chat rooms from AppDatabase inside RxJava callables or DAO streams, and turns
 * them into ContactItem rows through the three build methods. The results reach the main thread
 * through one of the callback classes, which call back into view. All three build methods follow
 * one pattern: copy the selected state of matching rows from a source list, optionally preselect
 * ids, assign an A–Z or "#" index, and sort with the shared pinyinComparator.
 */
package app.account.login;

import android.text.TextUtils;

import app.base.BasePresenter;
import app.chat.widget2.ContactItem;
import app.chat.widget2.sort.PinyinComparator;
import app.chat.widget2.sort.PinyinUtils;
import app.contact.view.FriendListView;
import app.net.ApiClient;
import app.net.schedule.SchedulerTransformers;
import app.net.transform.ResponseTransformers;
import app.util.UserSession;

import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.ExpandConversationSortModelLevelBean;
import com.brinetra.apollo.bean.ExpandSortModelFriendLevelBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.TitleBean;
import com.brinetra.apollo.dao.AppDatabase;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class ContactListPresenter extends BasePresenter<FriendListView> {
    /**
     * Created once in the constructor and reused by the final Collections.sort of every build
     * method.
     */
    public PinyinComparator pinyinComparator;
    public ContactListPresenter(FriendListView view) {
        super(view);
        pinyinComparator=new PinyinComparator();
    }
    /**
     * Subscribes to the friend DAO's observeGroups stream and hands each emitted list to
     * FriendListCallback, which passes it to view.showSearchResult.
     */
    public void loadFriends() {
        subscribe2(AppDatabase.getInstance().getFriendDao().observeGroups().compose(SchedulerTransformers.<List<FriendBean>>ioToMainThread()), new FriendListCallback(this));
    }

    public void loadGroups() {
        // Fetches the current user's personals from the server under the view's dialog;
        // resultTransformer unwraps the response before FriendLoadCallback shows it or reports the
        // failure message.
        subscribeWithDialog(view.createCancelableDialog(true), ApiClient.getApi().getPersonals(UserSession.getInstance().getUser().getUserId(), 1)
                .compose(ResponseTransformers.<List<FriendBean>>resultTransformer()).compose(SchedulerTransformers.<List<FriendBean>>ioToMainThread()), new FriendLoadCallback(this));
    }
    /**
     * choiceType chooses the sources. 1 gives a flat list of the friends in groupId. 0 gives
     * conversations, customers and group chats. 2 gives only customers, 3 only group chats, and
     * any other value customers and group chats. selection holds friend ids to preselect and lock.
     */
    public void loadContacts(final int choiceType, long groupId, List<Long> selection){
        if(choiceType==1) {
            subscribe2(AppDatabase.getInstance().getFriendDao().observeFriendsByPersonalId(groupId)
                    .flatMap(new Function<List<FriendBean>, ObservableSource<List<ContactItem>>>() {
                        @Override
                        public ObservableSource<List<ContactItem>> apply(List<FriendBean> friendBeans) throws Exception {
                            //组装数据
                            final List<ContactItem> items = new ArrayList<ContactItem>();
                            // A null source list means no selected state is copied; only selection
                            // marks rows.
                            items.addAll(buildFriendItems(null,friendBeans,selection));
                            return Observable.just(items);
                        }
                    }).compose(SchedulerTransformers.<List<ContactItem>>ioToMainThread()), new ContactListCallback(this));
        }else {
            // Each of the three variables below gets either a one-shot callable that builds a
            // section or an empty placeholder, so the zip at the end always gets one emission from
            // each of its three sources.
            Observable<List<MultiItemEntity>> mGroupList;
            Observable<List<MultiItemEntity>> mFriendList;
            Observable<List<MultiItemEntity>> mConversationList;

            if (choiceType == 0) {
                mConversationList = Observable.fromCallable(new Callable<List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> call() throws Exception {
                        //组装数据
                        List<Conversation> conversations = AppDatabase.getInstance().getConversationDao().getAllConversations();
                        final List<MultiItemEntity> items = new ArrayList<MultiItemEntity>();
                        // The conversation rows become sub-items of one expandable header entry;
                        // the merged list therefore holds at most three top-level entries.
                        ExpandConversationSortModelLevelBean listLevel1 = new ExpandConversationSortModelLevelBean(6, "会话");
                        listLevel1.setSubItems(buildConversationItems(null, conversations,selection));
                        items.add(listLevel1);
                        return items;
                    }
                });
            } else {
                // The empty placeholder keeps the zip at three sources while contributing nothing
                // to the merge.
                mConversationList = Observable.just(new ArrayList<MultiItemEntity>());
            }
            if (choiceType == 3) {
                mFriendList = Observable.just(new ArrayList<MultiItemEntity>());
            } else {
                mFriendList = Observable.fromCallable(new Callable<List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> call() throws Exception {
                        //组装数据
                        final List<MultiItemEntity> items = new ArrayList<MultiItemEntity>();
                        // Every friend in the database is listed here, unlike type 1, which is
                        // limited to groupId.
                        ExpandSortModelFriendLevelBean listLevel1 = new ExpandSortModelFriendLevelBean(6, "客户");
                        listLevel1.setSubItems(buildFriendItems(null, AppDatabase.getInstance().getFriendDao().getAllFriends(),selection));
                        items.add(listLevel1);
                        return items;
                    }
                });
            }
            if (choiceType == 2) {
                mGroupList = Observable.just(new ArrayList<MultiItemEntity>());
            } else {
                mGroupList = Observable.fromCallable(new Callable<List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> call() throws Exception {
                        //组装数据
                        final List<MultiItemEntity> items = new ArrayList<MultiItemEntity>();
                        ExpandConversationSortModelLevelBean listLevel2 = new ExpandConversationSortModelLevelBean(6, "群聊");
                        // Group rows are never preselected here, since buildGroupItems takes no id
                        // list and the source list is null.
                        listLevel2.setSubItems(buildGroupItems(null, AppDatabase.getInstance().getChatRoomDao().getActiveRooms()));
                        items.add(listLevel2);
                        return items;
                    }
                });
            }
            // zip pairs the single emission of each source, and MergeListsFunction concatenates
            // them in conversation, customer, group order before ChoiceListCallback shows them.
            subscribe2(Observable.zip(mConversationList, mFriendList, mGroupList, MergeListsFunction.INSTANCE).compose(SchedulerTransformers.<List<MultiItemEntity>>ioToMainThread()), new ChoiceListCallback(this));
        }
    }
    /**
     * sourceList is the list currently shown. Its rows' selected flags are copied onto matching
     * results, so checks made before the search survive it.
     */
    public void searchContacts(int choiceType, long groupId, final List<MultiItemEntity> sourceList, final String key, final List<Long> selection){



        if(choiceType==1) {
            subscribe2(AppDatabase.getInstance().getFriendDao().searchFriendsInPersonal(groupId, key)
                    .flatMap(new Function<List<FriendBean>, ObservableSource<List<ContactItem>>>() {
                        @Override
                        public ObservableSource<List<ContactItem>> apply(List<FriendBean> friendBeans) throws Exception {
                            //组装数据
                            final List items = new ArrayList<MultiItemEntity>();
                            items.add(new TitleBean("客户"));
                            items.addAll(buildFriendItems(sourceList,friendBeans,selection));
                            return Observable.just(items);
                        }
                    }).compose(SchedulerTransformers.<List<ContactItem>>ioToMainThread()), new ItemListCallback(this));
        }else if(choiceType==4) {
            List<ContactItem> matchedItems = new ArrayList<>();
            for (MultiItemEntity selectableItem : sourceList) {
                // The first entry decides the shape. With expandable headers, their sub-items are
                // searched; otherwise the ContactItem rows themselves are. Only type 4 rows match,
                // by remark or nickname containing key: for example, key "an" matches nickname
                // "Dan". An empty key matches every friend row, since contains("") is true.
                if (sourceList.get(0) instanceof AbstractExpandableItem) {
                    if (selectableItem instanceof AbstractExpandableItem) {
                        for (ContactItem subItem : ((AbstractExpandableItem<ContactItem>) selectableItem).getSubItems()) {

                            if((subItem.getItemType() == 4&&(((FriendBean)subItem.getData()).getRemark().contains(key)||((FriendBean)subItem.getData()).getNickName().contains(key)))){
                                matchedItems.add(subItem);
                            }
                        }
                    }
                } else {
                    if (selectableItem instanceof ContactItem) {
                        if ((selectableItem.getItemType() == 4 && (((FriendBean) ((ContactItem) selectableItem).getData()).getRemark().contains(key) || ((FriendBean) ((ContactItem) selectableItem).getData()).getNickName().contains(key)))) {
                            matchedItems.add((ContactItem) selectableItem);
                        }
                    }
                }
            }

            view.showSearchItems(matchedItems);
        } else{
            Observable<List<MultiItemEntity>> mGroupList;
            Observable<List<MultiItemEntity>> mFriendList;
            BiFunction<List<MultiItemEntity>, List<MultiItemEntity>, List<MultiItemEntity>> friendAndGroupFunction = new BiFunction<List<MultiItemEntity>, List<MultiItemEntity>, List<MultiItemEntity>>() {
                @Override
                public List<MultiItemEntity> apply(List<MultiItemEntity> friendList, List<MultiItemEntity> groupList) throws Exception {
                    List<MultiItemEntity> multiItemEntities = new ArrayList<MultiItemEntity>();
                    //只有标题的分组不显示
                    if (friendList.size() > 1) {
                        multiItemEntities.addAll(friendList);
                    }
                    if (groupList.size() > 1) {
                        multiItemEntities.addAll(groupList);
                    }
                    return multiItemEntities;
                }
            };

            if (choiceType == 3) {
                mFriendList = Observable.just(new ArrayList<MultiItemEntity>());
            } else {
                mFriendList = Observable.fromCallable(new Callable<List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> call() throws Exception {
                        //组装数据
                        final List<MultiItemEntity> items = new ArrayList<MultiItemEntity>();
                        items.add(new TitleBean("客户"));
                        // The search results are limited by key, but the source list still
                        // supplies their selected state, and selection locks preselected ids.
                        items.addAll(buildFriendItems(sourceList, AppDatabase.getInstance().getFriendDao().searchFriendsByText(key),selection));
                        return items;
                    }
                });
            }
            if (choiceType == 2) {
                mGroupList = Observable.just(new ArrayList<MultiItemEntity>());
            } else {
                mGroupList = Observable.fromCallable(new Callable<List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> call() throws Exception {
                        //组装数据
                        final List<MultiItemEntity> items = new ArrayList<MultiItemEntity>();
                        items.add(new TitleBean("群聊"));
                        items.addAll(buildGroupItems(sourceList, AppDatabase.getInstance().getChatRoomDao().searchRooms(key, 0)));
                        return items;
                    }
                });
            }

            // Conversations are never part of a search. The combined friend and group sections go
            // to MultiItemListCallback.
            subscribe2(Observable.zip(mFriendList, mGroupList, friendAndGroupFunction).compose(SchedulerTransformers.<List<MultiItemEntity>>ioToMainThread()), new MultiItemListCallback(this));
        }
    }
    /**
     * Builds one sorted row per chat room, copying the selected state from a matching room row in
     * list when list is not null.
     */
    public final List<ContactItem> buildGroupItems(List<MultiItemEntity> list,List<ChatRoomBean> beans) {
        List<ContactItem> items=new ArrayList<>();
        // Null beans yield an empty list, never null.
        if(beans==null) return items;

        //组装数据
        for (int i = 0; i < beans.size(); i++) {
            ContactItem item=new ContactItem<ChatRoomBean>();
            item.setData(beans.get(i));
            String py = PinyinUtils.getPinyin(beans.get(i).getClusterName());
            // For example, py "abc" gives "A" and index "A"; py "1ab" gives "1", which fails
            // [A-Z], so the index is "#". A null or empty py gives "", which also ends as "#".
            String sortString = TextUtils.isEmpty(py) ? "" : py.substring(0, 1).toUpperCase();
            if(list!=null) {

                //从来源界面加如果已批量选裄中，则下一层次也选中
                for (MultiItemEntity selectableItem : list) {

                    //判断是否是多级列表，如果是多级列表 走AbstractExpandableItem 中指定的类型
                    if (list.get(0) instanceof AbstractExpandableItem) {
                        if (selectableItem instanceof AbstractExpandableItem) {
                            for (ContactItem subItem : ((AbstractExpandableItem<ContactItem>) selectableItem).getSubItems()) {

                                // Rows match by cluster id. break leaves only this header's
                                // sub-items, so a later header holding the same room can overwrite
                                // the flag.
                                if(subItem.getItemType() == 5 && ((ChatRoomBean)subItem.getData()).getClusterId() == ((ChatRoomBean)item.getData()).getClusterId()){
                                    item.setSelected(subItem.isSelected());
                                    break;
                                }
                            }
                        }

                    } else {
                        if (selectableItem instanceof ContactItem) {

                            // In a flat list the first matching row decides the flag and ends the
                            // scan.
                            if (selectableItem.getItemType() == 5 && ((ChatRoomBean)((ContactItem) selectableItem).getData()).getClusterId() == ((ChatRoomBean)item.getData()).getClusterId()) {
                                item.setSelected(((ContactItem) selectableItem).isSelected());
                                break;
                            }

                        }

                    }
                }

            }

            if (sortString.matches("[A-Z]")) {
                item.setIndex(sortString.toUpperCase());
            } else {
                item.setIndex("#");
            }

            items.add(item);
        }
        // Sorting happens after every index is set, so the comparator sees finished rows.
        Collections.sort(items, pinyinComparator);
        return items;
    }
    /**
     * Same flow as buildGroupItems for friends, keyed by getFriendsId and sorted by the pinyin of
     * getShowName, plus preselection from selection.
     */
    public List<ContactItem> buildFriendItems(List<MultiItemEntity> list,List<FriendBean> beans, List<Long> selection) {
        List<ContactItem> items=new ArrayList<>();
        if(beans==null) return items;

        //组装数据
        for (int i = 0; i < beans.size(); i++) {
            ContactItem item=new ContactItem<FriendBean>();
            item.setData(beans.get(i));
            String py =PinyinUtils.getPinyin(beans.get(i).getShowName());
            String sortString = TextUtils.isEmpty(py) ? "" : py.substring(0, 1).toUpperCase();
            if(list!=null) {

                //从来源界面加如果已批量选裄中，则下一层次也选中
                for (MultiItemEntity selectableItem : list) {

                    //判断是否是多级列表，如果是多级列表 走AbstractExpandableItem 中指定的类型
                    if (list.get(0) instanceof AbstractExpandableItem) {
                        if (selectableItem instanceof AbstractExpandableItem) {
                            for (ContactItem subItem : ((AbstractExpandableItem<ContactItem>) selectableItem).getSubItems()) {

                                if (subItem.getItemType() == 4 && ((FriendBean) subItem.getData()).getFriendsId() == ((FriendBean) item.getData()).getFriendsId()) {

                                    item.setSelected(subItem.isSelected());
                                    break;
                                }
                            }
                        }

                    } else {
                        if (selectableItem instanceof ContactItem) {

                            if (selectableItem.getItemType() == 4 && ((FriendBean) ((ContactItem) selectableItem).getData()).getFriendsId() == ((FriendBean) item.getData()).getFriendsId()) {
                                item.setSelected(((ContactItem) selectableItem).isSelected());
                                break;
                            }

                        }

                    }
                }

            }
            // Applied after the source-list copy, so a preselected id always ends selected and
            // uncheckable. For example, selection [7] locks the friend with id 7 even if the shown
            // list had it unchecked.
            if(selection!=null) {
                for (long id : selection) {
                    if (id == ((FriendBean) item.getData()).getFriendsId()) {
                        item.setSelected(true);
                        item.setCheckable(false);//客户同一层级禁用
                        break;
                    }

                }
            }
            if (sortString.matches("[A-Z]")) {
                item.setIndex(sortString.toUpperCase());
            } else {
                item.setIndex("#");
            }

            items.add(item);
        }
        Collections.sort(items, pinyinComparator);
        return items;
    }
    /**
     * Builds conversation rows, sorted by the pinyin of getName, with the same source-list copy
     * and index rules as the friend builder.
     */
    public final List<ContactItem> buildConversationItems(List<MultiItemEntity> list,List<Conversation> beans, List<Long> selection) {
        List<ContactItem> items=new ArrayList<>();
        if(beans==null) return items;

        //组装数据
        for (int i = 0; i < beans.size(); i++) {
            ContactItem item=new ContactItem<Conversation>();
            item.setData(beans.get(i));
            String py = PinyinUtils.getPinyin(beans.get(i).getName());
            String sortString = TextUtils.isEmpty(py) ? "" : py.substring(0, 1).toUpperCase();
            if(list!=null) {

                //从来源界面加如果已批量选裄中，则下一层次也选中
                for (MultiItemEntity selectableItem : list) {

                    //判断是否是多级列表，如果是多级列表 走AbstractExpandableItem 中指定的类型
                    if (list.get(0) instanceof AbstractExpandableItem) {
                        if (selectableItem instanceof AbstractExpandableItem) {
                            for (ContactItem subItem : ((AbstractExpandableItem<ContactItem>) selectableItem).getSubItems()) {

                                // A conversation's target id is compared with a friend id when its
                                // chat type is 1 and with a cluster id when it is 2, so selections
                                // made on customer or group rows carry over to the matching
                                // conversation.
                                if(subItem.getItemType() == 4 && ((FriendBean)subItem.getData()).getFriendsId() == ((Conversation)item.getData()).getTargetId() && ((Conversation)item.getData()).getChatType()==1){
                                    //会话中是否包括对话人的会话
                                    item.setSelected(subItem.isSelected());
                                    break;
                                }else if(subItem.getItemType() == 5 && ((ChatRoomBean)subItem.getData()).getClusterId() == ((Conversation)item.getData()).getTargetId() && ((Conversation)item.getData()).getChatType()==2){
                                    //会话中是否包括对应群的会话
                                    item.setSelected(subItem.isSelected());
                                    break;
                                }
                            }
                        }

                    } else {
                        if (selectableItem instanceof ContactItem) {

                            if (selectableItem.getItemType() == 4 && ((FriendBean) ((ContactItem) selectableItem).getData()).getFriendsId() == ((Conversation)item.getData()).getTargetId() && ((Conversation)item.getData()).getChatType()==1) {
                                //客户与客户选择状态同步
                                item.setSelected(((ContactItem) selectableItem).isSelected());
                                break;
                            }else if(selectableItem.getItemType() == 5 && ((ChatRoomBean)((ContactItem) selectableItem).getData()).getClusterId() == ((Conversation)item.getData()).getTargetId() && ((Conversation)item.getData()).getChatType()==2){
                                //群聊与群聊选择状态同步
                                item.setSelected(((ContactItem) selectableItem).isSelected());
                                break;
                            }

                        }

                    }
                }

            }
            // Only chat type 1 conversations are preselected, and unlike friend rows they stay
            // checkable.
            if(selection!=null) {
                for (long id : selection) {
                    if (id == ((Conversation) item.getData()).getTargetId()&&((Conversation)item.getData()).getChatType()==1) {
                        item.setSelected(true);
                        break;
                    }

                }
            }
            if (sortString.matches("[A-Z]")) {
                item.setIndex(sortString.toUpperCase());
            } else {
                item.setIndex("#");
            }

            items.add(item);
        }
        Collections.sort(items, pinyinComparator);
        return items;
    }

    /**
     * Mutates and returns p1, appending p2 and then p3, so p1 must be modifiable. Every list
     * loadContacts feeds it is an ArrayList.
     */
    public static List mergeLists(List p1, List p2, List p3) throws Exception {
        p1.addAll(p2);
        p1.addAll(p3);
        return p1;
    }
}
