/*
 * Makes a liker's name clickable inside a likes view: a tap hands the held like bean to the likes
 * view's listener. The span draws in the same fixed color as comment spans, without an underline.
 */
package app.ui.moments;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brinetra.apollo.bean.LikeBean;
import com.brinetra.apollo.widget.moments.LikesView;

public class LikeClickSpan extends ClickableSpan {
  public final LikesView likesView;
  public final LikeBean bean;

  public LikeClickSpan(LikesView likesView, LikeBean bean) {
    this.likesView = likesView;

    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    // The listener may be unset, and the call is then skipped. The first argument passed is always
    // 0 rather than a position.
    if (LikesView.getListener(likesView) != null) {
      LikesView.getListener(likesView).onLikeClick(0, bean);
    }
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    ds.setColor(0xFF387DCC);
    ds.setUnderlineText(false);
  }
}
