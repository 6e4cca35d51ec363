/*
 * Binds sent picture rows, view type 5. The image comes from the local file while it exists on the
 * device, and otherwise from the server data. A tap opens PhotoActivity through
 * PictureClickListener, and the send status drives the progress and failure views.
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

import java.io.File;

public class SentPictureProvider extends BaseItemProvider<Message, BaseViewHolder> {
    /**
     * Read through isCheckable when a PictureClickListener is built, and passed to
     * bindCommonFields on each bind.
     */
    public boolean checkable;

    public SentPictureProvider(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public int viewType() {
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.row_sent_picture;
    }

    @Override
    public void convert(BaseViewHolder helper, Message item, int position) {
        helper.addOnLongClickListener(R.id.image);
        MessageItemHelper.bindCommonFields(mData, true, helper, item, position, checkable); // 绑定公用字段
        // The local file is tried first. A null path or a missing file falls through to the server
        // data, and if neither is available, no image load is started for the row.
        if (item.getLocalUrl() != null && new File(item.getLocalUrl()).exists()) {
            GlideApp.with(mContext)
                    .load(new File(item.getLocalUrl()))
                    .placeholder(R.color.color_e7e7e7)
                    .error(R.color.color_e7e7e7)
                    .listener(new ImageUtils.ImageSizeListener((ImageView) helper.getView(R.id.image), helper.getAdapterPosition()))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .into((ImageView) helper.getView(R.id.image));
        } else if (item.getCommon() != null) {
            // Type 3 with a non-empty thumbnail loads the thumbnail; anything else loads the full
            // URL.
            String url = (item.getMsgType() == 3 && !TextUtils.isEmpty(item.getCommon().getThumb())) ? item.getCommon().getThumb() : item.getCommon().getUrl();
            GlideApp.with(mContext)
                    .load(url)
                    .placeholder(R.color.color_e7e7e7)
                    .error(R.color.color_e7e7e7)
                    .listener(new ImageUtils.ImageSizeListener((ImageView) helper.getView(R.id.image), helper.getAdapterPosition()))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                    .into((ImageView) helper.getView(R.id.image));
        }
        // A new listener on each bind captures this item and the current checkable flag.
        helper.getView(R.id.image).setOnClickListener(new PictureClickListener(this, item));
        helper.addOnClickListener(R.id.msg_status);
        helper.setVisible(R.id.progress_bar, item.getSendStatus() == 2);
        helper.setVisible(R.id.msg_status, item.getSendStatus() == 8);
    }

    /**
     * Static accessor used by PictureClickListener's constructor.
     */
    public static boolean isCheckable(SentPictureProvider provider) {
        return provider.checkable;
    }
}
