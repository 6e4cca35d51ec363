/*
 * Stand-in for the zxing scanner view (com.mylhyl.zxing.scanner): ScannerView. There is no camera: a frame
 * is handed in through decodeFrame(Bitmap) (the camera's part), decoded with zxing core inside the
 * framing square (or the whole frame), and a code found goes to the completion listener; scanning then
 * pauses until restartPreviewAfterDelay, as a preview would.
 */
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.client.result.ResultParser;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public class ScannerView extends FrameLayout {

    private ScannerOptions options = new ScannerOptions.Builder().build();
    private OnScannerCompletionListener listener;
    private final TextView tip;
    private final TextView secondTip;
    private boolean previewing;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout tips = new LinearLayout(context);
        tips.setOrientation(LinearLayout.VERTICAL);
        tips.setGravity(Gravity.CENTER_HORIZONTAL);
        tip = new TextView(context);
        secondTip = new TextView(context);
        tips.addView(secondTip);
        tips.addView(tip);
        addView(tips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setBackgroundColor(0xFF000000);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.listener = listener;
    }

    public void setScannerOptions(ScannerOptions options) {
        this.options = options;
        tip.setText(options.tipText);
        tip.setTextColor(options.tipTextColor);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.tipTextSize);
        secondTip.setText(options.secondTipText);
        secondTip.setTextColor(options.secondTipTextColor);
        secondTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.secondTipTextSize);
    }

    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
    }

    public void restartPreviewAfterDelay(long delayMs) {
        postDelayed(() -> previewing = true, delayMs);
    }

    /** The square codes are read from: 5/8 of the shorter side, centred, or below the top margin. */
    public Rect getFramingRect() {
        int width = getWidth();
        int height = getHeight();
        int side = Math.min(width, height) * 5 / 8;
        int left = (width - side) / 2;
        int top = options.frameTopMargin > 0 ? options.frameTopMargin : (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    /**
     * A camera frame (the size of this view): decodes it while previewing and reports a code found.
     * Returns whether a code was found.
     */
    public boolean decodeFrame(Bitmap frame) {
        if (!previewing) {
            return false;
        }
        Rect area = new Rect(0, 0, frame.getWidth(), frame.getHeight());
        if (!options.scanFullScreen && getWidth() > 0 && getHeight() > 0) {
            Rect frameRect = getFramingRect();
            if (!area.intersect(frameRect)) {
                return false;
            }
        }
        int[] pixels = new int[area.width() * area.height()];
        frame.getPixels(pixels, 0, area.width(), area.left, area.top, area.width(), area.height());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(options.scanMode));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(area.width(), area.height(), pixels))), hints);
        } catch (NotFoundException e) {
            return false;
        }
        previewing = false;
        if (listener != null) {
            listener.onScannerCompletion(result, ResultParser.parseResult(result), frame);
        }
        return true;
    }
}
