/*
 * Popup menu that shows its items in a single-row grid and picks its horizontal position from
 * which half of the screen the anchor starts in. addItem only marks the list as stale. The adapter
 * data and the column count are refreshed the next time showAnchored runs. Taps go from the
 * adapter to an optional listener, together with the item and its position.
 */
package app.ui.popup2;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wechatgj.app.R;

import java.util.ArrayList;

public class ChatPopupWindow extends PopupWindow {
  public final int popupMargin;
  public RecyclerView recyclerView;
  public Context context;
  public Rect anchorRect = new Rect();
  /**
   * Anchor coordinates on screen, reused across calls. showAnchored also declares a local array
   * with this name for drawview, so there the field is reached as this.location.
   */
  public final int[] location = new int[2];
  public int gravity = 0;
  public ArrayList<PopupItem> items = new ArrayList<>();
  public ChatItemClickListener itemClickListener;
  public int screenWidth;
  /**
   * addItem sets this and refreshItems clears it.
   */
  public boolean needsRefresh;
  public BaseQuickAdapter<PopupItem, BaseViewHolder> adapter;

  public ChatPopupWindow(Context context) {
    this(context, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT);
  }

  public ArrayList<PopupItem> getItems() {
    return items;
  }


  /**
   * Starts with a 3-span grid, which refreshItems replaces. The click handler reads items by
   * adapter position, and after a refresh that list holds the same elements as the adapter data.
   */
  public final void initRecyclerView() {
    recyclerView =
        getContentView().findViewById(R.id.rv_chat);
    GridLayoutManager manager =
        new GridLayoutManager(getContentView().getContext(), 3);
    recyclerView.setLayoutManager(manager);
    adapter = new PopupItemAdapter(this, R.layout.item_popup_chat);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener((quickAdapter, view, position) -> {
      if (itemClickListener != null) {
        itemClickListener.onItemSelected(items.get(position), position);
      }
    });
  }

  /**
   * Example: four items give four spans, so every item sits in one row. Only addItem sets
   * needsRefresh, so a call through showAnchored always sees at least one item.
   */
  public final void refreshItems() {
    needsRefresh = false;
    adapter.replaceData(items);
    // one column per item
    GridLayoutManager manager =
        new GridLayoutManager(getContentView().getContext(), items.size());
    recyclerView.setLayoutManager(manager);
  }

  public void setItemOnClickListener(ChatItemClickListener listener) {
    this.itemClickListener = listener;
  }

  /**
   * The content view must be set before initRecyclerView, which finds the grid inside it. A
   * background drawable is set so that touches outside can dismiss the popup.
   */
  public ChatPopupWindow(Context context, int width, int height) {
    this.popupMargin = 10;

    this.context = context;
    setFocusable(true);
    setTouchable(true);
    setOutsideTouchable(true);
    screenWidth = ScreenUtils.getScreenWidth(context);

    setWidth(width);
    setHeight(height);

    setBackgroundDrawable(new BitmapDrawable());
    setContentView(LayoutInflater.from(context).inflate(R.layout.popup_chat, null));
    initRecyclerView();
  }

  public void showAnchored(View anchor, View drawview, float offset) {
    anchor.getLocationOnScreen(location);
    anchorRect.set(location[0], location[1], location[0] + anchor.getWidth(),
        location[1] + anchor.getHeight());
    if (needsRefresh) {
      refreshItems();
    }
    int posX;
    // If the anchor's left edge is in the left half of the screen, x is a fifth of the screen
    // width. Otherwise it is width / 7 * 3, divided first. On a 1080-pixel screen these give 216
    // and 462.
    if (screenWidth / 2 - location[0] > 0) {
      posX = screenWidth / 5;
    } else {
      posX = screenWidth / 7 * 3;
    }

    int[] location = { 0, 0 };
    drawview.getLocationOnScreen(location);
    // show at the anchor's top if there is enough room below it, otherwise below drawview
    if (location[1] + drawview.getHeight() - anchorRect.bottom -
        context.getResources().getDimensionPixelOffset(R.dimen.qb_px_120) > 0) {
      // The offset shifts x, and the y value comes from the field array filled from the anchor.
      showAtLocation(anchor, gravity, (int) (posX + offset), this.location[1]);
    } else {
      showAtLocation(anchor, gravity, (int) (posX + offset), location[1] + drawview.getHeight());
    }
  }

  /**
   * A null item is ignored, and duplicate items are kept.
   */
  public void addItem(PopupItem item) {
    if (item != null) {
      items.add(item);
      needsRefresh = true;
    }
  }


  public interface ChatItemClickListener {
    void onItemSelected(PopupItem item, int position);
  }
}
