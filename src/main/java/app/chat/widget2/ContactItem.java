package app.chat.widget2;

import com.brinetra.apollo.bean.ChatRoomBean;
import com.brinetra.apollo.bean.Conversation;
import com.brinetra.apollo.bean.FriendBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of a contact or choice list: a friend, a group chat or a conversation, with the index letter it
 * sorts under and its check / selection state. Its item type follows the kind of data: 3 conversation,
 * 4 friend, 5 group chat.
 */
public class ContactItem<T> implements MultiItemEntity {

    public T data;
    public String sortLetter;
    public boolean checked;
    public boolean checkable = true;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        if (data instanceof Conversation) {
            return 3;
        } else if (data instanceof FriendBean) {
            return 4;
        } else if (data instanceof ChatRoomBean) {
            return 5;
        }
        return 0;
    }

    public FriendBean getFriendBean() {
        return (FriendBean) data;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setLetter(String letter) {
        this.sortLetter = letter;
    }

    public void setIndex(String index) {
        setLetter(index);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    /** Selected and checked are one state: the choice list ticks what its presenter selects. */
    public boolean isSelected() {
        return checked;
    }

    public void setSelected(boolean selected) {
        this.checked = selected;
    }
}
