/*
 * Supplies string items to a flow layout on the multi-choice screen. Each item becomes a TextView,
 * inflated from item_mulptiy against the activity's mTflMul container, with its text set to the
 * item.
 */
package app.friend.listener;

import android.view.View;
import android.widget.TextView;

import app.chat.widget2.flow.FlowAdapter;
import app.chat.widget2.flow.FlowViewHolder;

import com.brinetra.apollo.ui.friend.ui.MulptiChooiceActivity;
import com.wechatgj.app.R;

import java.util.List;

public class MultiChoiceAdapter extends FlowAdapter<String> {
    public final MulptiChooiceActivity activity;

    public MultiChoiceAdapter(MulptiChooiceActivity activity, List<String> items) {
        super(items);
        this.activity=activity;
    }

    @Override
    public View createView(FlowViewHolder holder, int position, String data) {
        // Passing false keeps the view detached. mTflMul is given only so that the inflated layout
        // params match that parent.
        TextView tv = (TextView) activity.inflater.inflate(R.layout.item_mulptiy, activity.mTflMul, false);
        tv.setText(data);

        return tv;
    }
}
