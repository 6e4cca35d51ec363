/*
 * Shows a rounded bubble of text items laid out side by side above a touch point, with a
 * down-pointing arrow below it, and reports which item was tapped. show stores the anchor, items
 * and callback, lets the callback veto the display, turns the screen touch point into
 * anchor-relative coordinates and hands off to showAt. showAt builds the views, measures them and
 * places the window so the arrow tip lands on the touch point. Backgrounds, text colours and the
 * arrow are made once in the constructor and reused by every build. Taps reach the callback
 * through ItemClickListener, which reads this popup's state through the static accessors.
 */
package app.chat.widget2;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 箭头方向是固定的。
 */
public class BubblePopup {

    private Context context;
    /**
     * Falls back to system resources when context is null, so dpToPx still has display metrics to
     * work with.
     */
    private Resources getResources() {
        return context == null ? Resources.getSystem() : context.getResources();
    }

    /**
     * Null until showAt builds it; show sets it back to null so every show builds a fresh window.
     */
    private PopupWindow popupWindow;

    private View anchorView;
    private View contentView;

    private View arrowView;
    /**
     * Zero means not yet known; once set, the arrow size is kept for the life of this popup.
     */
    private int arrowWidth;
    private int arrowHeight;

    /**
     * Zero means measure on the next build; the width covers the item row only, while the height
     * also includes the arrow.
     */
    private int popupWidth;
    private int popupHeight;

    /**
     * Built once by createBackgrounds and shared by every build, one for the leftmost item, one
     * for the rightmost item and one for a lone item.
     */
    private StateListDrawable topItemBackground;
    private StateListDrawable bottomItemBackground;
    private StateListDrawable singleItemBackground;

    private BubbleCallback listener;
    private View targetView;

    /**
     * Passed through unchanged from show to the callback; it does not mark any item in the bubble.
     */
    private int selectedIndex;
    private List<String> items;
    private ColorStateList textColors;
    private GradientDrawable containerBackground;
    private int normalTextColor;
    private int pressedTextColor;
    private float textSize;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int containerColor;
    private int pressedColor;
    private int cornerRadius;
    private int dividerColor;
    private int dividerWidth;
    private int dividerHeight;

    /**
     * The sizes and colours must be assigned before createBackgrounds runs, because the drawables
     * copy pressedColor, containerColor and cornerRadius when they are created; changing those
     * fields afterwards leaves the existing drawables as they were.
     */
    public BubblePopup(Context context) {
        this.context = context;
        normalTextColor = 0xFFFFFFFF;
        pressedTextColor = 0xFFFFFFFF;

        textSize = dpToPx(14);

        paddingLeft = dpToPx(20);
        paddingTop = dpToPx(10);
        paddingRight = dpToPx(20);
        paddingBottom = dpToPx(10);

        containerColor = 0xCC000000;
        pressedColor = 0xE7777777;
        cornerRadius = dpToPx(8);

        dividerColor = 0x9AFFFFFF;
        // dpToPx truncates, so at density 3.0 the 0.5dp divider is 1.5 px and becomes 1 px.
        dividerWidth = dpToPx(0.5f);
        dividerHeight = dpToPx(16);
        // The arrow uses the same colour value as containerColor, so the triangle blends into the
        // bubble above it.
        arrowView = createArrowView(BubblePopup.this.context);
        // The first argument becomes the pressed colour and the second the default colour.
        initTextColors(pressedTextColor, normalTextColor);
        createBackgrounds();
    }

    /**
     * These static accessors let ItemClickListener read private state when an item is tapped.
     */
    public static BubbleCallback getListener(BubblePopup popup) {
        return popup.listener;
    }

    public static View getTargetView(BubblePopup popup) {
        return popup.targetView;
    }

    public static int getSelectedIndex(BubblePopup popup) {
        return popup.selectedIndex;
    }

    // 创建所有需要的背景
    private void createBackgrounds() {
        // 创建首个项目按压状态背景
        GradientDrawable topPressedDrawable = new GradientDrawable();
        topPressedDrawable.setColor(pressedColor);
        // Corner radii come in x,y pairs ordered top-left, top-right, bottom-right, bottom-left,
        // so this rounds only the two left corners of the leftmost item.
        float[] topRadii = new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius};
        topPressedDrawable.setCornerRadii(topRadii);

