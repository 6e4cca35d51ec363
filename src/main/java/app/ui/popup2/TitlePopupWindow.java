/*
 * Dropdown list popup shown near the right edge of the screen, just below an anchor view. Items
 * added with addItem appear only after the next showAnchored, which binds a new TitleAdapter when
 * the list has changed. The adapter and the click listener read items, context and the listener
 * through the static accessors.
 */
package app.ui.popup2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.util.ScreenUtils;

import com.wechatgj.app.R;

import java.util.ArrayList;

public class TitlePopupWindow extends PopupWindow {
  public final int popupMargin;
  public Context context;
  public Rect anchorRect = new Rect();
  public final int[] location = new int[2];
  public int gravity = 0;
  public ListView listView;
  public ArrayList<PopupItem> items = new ArrayList<>();
  public TitleItemClickListener itemClickListener;
  public int screenWidth;
  public int screenHeight;
  /**
   * addItem sets this, and bindAdapter clears it.
   */
  public boolean needsRefresh;

  /**
   * The content view must be inflated before initListView looks up the list inside it. The
   * background drawable lets touches outside dismiss the popup.
   */
  public TitlePopupWindow(Context context, int width, int height) {

    this.popupMargin = 15;
    this.context = context;
    setFocusable(true);
    setTouchable(true);
    setOutsideTouchable(true);
    screenWidth = ScreenUtils.getScreenWidth(context);
    screenHeight = ScreenUtils.getScreenHeight(context);

    setWidth(width);
    setHeight(height);

    setBackgroundDrawable(new BitmapDrawable());
    setContentView(LayoutInflater.from(context).inflate(R.layout.title_popup, null));
    initListView();
  }

  public static TitleItemClickListener getItemClickListener(TitlePopupWindow titlePopup) {
    return titlePopup.itemClickListener;
  }

  public static ArrayList<PopupItem> getItems(TitlePopupWindow titlePopup) {
    return titlePopup.items;
  }

  public static Context getContext(TitlePopupWindow titlePopup) {
    return titlePopup.context;
  }

  public void setItemOnClickListener(TitleItemClickListener listener) {
    this.itemClickListener = listener;
  }

  public final void initListView() {
    listView = (ListView) getContentView().findViewById(R.id.title_list);
    listView.setOnItemClickListener(new TitleListClickListener(this));
  }

  /**
   * Binding a fresh adapter makes the list read the current items again.
   */
  public final void bindAdapter() {
    needsRefresh = false;
    listView.setAdapter(new TitleAdapter(this));
  }

  public void showAnchored(View anchor) {
    anchor.getLocationOnScreen(location);
    anchorRect.set(location[0], location[1], location[0] + anchor.getWidth(),
        location[1] + anchor.getHeight());
    if (needsRefresh) {
      bindAdapter();
    }
    // x keeps the popup's left edge a fixed resource width plus the 15-pixel margin from the right
    // edge. For example, a 1080-pixel screen with that dimension at 400 pixels gives 665.
    int posX = screenWidth - popupMargin -
        context.getResources().getDimensionPixelOffset(R.dimen.qb_px_320);

    // The popup appears 30 pixels below the anchor's bottom.
    showAtLocation(anchor, gravity, posX, anchorRect.bottom + 30);
  }

  public void addItem(PopupItem item) {
    // A null item is ignored, and duplicate items are kept.
    if (item != null) {
      items.add(item);
      needsRefresh = true;
    }
  }


  public interface TitleItemClickListener {
    void onItemSelected(PopupItem item, int position);
  }
}
