/*
 * Stand-in for the zxing scanner view (com.mylhyl.zxing.scanner): OnScannerCompletionListener, told each
 * code the ScannerView decodes.
 */
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
