/*
 * Stand-in for the zxing scanner view (com.mylhyl.zxing.scanner): ScannerOptions, what a ScannerView scans
 * for (formats, whole frame or the framing square) and the two tip lines it shows.
 */
package com.mylhyl.zxing.scanner;

import com.google.zxing.BarcodeFormat;

public final class ScannerOptions {

    BarcodeFormat[] scanMode = {BarcodeFormat.QR_CODE};
    boolean scanFullScreen;
    int frameTopMargin;
    String tipText = "";
    int tipTextColor = 0xFFFFFFFF;
    int tipTextSize = 14;
    String secondTipText = "";
    int secondTipTextColor = 0xFFFFFFFF;
    int secondTipTextSize = 14;

    private ScannerOptions() {
    }

    public static final class Builder {
        private final ScannerOptions options = new ScannerOptions();

        public Builder setScanMode(BarcodeFormat[] formats) {
            options.scanMode = formats;
            return this;
        }

        /** Decode the whole camera frame instead of the framing square only. */
        public Builder setScanFullScreen(boolean fullScreen) {
            options.scanFullScreen = fullScreen;
            return this;
        }

        /** Distance (px) of the framing square from the top; 0 centres it. */
        public Builder setFrameTopMargin(int margin) {
            options.frameTopMargin = margin;
            return this;
        }

        public Builder setTipText(String text) {
            options.tipText = text;
            return this;
        }

        public Builder setTipTextColor(int color) {
            options.tipTextColor = color;
            return this;
        }

        /** In sp. */
        public Builder setTipTextSize(int size) {
            options.tipTextSize = size;
            return this;
        }

        public Builder setSecondTipText(String text) {
            options.secondTipText = text;
            return this;
        }

        public Builder setSecondTipTextColor(int color) {
            options.secondTipTextColor = color;
            return this;
        }

        /** In sp. */
        public Builder setSecondTipTextSize(int size) {
            options.secondTipTextSize = size;
            return this;
        }

        public ScannerOptions build() {
            return options;
        }
    }
}
