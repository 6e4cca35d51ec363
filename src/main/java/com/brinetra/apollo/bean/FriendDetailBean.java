/*
 * Holds the detail view of one contact: profile data, location, timestamps, group, tags,
 * assignment and friendship status. It acts as a picker item showing wechatNo, formats the online
 * status as a bracketed label and picks a display name from the remark or the nickname.
 * parseFriendBean turns it into a FriendBean of type FRIEND, deriving that bean's cStatus from
 * isFriend, friendStatus and isAssignUser.
 */
package com.brinetra.apollo.bean;

import android.text.TextUtils;

import app.emoji.EmojiConverter;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class FriendDetailBean implements IPickerViewData {
    /**
     * false 未添加  true 已添加
     */
    public boolean isFriend;

    /**
     * 个人微信id
     */
    public long personalId;

    /*
        头像url
     */
    public String headImgUrl;
    /*
       昵称
    */
    public String nickName;
    /*
       备注
    */
    public String remark;
    /*
       市
    */
    public String city;
    /*
       国家
    */
    public String country;
    /*
       省
    */
    public String provice;
    /*
       创建时间
    */
    public String createTime;
    /*
        申请时间
    */
    public String applyTime;
    /*
        通过时间
    */
    public String passTime;

    /*
    分组id
     */
    public int groupId;
    /*
      好友id
    */
    public int friendsId;
    /*
       微信号
    */
    public String wechatId;

    /**
     * The account number shown in pickers. parseFriendBean copies it to FriendBean, whose getter
     * falls back to wechatId when this is empty.
     */
    public String wechatNo;
    /*
        微信性别
    */
    public int sex;
    /*
       来源
    */
    public int source;
    /*
       状态
    */
    public int status;
    /*
       在线状态  1 在线 2 离线
    */
    public int onlineStatus;
    /*
       标签
     */
    public List<String> tags;

    /*
        是否分配用户
     */
    public int isAssignUser;

    /***
     * 用户id
     */
    public long userId;

    /**
     * 来源微信信息
     */
    public FriendBean sourceWechatInfo;
    /**
     * 好友状态
     */
    public int friendStatus;



    public String getApplyTime() {
        return applyTime;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public int getFriendsId() {
        return friendsId;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getIsAssignUser() {
        return isAssignUser;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOnline() {
        // Values 1 and 2 map to bracketed labels; any other value, including the default 0,
        // returns null, so callers have to handle null.
        if (onlineStatus == 1) {
            return "[在线]";
        } else if (onlineStatus == 2) {
            return "[离线]";
        } else {
            return null;
        }
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getPassTime() {
        return passTime;
    }

    public long getPersonalId() {
        return personalId;
    }

    @Override
    public String getPickerViewText() {
        // Picker text is wechatNo as stored, with no fallback, so it can be null.
        return wechatNo;
    }

    public String getProvice() {
        return provice;
    }

    public String getRemark() {
        // Null becomes ""; unlike FriendBean.getRemark, no emoji replacement is applied here.
        if (this.remark == null) {
            return "";
        } else {
            return remark;
        }
    }

    public int getSex() {
        return sex;
    }

    public String getShowName() {
        // Remark when it is non-empty, else the nickname, both passed through emoji replacement.
        if (!TextUtils.isEmpty(this.remark)) {
            return EmojiConverter.replaceEmojis(this.remark);
        } else {
            return EmojiConverter.replaceEmojis(this.nickName);
        }
    }

    public int getSource() {
        return source;
    }

    public FriendBean getSourceWechatInfo() {
        return sourceWechatInfo;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTags() {
        return tags;
    }

    public long getUserId() {
        return userId;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getWechatNo() {
        return wechatNo;
    }

    public boolean isFriend() {
        return isFriend;
    }

    /**
     * Copies identity, name, avatar, online and number fields into a new FriendBean; groupId, sex,
     * source, tags and the source account are not carried over.
     */
    public FriendBean parseFriendBean() {
        FriendBean friendBean = new FriendBean();
        friendBean.setPersonalId(personalId);
        friendBean.setRemark(remark);
        // FriendBean.setWechatId logs an error when this value is empty but stores it anyway.
        friendBean.setWechatId(wechatId);
        friendBean.setHeadImgUrl(headImgUrl);
        // The int friendsId widens to FriendBean's long field with no loss.
        friendBean.setFriendsId(friendsId);
        friendBean.setNickName(nickName);
        friendBean.setOnLineStatus(onlineStatus);
        friendBean.setWechatNo(wechatNo);
        friendBean.setType(FriendBean.FRIEND);
        // cStatus is 0 only when all three conditions hold; for example, isFriend true with
        // friendStatus 2 but isAssignUser 0 gives cStatus 1.
        if(this.isFriend && this.friendStatus == 2
                && this.isAssignUser != 0){ //好友
            friendBean.setCStatus(0);
        }else{
            friendBean.setCStatus(1);
        }
        return friendBean;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The setter is named setFriend, while the field and getter use isFriend.
     */
    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public void setFriendsId(int friendsId) {
        this.friendsId = friendsId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setIsAssignUser(int isAssignUser) {
        this.isAssignUser = isAssignUser;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setPassTime(String passTime) {
        this.passTime = passTime;
    }

    public void setPersonalId(long personalId) {
        this.personalId = personalId;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceWechatInfo(FriendBean sourceWechatInfo) {
        this.sourceWechatInfo = sourceWechatInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public void setWechatNo(String wechatNo) {
        this.wechatNo = wechatNo;
    }

}
