/*
 * A Retrofit interface that declares the backend HTTP endpoints: login and session, contacts and
 * tags, customers, chat rooms, group sending, favourites, expressions, moments, message history,
 * offline messages and system information. Each method returns an RxJava Observable of a Response
 * envelope wrapping the payload type. Methods marked @FormUrlEncoded send their @Field values as a
 * form body. @GET methods send @Query parameters in the URL. Only logout passes an authorization
 * header explicitly as a parameter.
 */
package app.net.service;

import com.brinetra.apollo.bean.ChatRoomDetailBean;
import com.brinetra.apollo.bean.CollectBean;
import com.brinetra.apollo.bean.CustomerBean;
import com.brinetra.apollo.bean.DepartmentBean;
import com.brinetra.apollo.bean.ExtensionBean;
import com.brinetra.apollo.bean.FaceBean;
import com.brinetra.apollo.bean.FriendBean;
import com.brinetra.apollo.bean.FriendDetailBean;
import com.brinetra.apollo.bean.FriendResult;
import com.brinetra.apollo.bean.GetCustomerUploadBean;
import com.brinetra.apollo.bean.GroupQRCodeBean;
import com.brinetra.apollo.bean.GroupSendRecordBean;
import com.brinetra.apollo.bean.GroupTagBean;
import com.brinetra.apollo.bean.HistoryBean;
import com.brinetra.apollo.bean.HostBean;
import com.brinetra.apollo.bean.LoginBean;
import com.brinetra.apollo.bean.NewFriendBean;
import com.brinetra.apollo.bean.OSSBean;
import com.brinetra.apollo.bean.OfflineMsgResult;
import com.brinetra.apollo.bean.Page;
import com.brinetra.apollo.bean.PermissionBean;
import com.brinetra.apollo.bean.QuickReplyBean;
import com.brinetra.apollo.bean.QuickReplyGroupBean;
import com.brinetra.apollo.bean.StoreQRCodeBean;
import com.brinetra.apollo.bean.TagBean;
import com.brinetra.apollo.bean.UploadGroupSendFriendBean;
import com.brinetra.apollo.bean.UploadMomentsBean;
import com.brinetra.apollo.bean.VersionModel;
import com.brinetra.apollo.bean.WechatDetailBean;
import com.brinetra.apollo.network.response.Response;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("user/Api/account/login")
    Observable<Response<LoginBean>> login(@Field("name") String name,
                                          @Field("pwd") String pwd);

    /**
     * 检查登录
     */
    @GET("User/Api/Account/CheckLogin")
    Observable<Response<Boolean>> checkLogin();

    /**
     * 注销
     */
    @FormUrlEncoded
    @POST("user/Api/account/Logout")
    Observable<Response<Boolean>> logout(@Header("authorization")String token,
                                         @Field("userid")long userId);

    /**
     * 接口 获取oss key
     */
    @GET("User/Api/center/GetStsKey")
    Observable<Response<OSSBean>> getStsKey(@Query("userId") Long userId);

    /**
     * 获取好有联系人
     */
    @GET("Contacts/Api/Customer/GetContacts")
    Observable<Response<FriendResult>> getContacts(@Query("userid") Long userId);

    /**
     * 获取好有详情页
     */
    @GET("Contacts/Api/Customer/GetCustomerDetail")
    Observable<Response<FriendDetailBean>> getCustomerDetail(@Query("friendId") Long friendId,@Query("wechatId") String wechatId);

    /**
     * 标签置顶
     */
    @FormUrlEncoded
    @POST("Contacts/api/Customer/SetTagToTop")
    Observable<Response<TagBean>> setTagToTop(@Field("friendId") long friendId,
                                               @Field("personalId") long personalId,
                                               @Field("tagId") int tagId);

    /**
     * 好友关联微信标签
     */
    @FormUrlEncoded
    @POST("Contacts/api/Customer/SetWeiXinTag")
    Observable<Response<TagBean>> setWeiXinTag(@Field("friendId") long friendId,
                                               @Field("personalId") long personalId,
                                               @Field("tagId") int tagId,
                                               @Field("syncWechatStatus") int syncWechatStatus);

    /**
     * 删除微信标签
     */
    @FormUrlEncoded
    @POST("Contacts/api/Customer/DelWeiXinTag")
    Observable<Response<Boolean>> deleteWeiXinTag(@Field("tagId") int tagId,
                                               @Field("personalId") long personalId);

    /**
     * 指派好友
     */
    @FormUrlEncoded
    @POST("Contacts/Api/Customer/FriendAssign")
    Observable<Response<Object>> assignFriend(@Field("userId") long userId,
                                              @Field("friendsId") long friendsId,
                                              @Field("comment")String comment);

    /**
     * 获取所有标签
     */
    @GET("Contacts/api/Customer/GetMoreTags")
    Observable<Response<Page<TagBean>>> getMoreTags(@Query("friendId") long friendId,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("pageCurrent") int pageCurrent,
                                                            @Query("groupId") int groupId,
                                                            @Query("personalId") long personalId);

    /**
     * 获取指定标签
     */
    @FormUrlEncoded
    @POST("Contacts/api/Customer/GetTagList")
    Observable<Response<List<TagBean>>> getTagList(@Field("personalId") long personalId);

    /**
     * 获取好友的全部标签
     */
    @GET("Contacts/Api/Customer/FriendAllTags")
    Observable<Response<List<GroupTagBean>>> getFriendAllTags(@Query("personalId") long personalId,
                                                              @Query("friendId") long friendId);

    /**
     * 修改好友备注
     */
    @FormUrlEncoded
    @POST("Contacts/Api/Customer/FriendsRemarkEdit")
    Observable<Response<Boolean>> editFriendRemark(@Field("personalId") long personalId,
                                              @Field("friendId")long friendId,
                                              @Field("remark")String remark,
                                              @Field("merchantId")long merchantId);

    /**
     * 扩展信息编辑
     */
    @FormUrlEncoded
    @POST("Contacts/Api/Customer/FriendExtensionEdit")
    Observable<Response<Boolean>> editFriendExtension(@Field("friendId") long friendId,
                                                      @Field("data[]") List<ExtensionBean.UploadBean> uploadBeans);



    /**
     * 新增标签
     */
    @FormUrlEncoded
    @POST("Contacts/api/Customer/TagAdd")
    Observable<Response<TagBean>> addTag(@Field("friendId") long friendId,
                                         @Field("personalId") long personalId,
                                         @Field("tagName") String tagName);

    /**
     * 获取新的朋友列表
     */
    @FormUrlEncoded
    @POST("Contacts/Api/Customer/GetNewFriendList")
    Observable<Response<List<NewFriendBean>>> getNewFriendList(@Field("personalIds[]") List<Long> personalId);


    /**
     * 获取扩展信息
     */
    @GET("Contacts/Api/Customer/GetFriendExtension")
    Observable<Response<List<ExtensionBean>>> getFriendExtension(@Query("friendId") long friendId);

    /**
     * 新朋友设置标签
     */
    @FormUrlEncoded
    @POST("Contacts/Api/Customer/SetFriendTag")
    Observable<Response<Boolean>> setFriendTag(@Field("friendId") long friendId,
                                              @Field("tagId")long tagId);

    /**
     * 分页获取我的群发
     */
    @GET("User/Api/Center/GetGroupSendingRecord")
    Observable<Response<Page<GroupSendRecordBean>>> getGroupSendingRecords(@Query("userId") long userId,
                                                                           @Query("pageIndex") int pageIndex,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 获取我的收藏
     */
    @GET("User/Api/Center/GetCollectInfos")
    Observable<Response<Page<CollectBean>>> getCollectInfos(@Query("userId") long userId,
                                                            @Query("pageIndex") int pageIndex,
                                                            @Query("pageSize") int pageSize);

    /**
     * 获取网店二维码
     */
    @GET("User/Api/Center/GetShopQrCode")
    Observable<Response<List<StoreQRCodeBean>>> getShopQrCode(@Query("userId") long userId);

    /**
     * 消息免打扰
     */
    @FormUrlEncoded
    @POST("User/Api/Center/SetMessageTips")
    Observable<Response<Boolean>> setMessageTips(@Field("userId") long userId, @Field("vibrating") boolean vibrating, @Field("sound") boolean sound);

    /**
     * 添加表情
     */
    @FormUrlEncoded
    @POST("User/api/Center/ExpressionAdd")
    Observable<Response<FaceBean>> addExpression(@Field("url") String url);

    /**
     * 删除表情
     */
    @FormUrlEncoded
    @POST("User/api/Center/ExpressionDelete")
    Observable<Response<Boolean>> deleteExpression(@Field("expressionId") int expressionId);

    /**
     * 获取个人信息
     */
    @GET("Contacts/Api/Customer/GetWechatByWechatId")
    Observable<Response<WechatDetailBean>> getWechatByWechatId(@Query("wechatId") String wechatId);

    /**
     * 获取个人号列表
     */
    @GET("user/api/account/GetPersonals")
    Observable<Response<List<FriendBean>>> getPersonals(@Query("userId") long userId,
                                                        @Query("ignoreCluster") int ignoreCluster);

    /**
     * 群发到好友
     */
    @FormUrlEncoded
    @POST("User/Api/Center/AddGroupSendingRecord")
    Observable<Response<Boolean>> addGroupSendingRecord(@Field("userId") long userId,
                                                        @Field("type") int type,
                                                        @Field("content") String content,
                                                        @Field("toFriendIds[]") List<Long> toFriendIds,
                                                        @Field("toWxChatroomIds[]") List<String> toWxChatroomIds,
                                                        @Field("toClusterIds[]") List<Long> toClusterIds,
                                                        @Field("toWechatIds[]") List<String> toWechatIds,
                                                        @Field("nickname[]") List<String> nickname,
                                                        @Field("duration") long duration,
                                                        @Field("friends[]") List<UploadGroupSendFriendBean> friends);

    /**
     * 获取权限
     */
    @GET("Sys/api/System/GetPermissions")
    Observable<Response<PermissionBean>> getPermissions(@Query("merchantId") long merchantId,
                                                     @Query("userId") long userId);

    /**
     * 获取快捷短语
     */
    @FormUrlEncoded
    @POST("User/api/Center/GetQuickReplyList")
    Observable<Response<List<QuickReplyBean>>> getQuickReplyList(@Field("groupId") int groupId);

    /**
     * 获取快捷短语分组
     */
    @FormUrlEncoded
    @POST("User/api/Center/GetQuickReplyGroupList")
    Observable<Response<List<QuickReplyGroupBean>>> getQuickReplyGroups(@Field("groupType") int groupType);

    /**
     * 获取表情list
     */
    @GET("User/api/Center/GetExpressionList")
    Observable<Response<List<FaceBean>>> getExpressionList();


    /**
     * 获取客户列表
     */
    @FormUrlEncoded
    @POST("User/Api/Customer/GetCustomerList")
    Observable<Response<Page<CustomerBean>>> getCustomerList(@Field("type") int type,
                                                             @Field("pageIndex") int pageIndex,
                                                             @Field("pageSize") int pageSize,
                                                             @Field("personalIds[]") List<Long> personalIds);


    /**
     * 获取群二维码
     */
    @GET("Contacts/Api/Chatroom/GetChatroomQrCode")
    Observable<Response<GroupQRCodeBean>> getChatroomQrCode(@Query("personalId") long personalId,
                                                            @Query("clusterId") long clusterId,
                                                            @Query("merchantId") int merchantId);

    /**
     * 获取部门信息
     */
    @GET("Contacts/Api/Customer/GetUsersWihtDepartments")
    Observable<Response<List<DepartmentBean>>> getDepartments();

    /**
     * 添加微信好友
     */
    @FormUrlEncoded
    @POST("Contacts/Api/Customer/AddFriend")
    Observable<Response<Boolean>> addFriend(@Field("personalId") long personalId,
                                     @Field("searchValue") String searchValue,
                                     @Field("content") String content,
                                     @Field("merchantId") int merchantId);

    /**
     * 删除群成员
     */
    @FormUrlEncoded
    @POST("Contacts/Api/Chatroom/RemoveClusterFriend")
    Observable<Response<Long>> removeClusterFriend(@Field("clusterId") long clusterId,
                                                   @Field("friendWechatIds[]") List<String> friendWechatIds,
                                                   @Field("personalId") long personalId,
                                                   @Field("merchantId") int merchantId);

    /**
     * 领取客户
     */
    @FormUrlEncoded
    @POST("User/Api/Customer/ReceiveCustomer")
    Observable<Response<Boolean>> receiveCustomer(@Field("type") int type,
                                                  @Field("customers[]") List<GetCustomerUploadBean> uploadBeans,
                                                  @Field("userId") long userId,
                                                  @Field("merchantId") long merchantId);
    /**
     * 释放客户
     */
    @FormUrlEncoded
    @POST("User/Api/Customer/GiveupCustomer")
    Observable<Response<Boolean>> giveUpCustomer(@Field("type") int type,
                                                 @Field("customers[]") List<GetCustomerUploadBean> uploadBeans,
                                                 @Field("personalId") long userId,
                                                 @Field("merchantId") long merchantId);

    /**
     * 添加群成员
     */
    @FormUrlEncoded
    @POST("Contacts/Api/Chatroom/AddMember")
    Observable<Response<Object>> addChatroomMember(@Field("clusterId") long clusterId,
                                                   @Field("wechatId") String wechatId,
                                                   @Field("sendWord") String sendWord,
                                                   @Field("remark") String remark,
                                                   @Field("tagId") int tagId,
                                                   @Field("personalId") long personalId,
                                                   @Field("merchantId") long merchantId);

    /**
     * 更新群名称
     */
    @FormUrlEncoded
    @POST("Contacts/Api/Chatroom/UpdateChatroomName")
    Observable<Response<Long>> updateChatroomName(@Field("chatroom_id") long chatroomId,
                                                  @Field("chatroom_name") String chatroomName,
                                                  @Field("merchantId") int merchantId,
                                                  @Field("personalId") long personalId);


    /**
     * 发送群公告
     */
    @FormUrlEncoded
    @POST("Contacts/Api/Chatroom/SendNotice")
    Observable<Response<Boolean>> sendChatroomNotice(@Field("clusterId") long clusterId,
                                                      @Field("content") String content,
                                                      @Field("personalId") long personalId,
                                                      @Field("merchantId") long merchantId);

    /**
     * 添加好友到群
     */
    @FormUrlEncoded
    @POST("Contacts/Api/Chatroom/AddFriendsToCluster")
    Observable<Response<Boolean>> addFriendsToCluster(@Field("merchantId") long merchantId,
                                                      @Field("clusterId") long clusterId,
                                                      @Field("personalId") long personalId,
                                                      @Field("friendsIds[]") List<Long> friendsIds);
    /**
     * 创建群聊
     *
     * @param chatroomName  群名字
     * @param friendWechatIds  好友wechatid
     */
    @FormUrlEncoded
    @POST("Contacts/Api/Chatroom/CreateCluster")
    Observable<Response<Boolean>> createCluster(@Field("chatroomName") String chatroomName,
                                         @Field("personalId") long personalId,
                                         @Field("friendWechatId[]")List<String> friendWechatIds,
                                         @Field("merchantId") long merchantId);


    /**
     * 获取服务入口
     */
    @GET("sys/api/system/GetServiceEntry")
    Observable<Response<HostBean>> getServiceEntry(@Query("merchantId") long merchantId,
                                                   @Query("userId") long userId);


    /**
     * 同意微信好友请求。

     * @param ticket    ticket
     * @param scene    场景
     */
    @FormUrlEncoded
    @POST("Contacts/Api/Customer/AgreeFriendApply")
    Observable<Response<Object>> agreeFriendApply(@Field("personalId") long personalId,
                                         @Field("wechatId") String wechatId,
                                         @Field("ticket") String ticket,
                                         @Field("scene") int scene);

    /**
     * 确认通过邀请加入群聊。

     * @param inviteUrl    url
     */
    @FormUrlEncoded
    @POST("Contacts/Api/Chatroom/ConfirmAddChatroomByInvite")
    Observable<Response<Object>> confirmChatroomInvite(@Field("merchantId") long merchantId,
                                         @Field("personalId") long personalId,
                                         @Field("fromWechatId") String fromWechatId,
                                         @Field("toWechatId") String toWechatId,
                                         @Field("msgSvrId") String wechatId,
                                         @Field("inviteUrl") String inviteUrl);


    /**
     * 发送朋友圈
     */
    @FormUrlEncoded
    @POST("Contacts/Api/FriendsCircle/SendFriendsCircle")
    Observable<Response<Boolean>> sendFriendsCircle(@Field("personalId") long personalId,
                                                    @Field("content") String content,
                                                    @Field("materialType") long materialType,
                                                    @Field("sendTime") String sendTime,
                                                    @Field("visibleRange") long visibleRange,
                                                    @Field("tagNames[S]") List<String> tagNames,
                                                    @Field("detailList[]") List<UploadMomentsBean> momentsUploads,
                                                    @Field("merchantId") long merchantId,
                                                    @Field("userId") long userId);

    /**
     * 新增收藏
     */
    @FormUrlEncoded
    @POST("Message/Api/Message/CollectMessage")
    Observable<Response<String>> collectMessage(@Field("userId")long userId,
                                                @Field("sourceWechatId")String sourceWechatId,
                                                @Field("sourceWechatNo")String sourceWechatNo,
                                                @Field("sourceNickname")String sourceNickname,
                                                @Field("collectionContent")String collectionContent,
                                                @Field("collectionType")int collectionType,
                                                @Field("remark")String remark,
                                                @Field("duration")long duration);


    /**
     * 删除收藏
     */
    @FormUrlEncoded
    @POST("User/Api/Center/DelCollection")
    Observable<Response<Boolean>> deleteCollection(@Field("userId")long collectionId,
                                                   @Field("collectionId") int  collectionType);


    /**
     * 删除群聊
     */
    @GET("Contacts/Api/Chatroom/DelChatroom")
    Observable<Response<Object>> deleteChatroom(@Query("wxChatroomId")String wxChatroomId,
                                                 @Query("personalId")long personalId,
                                                 @Query("merchantId")long merchantId);


    /**
     * 获取历史消息
     */
    @GET("Message/Api/Message/GetMessageRecordById")
    Observable<Response<List<HistoryBean>>> getMessageRecordById(@Query("msgId")String msgId,
                                                                  @Query("type")int type,
                                                                  @Query("personalId")long personalId);

    /**
     * 获取历史消息
     */
    @GET("Message/api/Message/SearchMessageRecord")
    Observable<Response<List<HistoryBean>>> searchMessageRecord(@Query("content")String content,
                                                                  @Query("friendId")long friendId,
                                                                  @Query("msgId")String msgId,
                                                                  @Query("pageSize")int pageSize,
                                                                @Query("orderBy")int orderBy,
                                                                  @Query("type")int type,
                                                                  @Query("personalId")long personalId,
                                                                @Query("merchantId")int merchantId);

    /**
     * 获取群详情
     */
    @GET("Contacts/Api/Chatroom/GetChatroomInfo")
    Observable<Response<ChatRoomDetailBean>> getChatroomInfo(@Query("clusterid")long clusterid);

    /**
     * 获取最新版本信息
     */
    @GET("Sys/api/System/GetAppVersion")
    Observable<Response<VersionModel>> getAppVersion(@Query("systemType")String systemType,
                                                     @Query("versionCode")int versionCode);

    /**
     * 触发手机获取指定朋友圈点赞和评论
     */
    @FormUrlEncoded
    @POST("Contacts/Api/FriendsCircle/GetMomentInfoByCmd")
    Observable<Response<Object>> getMomentInfoByCmd(@Field("personalId") long personalId,
                                                     @Field("momentId") long momentId,
                                                     @Field("getType") long getType,
                                                     @Field("merchantId") int merchantId);
    /**
     * 朋友圈点赞评论
     */
    @FormUrlEncoded
    @POST("Contacts/Api/FriendsCircle/MomentComment")
    Observable<Response<String>> momentComment(@Field("momentId") long momentId,
                                               @Field("type") int type,
                                               @Field("otherWechatId") String otherWechatId,
                                               @Field("content") String content,
                                               @Field("commentArg") long commentId,
                                               @Field("commentId1") long commentId1,
                                               @Field("commentId2") long commentId2,
                                               @Field("personalId") long personalId,
                                               @Field("friendId") long friendId,
                                               @Field("merchantId") long merchantId,
                                               @Field("wechatId") String wechatId,
                                               @Field("isOwner") int isOwner);

    /**
     * 拉取离线消息
     */
    @FormUrlEncoded
    @POST("Message/api/Offline/PullOfflineMsg")
    Observable<Response<OfflineMsgResult>> pullOfflineMsg(@Field("merchantId")long merchantId,
                                                          @Field("userId")long userId,
                                                          @Field("startId")long startId,
                                                          @Field("endId")long endId,
                                                          @Field("confirmStartId")long confirmStartId,
                                                          @Field("confirmEndId")long confirmEndId,
                                                          @Field("requestId")long requestId);

    /**
     * 释放离线消息
     */
    @FormUrlEncoded
    @POST("Message/api/Offline/Release")
    Observable<Response<Object>> releaseOfflineMsg(@Field("merchantId") long merchantId,
                                                   @Field("userId") long userId);

    /**
     * 已读消息
     */
    @FormUrlEncoded
    @POST("Message/Api/Message/ReadMessage")
        Observable<Response<Boolean>> readMessage(@Field("friendId")long friendId,
                                                                         @Field("type")int type,
                                                                         @Field("userId")long userId,
                                                                         @Field("personalId")long personalId);

    /**
     * 触发发送视频
     */
    @FormUrlEncoded
    @POST("sys/api/system/GetVideo")
    Observable<Response<Object>> getVideo(@Field("personalId") long personalId,
                                           @Field("merchantId") long merchantId,
                                           @Field("attachType") long attachType,
                                           @Field("wxMsgId") String wxMsgId);
}
