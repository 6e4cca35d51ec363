/*
 * Shows likes as a single line of text: a like icon, then each liker's name as a clickable span,
 * separated by commas. Callers set the list and the listener, then call refresh to rebuild the
 * text.
 */
package com.brinetra.apollo.widget.moments;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.moments.LikeClickSpan;

import com.brinetra.apollo.bean.LikeBean;
import com.wechatgj.app.R;

import java.util.List;

public class LikesView extends AppCompatTextView {
     public Context context;
     public List<LikeBean> likeList;
     public LikeItemClickListener listener;

    public LikesView(Context context) {
        this(context,null);
    }

    public LikesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LikesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void refresh() {
        // A null or empty list leaves the previously set text in place instead of clearing it.
        if(null != likeList && likeList.size()>0) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(createLikeIcon());
            for (int i = 0; i< likeList.size(); i++) {
                LikeBean object = likeList.get(i);
                SpannableString nick = createLikerSpan(object.getLikeNickName(), object);
                sb.append(nick);
                // Every name but the last gets ' , ' after it, and the last gets a single space,
                // so three likers give the icon, then 'A , B , C '.
                if ( i != likeList.size()-1){
                    sb.append(" , ");
                }else{
                    sb.append(" ");
                }
            }
            setText(sb);
        }
    }

    public final SpannableString createLikeIcon() {
        // Two spaces: the image span replaces only the first one, which leaves the second as a gap
        // before the first name.
        SpannableString icon = new SpannableString("  ");
        icon.setSpan(new ImageSpan(getContext(),R.drawable.img_like_icon, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return icon;
    }

    public void setList(List<LikeBean> mLList) {
        this.likeList = mLList;
    }

    public SpannableString createLikerSpan(String nickName, LikeBean mLikeObj) {
        // The user id stands in only when the nickname is null. The span gets both this view and
        // the like entry, so a tap can identify which liker was hit.
        SpannableString nick = new SpannableString(null == nickName ? mLikeObj.getWechatId() : nickName);
        nick.setSpan(new LikeClickSpan(this,mLikeObj), 0, nick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return nick;
    }

    public void setListener(LikeItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor that returns the listener last set, which may be null.
     */
    public static LikeItemClickListener getListener(LikesView ref){
        return ref.listener;
    }

    public interface LikeItemClickListener {
        void onLikeClick(int position, LikeBean bean);
    }
}
