/*
 * Styles a clickable stretch of comment text with a fixed link color and no underline, replacing
 * the default link look of ClickableSpan.
 */
package app.ui.moments;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brinetra.apollo.widget.moments.CommentsView;

public class CommentClickSpan extends ClickableSpan {
  public final CommentsView commentsView;

  public CommentClickSpan(CommentsView commentsView) {
    this.commentsView = commentsView;
  }

  @Override
  public void onClick(View widget) {

  }

  @Override
  public void updateDrawState(TextPaint ds) {
    // The superclass styling is applied first, so the color and underline settings below override
    // it.
    super.updateDrawState(ds);
    ds.setColor(0xFF387DCC);
    ds.setUnderlineText(false);
  }
}
