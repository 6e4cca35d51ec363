/*
 * Holds a menu entry's text and an optional icon, which is resolved from a drawable resource id
 * when the entry is created.
 */
package app.ui.popup2;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class PopupItem {
  public Drawable icon;
  public CharSequence text;

  public PopupItem(Context context, CharSequence text, int drawableId) {
    this.text = text;
    // An id of 0 leaves icon null. The adapters then show text only.
    if (drawableId != 0) {
      icon = context.getResources().getDrawable(drawableId);
    }
  }
}
