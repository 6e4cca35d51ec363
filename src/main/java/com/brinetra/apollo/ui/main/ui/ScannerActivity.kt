/*
 * Configures the app's server by scanning a QR code. initData sets the scanner to QR-only,
 * full-screen mode with two tip lines, and hides the finish banner. A scanned code is parsed as
 * JSON into ScannerBean; its environment name and API URL are saved and reported to the crash
 * reporter, and ApiClient is reset. The banner then appears, and ScannerResultConsumer is called
 * after three seconds. A bad code shows a toast and restarts the preview, and once a scan succeeds
 * the back key is swallowed.
 */
package com.brinetra.apollo.ui.main.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.net.ApiClient
import app.net.schedule.SchedulerTransformers
import app.ui.callbacks.ScannerCloseClickListener
import app.ui.callbacks.ScannerResultConsumer
import app.util.JsonUtils
import app.util.SpUtils
import app.util.ToastUtils
import com.brinetra.apollo.base.BaseToolBarActivity
import com.brinetra.apollo.bean.ScannerBean
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.ParsedResult
import com.mylhyl.zxing.scanner.OnScannerCompletionListener
import com.mylhyl.zxing.scanner.ScannerOptions
import com.mylhyl.zxing.scanner.ScannerView
import com.tencent.bugly.crashreport.CrashReport
import com.wechatgj.app.R
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 说明:扫描二维码配置
 */
class ScannerActivity : BaseToolBarActivity(), OnScannerCompletionListener {
    /**
     * Set once a valid code has been applied; from then on onKeyDown swallows the back key.
     */
    var scanned = false
    override fun getLayoutId(): Int = R.layout.activity_scanner

    override fun getTitleResId(): Int = 0

    override fun initData(savedInstanceState: Bundle?) {
        setToolbarBackground(R.color.color_white)
        findViewById<RelativeLayout>(R.id.rl_finish).visibility = View.GONE
        findViewById<ScannerView>(R.id.scanner_view).setOnScannerCompletionListener(this)
        val builder = ScannerOptions.Builder()
        builder.setScanMode(arrayOf(BarcodeFormat.QR_CODE))  //设置扫码类型
        builder.setTipTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        builder.setScanFullScreen(true)
        builder.setFrameTopMargin(0)
        builder.setTipText("本地化商户新设备首次登录时，请确保已扫描正确的二维码完成配置修改，如未完成则无法正常使用APP")//设置提示语文字
        builder.setTipTextColor(ContextCompat.getColor(this, R.color.color_afafaf))
        builder.setTipTextSize(10)
        builder.setSecondTipText("扫描二维码，完成本地化APP配置")//设置扫描时显示的附加提示语文字
        builder.setSecondTipTextColor(ContextCompat.getColor(this, R.color.color_0cb018))
        builder.setSecondTipTextSize(13)
        findViewById<ScannerView>(R.id.scanner_view).setScannerOptions(builder.build())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(ScannerCloseClickListener(this))
    }

    /**
     * A null parse result and a thrown exception get the same handling: a toast, then the preview
     * restarts after 2000 ms so the user can scan again.
     */
    override fun onScannerCompletion(rawResult: Result?, parsedResult: ParsedResult?, barcode: Bitmap?) {
        try {
            val bean = JsonUtils.parseObject(rawResult?.text, ScannerBean::class.java)
            if(bean != null){
                SpUtils.getDefaultPrefs().putString("sp_environment", bean.envName)
                SpUtils.getDefaultPrefs().putString("sp_api", bean.appapiurl)
                //上传切换环境信息
                CrashReport.putUserData(this, "environment", SpUtils.getDefaultPrefs().getString("sp_environment", bean.envName))
                ApiClient.getInstance().reset()
                findViewById<RelativeLayout>(R.id.rl_finish).visibility = View.VISIBLE
                scanned = true
                // The banner's top margin is set to the top of the scanner's framing rectangle, so
                // the banner lines up with the scan frame.
                findViewById<RelativeLayout>(R.id.rl_finish).apply {
                    val params =  layoutParams as RelativeLayout.LayoutParams
                    params.topMargin = this@ScannerActivity.findViewById<ScannerView>(R.id.scanner_view).framingRect.top
                    layoutParams = params
                }
                // bindToLifecycle ties the three-second timer to this activity, and
                // ScannerResultConsumer receives its single tick.
                Observable.timer(3, TimeUnit.SECONDS)
                        .compose(SchedulerTransformers.bindToLifecycle<Long>(this))
                        .subscribe(ScannerResultConsumer<Long>(this))
            }else{
                ToastUtils.showToast(this, "错误二维码，请重新选择正确二维码")
                findViewById<ScannerView>(R.id.scanner_view).restartPreviewAfterDelay(2000)
            }
        } catch (e: Exception) {
            ToastUtils.showToast(this, "错误二维码，请重新选择正确二维码")
            findViewById<ScannerView>(R.id.scanner_view).restartPreviewAfterDelay(2000)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //屏蔽返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK && scanned) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The scanner view is paused and resumed together with the activity, so the preview follows
     * the screen's own lifecycle.
     */
    override fun onPause() {
        findViewById<ScannerView>(R.id.scanner_view).onPause()
        super.onPause()
    }

    override fun onResume() {
        findViewById<ScannerView>(R.id.scanner_view).onResume()
        super.onResume()
    }
}
