/*
 * Binds received picture rows. Glide loads the image with rounded corners and attaches
 * ImageUtils.ImageSizeListener with the row's adapter position. Each bind then installs a new
 * PictureClickListener, which reads this provider's checkable flag through isCheckable.
 */
package app.chat.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import app.glide.GlideApp;
import app.util.ImageUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.brinetra.apollo.bean.Message;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.wechatgj.app.R;

/**
 * Row for received pictures, view type 4. Clicking always goes through
 * PictureClickListener.
 */
public class ReceivedPictureProvider extends BaseItemProvider<Message, BaseViewHolder> {

    /**
     * Public and mutable. PictureClickListener copies it when it is built in convert, so a change
     * applies only to rows bound afterwards.
     */
    public boolean checkable;

    public ReceivedPictureProvider(boolean checkable) {
        this.checkable = checkable;
    }

    public static boolean isCheckable(ReceivedPictureProvider provider) {
        return provider.checkable;
    }

    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.row_received_picture;
    }

    @Override
    public void convert(BaseViewHolder helper, Message item, int position) {
        helper.addOnLongClickListener(R.id.image);
        MessageItemHelper.bindCommonFields(mData, false, helper, item, position); // 绑定公用字段
        helper.getView(R.id.image).setOnClickListener(null);
        // Without server data, the view gets only the grey colour. This row has no local-file
        // fallback, unlike SentPictureProvider.
        if (item.getCommon() != null) {
            // For message type 3 with a non-empty thumbnail, the thumbnail is loaded. Any other
            // type, or an empty thumbnail, loads getUrl.
            GlideApp.with(mContext)
                    .load((item.getMsgType() == 3 && !TextUtils.isEmpty(item.getCommon().getThumb())) ? item.getCommon().getThumb() : item.getCommon().getUrl())
                    .placeholder(R.color.color_e7e7e7)
                    .error(R.color.color_e7e7e7)
                    .listener(new ImageUtils.ImageSizeListener((ImageView) helper.getView(R.id.image), helper.getAdapterPosition()))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .into((ImageView) helper.getView(R.id.image));
        } else {
            GlideApp.with(mContext)
                    .load(R.color.color_e7e7e7)
                    .placeholder(R.color.color_e7e7e7)
                    .error(R.color.color_e7e7e7)
                    .listener(new ImageUtils.ImageSizeListener((ImageView) helper.getView(R.id.image), helper.getAdapterPosition()))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .into((ImageView) helper.getView(R.id.image));
        }

        // A new listener is created on every bind, so it holds the current item and the checkable
        // flag's value at this moment.
        helper.getView(R.id.image).setOnClickListener(new PictureClickListener(this, item));
    }
}
