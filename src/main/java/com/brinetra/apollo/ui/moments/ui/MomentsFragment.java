/*
 * Runs a moments feed screen on top of a presenter: it asks for pages or single moments, accepts
 * replies through the FriendCircleView callbacks, and lets the user like, comment on and reply to
 * entries. onLazyCleanup builds the comment dialog, the list and the header, then loads.
 * onLazyLoad and the title-picker go through refreshData. Paging state is shared across calls:
 * lastOutId, isRefreshing and hasMore. Tap handlers record clickedPosition, commentIndex or
 * currentPosition first, and the later presenter callbacks (onPublishResult, onCommentSent) read
 * those fields to find the row they update.
 */
package com.brinetra.apollo.ui.moments.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.net.schedule.SchedulerTransformers;
import app.moments.presenter.MomentsPresenter;
import app.moments.ui.FriendCircleTypeToken;
import app.moments.ui.NewMomentsMessageListener;
import app.moments.ui.MomentsCommentCallback;
import app.moments.ui.MomentsLikeCallback;
import app.moments.ui.MomentsCommentRefreshCallback;
import app.friend.view3.FriendCircleView;
import app.util.RxBus;
import app.util.ToastUtils;
import app.util.RecyclerViewHelper;
import app.chat.widget2.CommentInputDialog;
import app.chat.widget2.FriendPicker;
import app.ui.loadmore.CustomLoadMoreView;