        // 创建首个项目普通状态背景
        GradientDrawable topNormalDrawable = new GradientDrawable();
        topNormalDrawable.setColor(Color.TRANSPARENT);
        topNormalDrawable.setCornerRadii(topRadii);

        // 组合状态背景
        topItemBackground = new StateListDrawable();
        // The pressed entry must come before the empty state set: StateListDrawable picks the
        // first entry that matches, and an empty set matches every state.
        topItemBackground.addState(new int[]{android.R.attr.state_pressed}, topPressedDrawable);
        topItemBackground.addState(new int[]{}, topNormalDrawable);

        // 创建末尾项目按压状态背景
        GradientDrawable bottomPressedDrawable = new GradientDrawable();
        bottomPressedDrawable.setColor(pressedColor);
        // Rounds only the top-right and bottom-right corners, for the rightmost item.
        float[] bottomRadii = new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0};
        bottomPressedDrawable.setCornerRadii(bottomRadii);

        // 创建末尾项目普通状态背景
        GradientDrawable bottomNormalDrawable = new GradientDrawable();
        bottomNormalDrawable.setColor(Color.TRANSPARENT);
        bottomNormalDrawable.setCornerRadii(bottomRadii);

        // 组合状态背景
        bottomItemBackground = new StateListDrawable();
        bottomItemBackground.addState(new int[]{android.R.attr.state_pressed}, bottomPressedDrawable);
        bottomItemBackground.addState(new int[]{}, bottomNormalDrawable);

        // 创建单个项目按压状态背景
        GradientDrawable singlePressedDrawable = new GradientDrawable();
        singlePressedDrawable.setColor(pressedColor);
        singlePressedDrawable.setCornerRadius(cornerRadius);

        // 创建单个项目普通状态背景
        GradientDrawable singleNormalDrawable = new GradientDrawable();
        singleNormalDrawable.setColor(Color.TRANSPARENT);
        singleNormalDrawable.setCornerRadius(cornerRadius);

        // 组合状态背景
        singleItemBackground = new StateListDrawable();
        singleItemBackground.addState(new int[]{android.R.attr.state_pressed}, singlePressedDrawable);
        singleItemBackground.addState(new int[]{}, singleNormalDrawable);

        // 创建容器背景
        containerBackground = new GradientDrawable();

        // The container paints the dark rounded fill behind every item; item backgrounds stay
        // transparent except while pressed.
        containerBackground.setColor(containerColor);
        containerBackground.setCornerRadius(cornerRadius);

    }
    /**
     * touchX and touchY are screen coordinates; targetView is always the anchor itself.
     */
    public void show(final View anchorView, int selectedIndex, float touchX, float touchY, List<String> items, BubbleCallback listener) {

        this.anchorView = anchorView;

        this.selectedIndex = selectedIndex;

        this.items = items;

        this.listener = listener;

        // The window and its size are cleared on each show, so the layout is rebuilt and measured
        // for the new items.
        popupWindow = null;
        popupWidth = popupHeight = 0;

        this.targetView = anchorView;
        if (null != listener) {
            // The callback can refuse, in which case nothing is shown and the state stored above
            // simply waits for the next show.
            if (!listener.canSelect(anchorView, targetView, selectedIndex)) {
                return;
            }
        }

        // Converts to anchor-relative coordinates; for an anchor at screen x 100, a touch at 300
        // becomes 200, and showAt adds the 100 back.
        int[] location = new int[2];
        this.anchorView.getLocationOnScreen(location);
        touchX -= location[0];
        touchY -= location[1];
        showAt(touchX, touchY);
    }



    public void dismiss() {
        // Returns without touching the window while the host activity is finishing.
        if ((this.context instanceof Activity) && ((Activity) context).isFinishing()) return;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private int measureWidth(View view) {
        // UNSPECIFIED lets the view take whatever size its content asks for; measureHeight runs
        // the same measure pass again.
        int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(specWidth, specHeight);
        return view.getMeasuredWidth();
    }

    private int measureHeight(View view) {
        int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(specWidth, specHeight);
        return view.getMeasuredHeight();
    }

    private void showAt(float touchX, float touchY) {

        if ((this.context instanceof Activity) && ((Activity) context).isFinishing()) return;

        // Because show clears popupWindow, this branch runs on every show.
        if (popupWindow == null || (listener instanceof ItemFormatter)) {
            // The outer layout is vertical, with the item row first and the arrow second, so the
            // arrow hangs under the bubble.
            LinearLayout content = new LinearLayout(context);
            content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            content.setOrientation(LinearLayout.VERTICAL);

            // 创建主容器布局
            LinearLayout container = new LinearLayout(context);
            container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.setBackgroundDrawable(containerBackground);
            content.addView(container);

            // 添加箭头视图（如果有）
            if (null != arrowView) {
                LinearLayout.LayoutParams arrowLayoutParams;
                if (arrowView.getLayoutParams() == null) {
                    arrowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    arrowLayoutParams = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
                }
                arrowLayoutParams.gravity = Gravity.CENTER;
                arrowView.setLayoutParams(arrowLayoutParams);

                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise; the arrow is reused, so it is first detached from the previous
                // build's layout.
                ViewParent v = arrowView.getParent();
                if (v instanceof ViewGroup) {
                    ((ViewGroup) v).removeView(arrowView);
                }
                content.addView(arrowView);
            }
            for (int i = 0; i < items.size(); i++) {
                String data = items.get(i);
                TextView tv = new TextView(context);
                tv.setTextColor(textColors);

                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                // 使用设置的内边距
                tv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                tv.setClickable(true);
                // Each item gets its own listener that remembers its position in the list.
                tv.setOnClickListener(new ItemClickListener(this, i));
                if (listener instanceof ItemFormatter) {
                    // A formatter callback replaces the raw string with its own text for item i.
                    tv.setText(((ItemFormatter) listener).formatText(contentView, targetView, selectedIndex, i, items.get(i)));
                } else {
                    tv.setText(data);
                }
                // With three items, index 0 takes the left-rounded background, index 1 a new
                // square one and index 2 the right-rounded one; with exactly one item the fully
                // rounded background is used, and an empty list adds nothing to the row.
                if (items.size() > 1 && i == 0) {
                    // 第一个项目使用左侧圆角背景
                    tv.setBackgroundDrawable(topItemBackground);
                } else if (items.size() > 1 && i == items.size() - 1) {
                    // 最后一个项目使用右侧圆角背景
                    tv.setBackgroundDrawable(bottomItemBackground);
                } else if (items.size() == 1) {
                    // 单个项目使用完整圆角背景
                    tv.setBackgroundDrawable(singleItemBackground);
                } else {
                    // 中间项目使用普通背景
                    StateListDrawable stateListDrawable = createItemBackground();
                    tv.setBackgroundDrawable(stateListDrawable);
                }
                container.addView(tv);

                // 为多项添加分割线
                if (items.size() > 1 && i != items.size() - 1) {
                    View divider = new View(context);
                    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(dividerWidth, dividerHeight);
                    dividerParams.gravity = Gravity.CENTER;
                    divider.setLayoutParams(dividerParams);
                    divider.setBackgroundColor(dividerColor);
                    container.addView(divider);
                }
            }

            // The bubble is measured on each build; the arrow keeps its first measured size.
            if (0 == popupWidth) {
                popupWidth = measureWidth(container);
            }
            if (null != arrowView) {
                if (0 == arrowWidth) {// 获取测量后的宽度
                    // An explicit size in the arrow's layout params wins; fresh params hold
                    // WRAP_CONTENT, which is negative, so the arrow is measured instead.
                    if (arrowView.getLayoutParams().width > 0) {
                        arrowWidth = arrowView.getLayoutParams().width;
                    } else {
                        // 获取测量后的宽度
                        arrowWidth = measureWidth(arrowView);
                    }
                }
            }
            if (null != arrowView) {
                if (0 == arrowHeight) {// 获取测量后的高度
                    if (arrowView.getLayoutParams().height > 0) {
                        arrowHeight = arrowView.getLayoutParams().height;
                    } else {
                        // 获取测量后的高度
                        arrowHeight = measureHeight(arrowView);
                    }
                }
            }
            if (0 == popupHeight) {
                // The total height is the item row plus the arrow under it.
                popupHeight = measureHeight(container) + arrowHeight;
            }

            // Passing true makes the window focusable, so it takes input while shown.
            popupWindow = new PopupWindow(content, popupWidth, popupHeight, true);
            popupWindow.setTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        if (null != arrowView) {
            // 水平滑动的范围
            final float minTranslationX = arrowWidth / 2f + cornerRadius - popupWidth / 2f;
            final float maxTranslationX = popupWidth / 2f - arrowWidth / 2f - cornerRadius;
            final float windowWidth = context.getResources().getDisplayMetrics().widthPixels;
            // The popup would reach past the left screen edge; a touch at screen x 50 with
            // popupWidth 200 gives -50, so the arrow slides 50 px left of centre, clamped at the
            // minimum.
            if (location[0] + touchX < popupWidth / 2f) {  //左边越界
                final float translationX = location[0] + touchX - popupWidth / 2f;
                arrowView.setTranslationX(Math.max(translationX, minTranslationX));
            } else if (location[0] + touchX + popupWidth / 2f > windowWidth) {// 右边越界
                // The popup would reach past the right edge; the overflow in pixels becomes a
                // rightward shift, clamped at the maximum.
                final float translationX = location[0] + touchX + popupWidth / 2f - windowWidth;
                arrowView.setTranslationX(Math.min(translationX, maxTranslationX));
            } else {
                arrowView.setTranslationX(0);
            }
        }
        if (!popupWindow.isShowing()) {
            // Centres the popup on the touch x and puts its bottom edge, the arrow tip, at the
            // touch y; the 0.5f rounds to the nearest pixel. For a screen touch at (300, 800) and
            // a 200 by 90 popup, the window goes to (200, 710).
            int x = (int) (location[0] + touchX - popupWidth / 2f + 0.5f);
            int y = (int) (location[1] + touchY - popupHeight + 0.5f);
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
        }
    }

    // 创建每个项目的背景
    private StateListDrawable createItemBackground() {
        // A new drawable is made for each middle item, with square corners because middle items
        // touch dividers on both sides.
        StateListDrawable stateListDrawable = new StateListDrawable();

        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setColor(pressedColor);

        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setColor(Color.TRANSPARENT);

        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }

    // 初始化文字颜色
    private void initTextColors(int titleColor, int valueColor) {
        // The pressed row must come first, since a ColorStateList uses the first row that matches
        // and the empty row matches every state.
        int[][] colors = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };
        textColors = new ColorStateList(colors, new int[]{titleColor, valueColor});
    }

    public View createArrowView(Context context) {
        return createArrow(context, dpToPx(16), dpToPx(8), 0xCC000000);
    }

    /**
     * Wraps a TriangleDrawable in an ImageView; the drawable's intrinsic size, truncated to int,
     * is what the view measures to.
     */
    public View createArrow(Context context, float width, float height, int color) {
        ImageView imageView = new ImageView(context);
        Drawable drawable = new TriangleDrawable(BubblePopup.this, color, width, height);
        imageView.setImageDrawable(drawable);
        return imageView;
    }

    public int dpToPx(float dp) {
        // Converts with the current display density and truncates; 16dp at density 2.5 gives 40
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
    }

    /**
     * A callback that also implements this decides each item's text at build time, from the
     * selected index, the item's position and its raw string.
     */
    public interface ItemFormatter extends BubbleCallback {
        String formatText(View content, View targetView, int selectedIndex, int i, String s);
    }

    /**
     * canSelect runs before the popup appears and can stop it; onSelected gets the anchor, the
     * index given to show and the tapped item's position.
     */
    public interface BubbleCallback {
        void onSelected(final View anchorView, int selectedIndex, int index);

        boolean canSelect(final View anchorView, final View targetView, int selectedIndex);
    }
}
