/*
 * Lays out image thumbnails as a grid of equal square cells. When the full list is not shown, it
 * uses at most nine cells and puts a "+N" overlay on the last one. Subclasses supply image loading
 * and click handling. The first onLayout records the width, derives the cell size and posts the
 * first refresh. setUrlList posts later refreshes. Each refresh removes all children, sets the
 * view's height to fit the rows and places every image with direct layout calls, not through
 * onLayout.
 */
package app.ui.moments;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinetra.apollo.R;
import com.brinetra.apollo.widget.moments.RatioImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class NineGridLayout extends ViewGroup {
  /**
   * computeGrid sets these, and findPosition and updateHeight read them.
   */
  public int rows;
  public int columns;

  /**
   * width comes from the last onLayout. itemSize is the side of one cell, so three cells plus two
   * gaps fill the width.
   */
  public int width;
  public int itemSize;

  /**
   * Gap in pixels between cells. The first styleable attribute or setSpacing can override it.
   */
  public float spacing = 3;

  /**
   * When true, every image gets a cell and the rows grow as needed. When false, at most nine cells
   * are used.
   */
  public boolean showAll = false;
  public List<String> urls;
  /**
   * Stays true until the first onLayout, because a refresh needs the width. Until then setUrlList
   * only stores the list.
   */
  public boolean needsLayout = true;

  public NineGridLayout(Context context) {
    super(context);
    urls = new ArrayList<>();
    updateVisibility(context);
  }

  public NineGridLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    urls = new ArrayList<>();

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
    // Reads index 0 of the styleable as a dimension and keeps the default of 3 when the attribute
    // is absent.
    spacing = typedArray.getDimension(0, spacing);
    typedArray.recycle();
    updateVisibility(context);
  }

  public static void repopulate(NineGridLayout layout) {
    layout.populateChildren();
  }

  public void scheduleRefresh() {
    // Posts the rebuild to the view's message queue, so it runs on the UI thread after the current
    // layout pass instead of inside onLayout.
    post(new NineGridRefreshTask(this));
  }

  /**
   * Rebuilds every child from urls. It relies on width and itemSize from a finished layout, and it
   * needs layout params to be present because it writes their height.
   */
  public final void populateChildren() {
    removeAllViews();
    int count = countUrls(urls);
    if (count > 0) {
      setVisibility(VISIBLE);
    } else {
      setVisibility(GONE);
    }
    // A lone image gets a one-cell-high view. When loadSingleImage returns true, the image is
    // placed as grid cell 0. Otherwise it is added with the 0 to itemSize bounds set just above.
    if (count == 1) {
      String url = urls.get(0);
      RatioImageView imageView = createImageView(0, url);
      ViewGroup.LayoutParams params = getLayoutParams();
      params.height = itemSize;
      setLayoutParams(params);
      imageView.layout(0, 0, itemSize, itemSize);

      boolean singleResult = loadSingleImage(imageView, url, width);
      if (singleResult) {
        layoutImage(imageView, 0, url, false);
      } else {
        addView(imageView);
      }
    } else {
      // Must run before updateHeight and layoutImage, which read rows and columns.
      computeGrid(count);
      updateHeight();
      for (int i = 0; i < count; i++) {
        String url = urls.get(i);
        RatioImageView imageView = createImageView(i, url);
        // Indices 0 to 7 are placed plainly. With more than nine images, index 8 gets the overlay
        // and the method returns, so later images get no view. For example, 12 images fill nine
        // cells and the last one shows "+3".
        if (!showAll) {
          if (i < 8) {
            layoutImage(imageView, i, url, false);
          } else {
            // the ninth cell gets a "+N" overlay when more images remain
            if (count > 9) {
              layoutImage(imageView, i, url, true);
              return;
            }
            layoutImage(imageView, i, url, false);
          }
        } else {
          layoutImage(imageView, i, url, false);
        }
      }
    }
  }

  public abstract void loadImage(RatioImageView imageView, String url);

  public abstract boolean loadSingleImage(RatioImageView imageView, String url, int width);

  public abstract void onImageClick(int index, String url, List<String> urls);

  public abstract void onImageLongClick(int index, ImageView imageView, String url, List<String> urls);

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    // Example: a width of 300 and a spacing of 3 give (300 - 6) / 3 = 98 pixels per cell.
    width = r - l;
    itemSize = (int) ((width - 2 * spacing) / 3);
    // Only the first layout posts a refresh. Later rebuilds come from setUrlList.
    if (needsLayout) {
      scheduleRefresh();
      needsLayout = false;
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setIsShowAll(boolean showAll) {
    this.showAll = showAll;
  }

  public void setSpacing(float spacing) {
    this.spacing = spacing;
  }

  /**
   * The old list is cleared before the new one is checked, so a null or empty list leaves urls
   * empty and hides the view without posting a refresh.
   */
  public void setUrlList(List<String> urlList) {
    urls.clear();
    int count = countUrls(urlList);
    if (count == 0) {
      setVisibility(GONE);
      return;
    }
    setVisibility(VISIBLE);

    urls.addAll(urlList);
    // Before the first layout, the refresh is left to onLayout.
    if (!needsLayout) {
      scheduleRefresh();
    }
  }

  /**
   * The constructors call this while urls is still empty, so a new view starts hidden until a
   * non-empty list is set.
   */
  public final void updateVisibility(Context context) {
    int count = countUrls(urls);

    if (count == 0) {
      setVisibility(GONE);
    }
  }

  /**
   * Examples: 2 images give 1x2, 4 give 2x2 and 5 give 2x3. Ten images give 3x3 without showAll,
   * and 4 rows of 3 with it, because 10 / 3 = 3 plus 1 for the remainder.
   */
  public final void computeGrid(int count) {
    if (count <= 3) {
      rows = 1;
      columns = count;
    } else if (count <= 6) {
      rows = 2;
      columns = 3;
      if (count == 4) {
        columns = 2;
      }
    } else {
      columns = 3;
      if (showAll) {
        rows = (count / 3);
        if (count % 3 > 0) {
          rows++;
        }
      } else {
        rows = 3;
      }
    }
  }

  public final void updateHeight() {
    int height = itemSize;

    ViewGroup.LayoutParams params = getLayoutParams();
    // Rows of cells plus the gaps between them: 3 rows of 98 with a spacing of 3 give 294 + 6 =
    // 300.
    params.height = (int) (height * rows + spacing * (rows - 1));
    setLayoutParams(params);
  }

  /**
   * The handlers capture the cell's index and url but pass the live urls field, so they see the
   * list as it is at click time. The long click returns true to consume the event, so no click
   * follows it.
   */
  public final RatioImageView createImageView(final int index, final String url) {
    RatioImageView imageView = new RatioImageView(getContext());
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    imageView.setOnClickListener(v -> {
      onImageClick(index, url, urls);
    });
    imageView.setOnLongClickListener(v -> {
      onImageLongClick(index, imageView, url, urls);
      return true;
    });
    return imageView;
  }

  public final void layoutImage(RatioImageView imageView, int index, String url, boolean hasMore) {
    // Recomputes the same cell size as itemSize from the current width.
    int singleWidth = (int) ((width - 2 * spacing) / 3);
    int[] position = findPosition(index);

    // Example with 3 columns, a cell of 98 and a spacing of 3: index 5 maps to row 1, column 2,
    // giving left 202 and top 101.
    int left = (int) ((singleWidth + spacing) * position[1]);
    int top = (int) ((singleWidth + spacing) * position[0]);
    int right = left + singleWidth;
    int bottom = top + singleWidth;

    imageView.layout(left, top, right, bottom);
    addView(imageView);

    int textSize = 30;
    if (hasMore) {

      // The overlay covers the same cell bounds. It is added after the image, so it draws on top.
      int more = countUrls(urls) - 9;
      if (more > 0) {
        TextView textView = new TextView(getContext());
        textView.setText("+" + String.valueOf(more));
        textView.setTextColor(Color.WHITE);
        // Top padding of half the cell minus a text height measured with a Paint at size 30 moves
        // the number toward the middle.
        textView.setPadding(0, singleWidth / 2 - measureTextHeight(textSize), 0, 0);
        textView.setTextSize(textSize);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.BLACK);
        textView.getBackground().setAlpha(120);
        textView.layout(left, top, right, bottom);
        addView(textView);
      }
    }

    // Loading starts only after the view has been given bounds and added.
    loadImage(imageView, url);
  }

  // returns {row, column} of the child at the given index
  public final int[] findPosition(int childNum) {
    // An index that matches no cell leaves the result at {0, 0}.
    int[] position = new int[2];
    for (int i = 0; i < rows; i++) {
      for (int j = 0; j < columns; j++) {
        if ((i * columns + j) == childNum) {
          position[0] = i;
          position[1] = j;
          break;
        }
      }
    }
    return position;
  }

  public final int countUrls(List<String> urls) {
    // A null list and an empty list both count as 0.
    return urls == null || urls.size() == 0 ? 0 : urls.size();
  }

  public final int measureTextHeight(float textSize) {
    Paint paint = new Paint();
    paint.setTextSize(textSize);
    Paint.FontMetrics fm = paint.getFontMetrics();
    // Height from ascent to descent, rounded up to whole pixels.
    return (int) Math.ceil(fm.descent - fm.ascent);
  }
}
