/*
 * A tab item that shows one quick-reply group. It inflates its layout into itself, shows the group
 * name as its title, and shows the check marker only while selected. The badge and drawable
 * setters have empty bodies, so those calls have no effect.
 */
package app.chat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brinetra.apollo.bean.QuickReplyGroupBean;
import com.wechatgj.app.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class QuickReplyGroupItemView extends BaseTabItem {
    public QuickReplyGroupBean group;
    public final TextView titleView;
    public final View checkView;

    public QuickReplyGroupItemView(Context context, QuickReplyGroupBean group) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_material_group, this, true);
        this.group = group;
        titleView = findViewById(R.id.title);
        checkView = findViewById(R.id.ll_check);
        // The title starts as the group name. setTitle later changes only the text, not the stored
        // group.
        titleView.setText(group.getName());
    }

    public QuickReplyGroupBean getQuickReplyGroupBean() {
        return group;
    }

    @Override
    public void setHasMessage(boolean hasMessage) {

    }

    @Override
    public void setMessageNumber(int messageNumber) {

    }

    @Override
    public String getTitle() {
        return this.titleView.getText().toString();
    }

    @Override
    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    @Override
    public void setChecked(boolean isChecked) {

        // An unselected tab sets the marker to GONE, so it takes no layout space.
        checkView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {

    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {

    }
}
