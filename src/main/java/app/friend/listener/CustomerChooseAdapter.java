/*
 * Binds one customer row in a list that can switch into multi-choose mode. The base adapter
 * supplies selection state and the checkbox id. convert fills in the gender icon, a rounded
 * avatar, a cleaned-up name, a time line and the row divider. The avatar loads with the owning
 * GetCustomerActivity's base context, and that activity's adapter data decides which row is last.
 * Taps on the per-row batch button are registered as child clicks for the adapter's listener.
 */
package app.friend.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.glide.GlideApp;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.brinetra.apollo.bean.CustomerBean;
import com.brinetra.apollo.ui.adapter.BaseMulptiChooseAdapter;
import com.brinetra.apollo.ui.friend.ui.GetCustomerActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomerChooseAdapter extends BaseMulptiChooseAdapter<CustomerBean, BaseViewHolder> {

    public final GetCustomerActivity activity;

    public CustomerChooseAdapter(GetCustomerActivity activity, int layoutId) {
        super(layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, CustomerBean item) {
        super.convert(helper, item);

        final View btn_batch = helper.getView(R.id.btn_batch);

        // In selection mode the batch button is INVISIBLE rather than GONE, so it keeps its space
        // and the row layout does not shift.
        if (isSelectable()) {
            btn_batch.setVisibility(View.INVISIBLE);
        } else {
            btn_batch.setVisibility(View.VISIBLE);
        }

        // Sex 1 and 2 get their icons; any other value sets resource 0, which clears an icon left
        // over from a recycled row.
        if (item.getSex() == 1) {
            helper.setImageResource(R.id.iv_sex, R.drawable.contact_sexual_male);
        } else if (item.getSex() == 2) {
            helper.setImageResource(R.id.iv_sex, R.drawable.contact_sexual_female);
        } else {
            helper.setImageResource(R.id.iv_sex, 0);
        }

        // The default avatar is used both as placeholder and on error, and the image is
        // transformed with RoundedCorners(5).
        GlideApp.with(activity.getBaseContext())
                .load(item.getHeadImgUrl())
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .into((ImageView) helper.getView(R.id.avatar));

        helper.addOnClickListener(R.id.btn_batch);

        helper.setText(R.id.tv_name, normalizeName(item.getShowName()));

        // Shows the first non-empty of pass time, then apply time, then create time; create time
        // is shown even when it is empty.
        if (!TextUtils.isEmpty(item.getPassTime())){
            helper.setText(R.id.tv_message, item.getPassTime());
        }else if(!TextUtils.isEmpty(item.getApplyTime())) {
            helper.setText(R.id.tv_message, item.getApplyTime());
        }else{
            helper.setText(R.id.tv_message, item.getCreateTime());
        }

        // Hides the bottom divider only on the final row; with 5 items, only the row at position 4
        // has no line.
        if (helper.getAdapterPosition() == GetCustomerActivity.getAdapter(activity).getData().size() - 1) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
    }

    /**
     * Swaps full-width 【】！： for their ASCII forms, deletes 『』 and trims, so "【VIP】『Shop』！ "
     * becomes "[VIP]Shop!"; it expects a non-null name.
     */
    public String normalizeName(String name){
        name = name.replaceAll("【", "[");
        name = name.replaceAll("】", "]");
        name = name.replaceAll("！", "!");
        name = name.replaceAll("：", ":");
        Pattern pattern = Pattern.compile("[『』]");
        Matcher matcher = pattern.matcher(name);
        name = matcher.replaceAll("");
        name = name.trim();
        return name;
    }

    @Override
    public int getCheckBoxId() {
        // Tells the base multi-choose adapter which view in the row layout is the selection
        // checkbox.
        return R.id.checkbox;
    }

}