import com.brinetra.apollo.base.fragment.AbsLazyFragment;
import com.brinetra.apollo.bean.CommentBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendCircleBean;
import com.brinetra.apollo.bean.LikeBean;
import com.brinetra.apollo.bean.MomentsQuery;
import com.brinetra.apollo.bean.event.NewMomentsMessageEvent;
import com.brinetra.apollo.bean.event.TitleClickEvent;
import com.brinetra.apollo.dao.AppDatabase;
import com.brinetra.apollo.ui.friend.ui.DetailActivity;
import com.brinetra.apollo.ui.main.ui.MainActivity;
import com.brinetra.apollo.ui.moments.adapter.MomemtsAdapter;
import com.brinetra.apollo.widget.LoadingView;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.google.gson.Gson;
import com.wechatgj.app.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MomentsFragment
  extends AbsLazyFragment<MomentsPresenter>
  implements FriendCircleView
{
  public MomemtsAdapter momentsAdapter;
  public LinearLayoutManager layoutManager;
  public String lastOutId;
  public int clickedPosition;
  public boolean isRefreshing = true;
  public LoadingView loadingView;
  public boolean hasMore;
  public int currentPosition;
  public CommentInputDialog commentPopup;
  public int commentIndex;
  public FriendBean defaultFriend;
  public TextView activeTextView;
  public MomentsQuery momentsQuery;
  public FriendBean extraFriend;
  @BindView(R.id.swipe_layout)
  public SwipeRefreshLayout swipeLayout;
  @BindView(R.id.rv_moments)
  public RecyclerView mRvMoments;
  
  @Override
  public void onLazyCleanup()
  {
    super.onLazyCleanup();
    // The dialog's submit callback reads commentIndex and clickedPosition as they stand when it
    // fires. -1 means a new comment: it sends 2 with an empty target and zero ids. Any other index
    // replies to that comment: it sends 3 with the tapped comment's target and ids. The last
    // argument is 1 only when the current friend wrote the moment.
    commentPopup = new CommentInputDialog(getContext(), (view, index, comment) -> {
      if (commentIndex == -1)
      {
        FriendCircleBean bean = momentsAdapter.getItem(clickedPosition);
        boolean b = getCurrentFriend() != null && getCurrentFriend().getWechatId().equals(bean.getWechatId());
        presenter.sendComment(bean.getMomentId(), 2, "", comment, 0L, 0L, 0L, bean.getPersonalId(), bean.getFriendId(), bean.getWechatId(), b ? 1 : 0);
      }
      else
      {
        final FriendCircleBean bean = momentsAdapter.getItem(clickedPosition);
        boolean b = getCurrentFriend() != null && getCurrentFriend().getWechatId().equals(bean.getWechatId());
        CommentBean commentBean = bean.getCommentList().get(commentIndex);
        presenter.sendComment(bean.getMomentId(), 3, commentBean.getOtherWechatId(), comment, commentBean.getCommentArg(), commentBean.getCommentId1(), commentBean.getCommentId2(), bean.getPersonalId(), bean.getFriendId(), bean.getWechatId(), b ? 1 : 0);
      }
      commentPopup.clearInput();
    });
    // Order matters here: initHeader adds its view to momentsAdapter, which initRecyclerView
    // creates, and loadMoments needs both in place.
    initRecyclerView();
    initHeader();
    loadMoments();
  }
  
  // Asks the work phone for its moments through the presenter: the reply comes back over the IM
  // socket (8031 refresh, 8030 next page, 8032 one moment) and reaches onCirclesLoaded or
  // onCircleLoaded. Without a query the list is the chosen work phone's; the first work phone is
  // chosen when none is.
  public final void loadMoments()
  {
    // The early return makes this method run twice on first use: once to fetch the first list, and
    // once more from the subscriber after defaultFriend is set.
    if (momentsQuery == null && defaultFriend == null)
    {
      // Work phones are kept as type 2 rows; the first list that holds one is used.
      AppDatabase.getInstance().getFriendDao().observeGroups()
        .filter(list -> !list.isEmpty())
        .take(1)
        .compose(SchedulerTransformers.ioToMainThread())
        .compose(SchedulerTransformers.bindToLifecycle(this))
        .subscribe(list -> {
          defaultFriend = list.get(0);
          loadMoments();
        }, Throwable::printStackTrace);
      return;
    }
    long personalId = momentsQuery != null ? momentsQuery.getPersonalId() : defaultFriend.getPersonalId();
    // A non-zero query moment id wins over paging. Otherwise lastOutId is parsed, so "0" or empty
    // gives 0 and "12345" gives 12345. A non-numeric outId would make parseLong throw.
    long momentId = momentsQuery != null && momentsQuery.getMomentId() != 0 ? momentsQuery.getMomentId()
      : Long.parseLong(TextUtils.isEmpty(lastOutId) ? "0" : lastOutId);
    // With no query the type sent is 3, which matches the momentPlace 3 check in onCirclesLoaded.
    presenter.loadMessages(personalId, momentId, momentsQuery == null ? 3L : momentsQuery.getType(), true);
  }
  
  public final FriendBean getCurrentFriend()
  {
    // A friend passed in the activity intent under "moments_data" outranks defaultFriend. Requires
    // the fragment to be attached, since getActivity() is dereferenced.
    FriendBean data = getActivity().getIntent().getParcelableExtra("moments_data");
    return data == null ? defaultFriend : data;
  }
  
  public final void initHeader()
  {
    View headerView = LayoutInflater.from(getContext())
      .inflate(R.layout.layout_moments_header, null);
    activeTextView = headerView.findViewById(R.id.tv_active);
    // Starts hidden. Only the NewMomentsMessageListener built below is given this fragment to act
    // on it.
    activeTextView.setVisibility(View.GONE);
    activeTextView.setOnClickListener(view -> {
      Intent intent = new Intent(getContext(), MomentsMessageActivity.class);
      startActivity(intent);
    });
    momentsAdapter.addHeaderView(headerView);
    if (momentsQuery == null)
    {
      NewMomentsMessageListener listener = new NewMomentsMessageListener(this);
      // The stored pending count and the bus events feed the same listener, so the header reflects
      // both the initial count and later pushes. Both are only wired when no query is set.
      AppDatabase
        .getInstance()
        .getMomentsMessageDao()
        .countPending()
        .compose(SchedulerTransformers.bindToLifecycle(this))
        .flatMap(integer -> Observable.just(new NewMomentsMessageEvent(integer)))
        .subscribe(listener);
      RxBus
        .getInstance()
        .observeWithLifecycle(this, NewMomentsMessageEvent.class)
        .observeOn(SchedulerTransformers.mainScheduler())
        .subscribe(listener);
      // A tap on the moments title (TitleClickEvent 2) picks the work phone whose moments show.
      RxBus
        .getInstance()
        .observeWithLifecycle(this, TitleClickEvent.class)
        .filter(event -> event.getPos() == 2)
        .subscribe(event -> AppDatabase.getInstance().getFriendDao().observeGroups()
          .take(1)
          .compose(SchedulerTransformers.ioToMainThread())
          .subscribe(list -> FriendPicker.loadFriends(getActivity(), this, getView(),
            defaultFriend == null ? 0L : defaultFriend.getPersonalId(), list, (index, items) -> {
              defaultFriend = items.get(index);
              refreshData();
            }), Throwable::printStackTrace));
    }
  }
  
  public final void initRecyclerView()
  {
    layoutManager = new LinearLayoutManager(getContext());
    mRvMoments.setLayoutManager(layoutManager);
    loadingView = new LoadingView(getContext());
    momentsAdapter = new MomemtsAdapter();
    
    RecyclerViewHelper.getInstance().disableAnimations(mRvMoments);
    // 1 is the vertical orientation, giving a divider between rows.
    DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
    
    itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divider));
    mRvMoments.addItemDecoration(itemDecoration);
    momentsAdapter.setLoadMoreView(new CustomLoadMoreView());
    mRvMoments.setAdapter(momentsAdapter);
    momentsAdapter.setOnLoadMoreListener(() -> loadMoments(), mRvMoments);
    // Pull-to-refresh restarts paging from "0" and turns load-more off until a result arrives.
    // This keeps a scroll-triggered page request from overlapping the refresh.
    swipeLayout.setOnRefreshListener(() -> {
      isRefreshing = true;
      lastOutId = "0";
      momentsAdapter.setEnableLoadMore(false);
      
      loadMoments();
    });
    momentsAdapter.setLoadMoreView(new CustomLoadMoreView());
    momentsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (view.getId() == R.id.tv_comment)
      {
        // The moment can be commented on directly when no default friend is chosen or the moment
        // belongs to it. Otherwise the presenter loads that friend first, and
        // MomentsCommentCallback carries the position on.
        if ((defaultFriend == null || defaultFriend.getWechatId().equals(momentsAdapter.getItem(position).getWechatId())))
        {
          openCommentInput(position);
        }
        else
        {
          presenter.loadFriend(momentsAdapter.getItem(position).getPersonalId()
            , momentsAdapter.getItem(position).getWechatId(), new MomentsCommentCallback(this, position));
        }
      }
      else if (view.getId() == R.id.iv_icon)
      {
        FriendCircleBean bean = momentsAdapter.getItem(position);
        FriendBean currentFriend = getCurrentFriend();
        if (currentFriend == null)
        {
          return;
        }
        // Avatar taps only act when no query is set. Another author opens their member details,
        // and the user's own avatar opens by personalId.
        if (momentsQuery == null && !bean.getWechatId()
          .equals(currentFriend.getWechatId()))
        {
          DetailActivity.startWithMemberInfo(getContext(),
            bean.getWechatId(),
            bean.getCreatorNickName(),
            bean.getCreatorRemark(),
            bean.getCreatorHeadImgUrl(), bean.getFriendId());
          
        }
        else if (momentsQuery == null && bean.getWechatId().equals(currentFriend.getWechatId()))
        {
          DetailActivity.openFriendByPersonalId(getContext(), this, bean.getPersonalId());
          
        }
      }
      else if (view.getId() == R.id.tv_nice)
      {
        // Same gating as comments, with MomentsLikeCallback for moments of another friend.
        if (defaultFriend == null || defaultFriend.getWechatId()
          .equals(momentsAdapter.getItem(position)
            .getWechatId()))
        {
          likeMoment(position);
        }
        else
        {
          presenter.loadFriend(momentsAdapter.getItem(position).getPersonalId()
            , momentsAdapter.getItem(position).getWechatId(), new MomentsLikeCallback(this, position));
        }
      }
    });
    momentsAdapter.setCommentClickListener((index, commentBean, position) -> {
      // This listener reports adapter positions, so the header count is subtracted to get the data
      // index stored in clickedPosition.
      clickedPosition = position - momentsAdapter.getHeaderLayoutCount();
      commentIndex = index;
      FriendCircleBean bean = (momentsAdapter.getItem(clickedPosition));
      FriendBean currentFriend = getCurrentFriend();
      if (currentFriend == null)
      {
        return;
      }
      // Tapping one's own comment does nothing. Any other comment opens a reply, with commentIndex
      // pointing at it, through the same friend gating as top-level comments.
      if (!(commentBean.getWechatId() != null && commentBean.getWechatId()
        .equals(currentFriend.getWechatId())))
      {
        if (defaultFriend == null || defaultFriend
          .getWechatId()
          .equals(bean.getWechatId()))
        {
          commentPopup.show3(getActivity(), getView());
        }
        else
        {
          presenter.loadFriend(bean.getPersonalId()
            , bean.getWechatId(), new MomentsCommentRefreshCallback(this));
        }
      }
    });
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Only a dialog still on screen is dismissed and released.
    if (commentPopup != null && commentPopup.isShowing())
    {
      commentPopup.dismiss();
      commentPopup = null;
    }
  }
  
  @Override
  public void onRequestFailed(int type, String message)
  {
    // In list mode, the failure message shows only when nothing is loaded yet, and load-more is
    // re-armed so the user can retry. In single-moment mode, only a type 2 failure shows the fixed
    // empty text.
    if (momentsQuery == null || momentsQuery.getMomentId() == 0)
    {
      if (momentsAdapter.getData().isEmpty())
      {
        momentsAdapter.setEmptyView(loadingView);
        loadingView.showEmpty(message, R.mipmap.common_empty_img);
      }
      momentsAdapter.setEnableLoadMore(true);
      swipeLayout.setRefreshing(false);
    }
    else
    {
      if (type == 2 && momentsQuery.getMomentId() != 0)
      {
        momentsAdapter.setEmptyView(loadingView);
        loadingView.showEmpty("暂无朋友圈数据", R.mipmap.common_empty_img);
      }
      swipeLayout.setRefreshing(false);
    }
  }
  
  /**
   * Full reset: clears rows and paging state and re-reads both intent extras, so a changed
   * "extra_data" query switches between list mode and single-moment mode.
   */
  public void refreshData()
  {
    isRefreshing = true;
    hasMore = false;
    momentsAdapter.setNewData(new ArrayList<>());
    extraFriend = getActivity().getIntent().getParcelableExtra("data");
    momentsQuery = getActivity().getIntent().getParcelableExtra("extra_data");
    lastOutId = "0";
    momentsAdapter.setEmptyView(loadingView);
    loadingView.showLoadingView();
    loadMoments();
  }
  
  public final void openCommentInput(int currentPosition)
  {
    clickedPosition = currentPosition;
    commentIndex = -1;
    commentPopup.show3(getActivity(), getView());
  }
  
  public final void likeMoment(int clickedPosition)
  {
    // Saved for onCommentSent, which adds the like to this row once the presenter reports success.
    this.currentPosition = clickedPosition;
    FriendCircleBean item = momentsAdapter.getItem(clickedPosition);
    
    FriendBean currentFriend = getCurrentFriend();
    if (currentFriend == null)
    {
      return;
    }
    // If the current friend already appears in the like list, a toast is shown and nothing is
    // sent.
    for (LikeBean likeBean : item.getLikeList())
    {
      if (currentFriend
        .getWechatId()
        .equals(likeBean.getWechatId()))
      {
        ToastUtils.showToast(getContext(), "已经点赞过了");
        return;
      }
    }
    boolean b = getCurrentFriend() != null && getCurrentFriend().getWechatId()
      .equals(item.getWechatId());
    presenter.sendReply(item.getMomentId(), item.getPersonalId(),
      item.getFriendId(), item.getWechatId(), b ? 1 : 0);
  }
  
  /**
   * Static entry points let other classes reach these instance methods with a fragment in hand.
   */
  public static void openCommentInputFor(MomentsFragment f, int clickedPosition)
  {
    f.openCommentInput(clickedPosition);
  }
  
  public static void likeMomentFor(MomentsFragment mMomentsFragment, int clickedPosition)
  {
    mMomentsFragment.likeMoment(clickedPosition);
  }
  
  @Override
  public MomentsPresenter createPresenter()
  {
    return new MomentsPresenter(this);
  }
  
  @Override
  public void onRequestResult(int type, String message)
  {
    // More than one row loaded means the feed simply ran out, so paging ends. Otherwise the empty
    // view shows a fixed text for type 2 or the server message.
    if (momentsAdapter.getData().size() > 1)
    {
      momentsAdapter.loadMoreEnd(false);
    }
    else
    {
      if (type == 2)
      {
        momentsAdapter.setEmptyView(loadingView);
        loadingView.showEmpty("暂无朋友圈数据", R.mipmap.common_empty_img);
      }
      else
      {
        momentsAdapter.setEmptyView(loadingView);
        loadingView.showEmpty(message, R.mipmap.common_empty_img);
      }
    }
    momentsAdapter.loadMoreComplete();
    momentsAdapter.setEnableLoadMore(true);
    swipeLayout.setRefreshing(false);
  }
  
  @Override
  public void onCirclesLoaded(List<FriendCircleBean> messagesData)
  {
    // An empty page ends the paging; it names no work phone, so it is not matched below.
    if (messagesData.isEmpty())
    {
      momentsAdapter.loadMoreEnd();
      hasMore = false;
      return;
    }
    // Only the first element is inspected to decide whether the batch belongs to this list.
    FriendCircleBean bean = messagesData.get(0);
    // A batch is accepted only in three cases: momentPlace 1 with a type 1 query, momentPlace 2
    // with a type 2 query, or momentPlace 3 with no query. For example, momentPlace 3 while a type
    // 3 query is set is rejected.
    if (bean.getMomentPlace() != 1 || momentsQuery == null || momentsQuery.getType() != 1)
    {
      if (bean.getMomentPlace() != 2 || momentsQuery == null || momentsQuery.getType() != 2)
      {
        if (bean.getMomentPlace() != 3 || momentsQuery != null)
        {
          // The data is not meant for this list
          return;
        }
      }
    }
    momentsAdapter.setCurrentUser(getCurrentFriend());
    
    if (getActivity() instanceof MainActivity) {
      ((MainActivity)getActivity())
        .setTabTitle(2, defaultFriend == null ? "朋友圈" : defaultFriend.getShowName());
    }
    // The batch must also belong to the friend from the "data" extra or to defaultFriend, matched
    // on personalId. Otherwise it is dropped.
    if (!(extraFriend != null && messagesData.get(0)
      .getPersonalId() == extraFriend.getPersonalId())
      && !(defaultFriend != null && messagesData.get(0)
      .getPersonalId() == defaultFriend.getPersonalId()
    )) {
      return;
    }
    for (FriendCircleBean item : messagesData)
    {
      // Moments whose first image has no path are requested again one by one (last argument
      // false). onCircleLoaded then patches their image list in place.
      if (!item.getImageList().isEmpty() && TextUtils.isEmpty(item.getImageList().get(0).getImagePath()))
      {
        presenter
          .loadMessages(item.getPersonalId(),
            item.getMomentId(),
            momentsQuery == null ? 3L : momentsQuery.getType(), false);
      }
      // In query mode, entries with no creator name borrow the name and avatar of the friend
      // passed in "data".
      if (item.getCreatorNickName() == null && momentsQuery != null && extraFriend != null)
      {
        item.setCreatorHeadImgUrl(extraFriend.getHeadImgUrl());
        item.setCreatorNickName(extraFriend.getShowName());
      }
    }
    // A refresh page replaces the rows only while a refresh is pending. A paging page appends only
    // when no refresh is pending. A mismatch adds no rows, though the paging fields below are
    // still updated.
    if (isRefreshing && messagesData.get(0).isRefresh())
    {
      isRefreshing = false;
      momentsAdapter.replaceData(messagesData);
      loadingView.showContent();
    }
    else if (!isRefreshing && !messagesData.get(0).isRefresh())
    {
      momentsAdapter.addData(messagesData);
    }
    
    if (messagesData.isEmpty())
    {
      momentsAdapter.loadMoreEnd();
      hasMore = false;
    }
    else
    {
      hasMore = true;
      momentsAdapter.loadMoreComplete();
    }
    // The last item's outId becomes the start point for the next loadMoments call.
    lastOutId = messagesData.get(messagesData.size() - 1)
      .getOutId();
    momentsAdapter.setEnableLoadMore(true);
    swipeLayout.setRefreshing(false);
  }
  
  @Override
  public void onCircleLoaded(FriendCircleBean messagesData)
  {
    // In list mode, only an already loaded moment with the same id is patched, and only its image
    // list changes. The notify position adds the header offset.
    if (momentsQuery == null || momentsQuery.getMomentId() == 0)
    {
      if (momentsAdapter.getData().isEmpty())
      {
        return;
      }
      for (int i = 0; i < momentsAdapter.getData().size(); i++)
      {
        FriendCircleBean oldBean = momentsAdapter.getData().get(i);
        
        if (oldBean.getMomentId() == messagesData.getMomentId())
        {
          oldBean.setImageList(messagesData.getImageList());
          momentsAdapter.notifyItemChanged(momentsAdapter.getHeaderLayoutCount() + i);
          return;
        }
      }
    }
    else
    {
      // In single-moment mode, the matching moment becomes row 0, and paging stays off because
      // there is nothing further to load.
      if (messagesData.getMomentId() == momentsQuery.getMomentId())
      {
        if (momentsAdapter.getData().isEmpty())
        {
          momentsAdapter.addData(messagesData);
        }
        else
        {
          momentsAdapter.setData(0, messagesData);
        }
      }
      momentsAdapter.setEnableLoadMore(false);
      swipeLayout.setRefreshing(false);
    }
  }
  
  @Override
  public void onCommentSent(String message)
  {
    // Relies on currentPosition set by likeMoment. It appends a like entry for the current friend
    // locally instead of reloading the moment.
    FriendCircleBean bean = (momentsAdapter.getItem(currentPosition));
    LikeBean likeBean = new LikeBean();
    FriendBean currentFriend = getCurrentFriend();
    if (currentFriend == null)
    {
      return;
    }
    likeBean.setLikeNickName(currentFriend.getShowName());
    likeBean.setWechatId(currentFriend.getWechatId());
    bean.getLikeList().add(likeBean);
    // Load-more is switched off while that row is redrawn and then set back to the saved hasMore
    // value.
    boolean hasMore = this.hasMore;
    momentsAdapter.setEnableLoadMore(false);
    momentsAdapter.notifyItemChanged(momentsAdapter.getHeaderLayoutCount() + currentPosition);
    momentsAdapter.setEnableLoadMore(hasMore);
    ToastUtils.showToast(getContext(), message);
  }
  
  @Override
  public void onLikeSent(String message)
  {
    ToastUtils.showToast(getContext(), message);
  }
  
  @Override
  public void onDeleteSent(String message)
  {
    ToastUtils.showToast(getContext(), message);
  }
  
  @Override
  public void onPublishResult(String comment, String message)
  {
    // clickedPosition and commentIndex come from openCommentInput or the comment-click listener.
    // The new comment is appended locally to that moment.
    FriendCircleBean bean = (momentsAdapter.getItem(clickedPosition));
    FriendBean currentFriend = getCurrentFriend();
    if (currentFriend == null)
    {
      return;
    }
    boolean hasMore = this.hasMore;
    if (commentIndex == -1)
    {
      CommentBean commentBean = new CommentBean();
      commentBean.setCommentContent(comment);
      commentBean.setCommentNickName(currentFriend.getShowName());
      commentBean.setWechatId(currentFriend.getWechatId());
      bean.getCommentList().add(commentBean);
      momentsAdapter.setEnableLoadMore(false);
      momentsAdapter.notifyItemChanged(momentsAdapter.getHeaderLayoutCount() + clickedPosition);
      momentsAdapter.setEnableLoadMore(hasMore);
      ToastUtils.showToast(getContext(), message);
    }
    else
    {
      // A reply copies the replied-to comment's nickname and wechat id as its target. Unlike a
      // top-level comment, no toast is shown.
      CommentBean oldComment = bean.getCommentList().get(commentIndex);
      CommentBean commentBean = new CommentBean();
      commentBean.setCommentContent(comment);
      commentBean.setCommentNickName(currentFriend.getShowName());
      commentBean.setWechatId(currentFriend.getWechatId());
      commentBean.setCommentNickOthername(oldComment.getCommentNickName());
      commentBean.setOtherWechatId(oldComment.getWechatId());
      bean.getCommentList().add(commentBean);
      momentsAdapter.setEnableLoadMore(false);
      momentsAdapter.notifyItemChanged(momentsAdapter.getHeaderLayoutCount() + clickedPosition);
      momentsAdapter.setEnableLoadMore(hasMore);
    }
  }
  
  @Override
  public void onLazyLoad(View rootView)
  {
    // The first visible load always goes through the full reset in refreshData.
    refreshData();
  }
  
  @Override
  public int getLayoutId()
  {
    return R.layout.layout_moments;
  }
  
  /**
   * Static accessors expose the header text view and the comment dialog to classes that hold only
   * the fragment.
   */
  public static TextView getActiveTextView(MomentsFragment f)
  {
    return f.activeTextView;
  }
  
  public static CommentInputDialog getCommentPopup(MomentsFragment f)
  {
    return f.commentPopup;
  }
}
