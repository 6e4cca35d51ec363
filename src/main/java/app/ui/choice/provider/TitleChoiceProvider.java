/*
 * Binds plain gray title rows of view type 4, using the item string as the text and rl_item as the
 * click target. Unlike ChoiceTitleProvider, it draws no arrow and reads no ChooiceAdapter flag.
 */
package app.ui.choice.provider;

import com.brinetra.apollo.bean.ChooiceBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

public class TitleChoiceProvider extends BaseItemProvider<ChooiceBean<String>, BaseViewHolder> {

    @Override
    public int viewType() {
        // Must stay distinct from the other providers' types so gray titles route here.
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.item_chooice_gray_title;
    }

    @Override
    public void convert(BaseViewHolder helper, ChooiceBean<String> data, int position) {
        helper.setText(R.id.tv_title, data.getItem());
        helper.addOnClickListener(R.id.rl_item);
    }
}
