/*
 * Developer screen for pointing the app at another API server. initData fills the API URL and
 * version fields from saved preferences, falling back to ApiClient's current values. Preset
 * buttons only rewrite the form fields, and nothing is stored until btn_submit is pressed.
 * Submitting saves the trimmed URL and version, reports the environment to the crash reporter,
 * resets ApiClient and logs the user out.
 */
package com.brinetra.apollo.ui.main.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.net.ApiClient
import app.util.SpUtils
import app.util.UserSession
import butterknife.OnClick
import com.brinetra.apollo.base.BaseToolBarActivity
import com.tencent.bugly.crashreport.CrashReport
import com.wechatgj.app.R

class NetChangeActivity : BaseToolBarActivity() {
    /**
     * Each field is looked up lazily on first access, so none may be read before the layout is in
     * place.
     */
    private val et_api: EditText by lazy { findViewById<EditText>(R.id.et_api) }
    private val et_api_version: EditText by lazy { findViewById<EditText>(R.id.et_api_version) }
    private val et_socket_ip: EditText by lazy { findViewById<EditText>(R.id.et_socket_ip) }
    private val et_socket_port: EditText by lazy { findViewById<EditText>(R.id.et_socket_port) }

    override fun getLayoutId(): Int = R.layout.activity_net_change

    override fun getTitleResId(): Int = R.string.app_name

    override fun initData(savedInstanceState: Bundle?) {
        et_api.setText(SpUtils.getDefaultPrefs().getString("sp_api", ApiClient.getApiUrl()))
        et_api_version.setText(SpUtils.getDefaultPrefs().getString("sp_api_version", ApiClient.getApiVersion()))
    }

    @OnClick(R.id.btn_submit, R.id.btn_new_uat, R.id.btn_release_uat,R.id.btn_gray_uat,R.id.btn_uat, R.id.btn_dev,R.id.btn_192)
    fun onClick(view: View) {
        // Preset branches change only the form. Apart from btn_new_uat, they also reload the
        // version field from preferences, which discards any unsaved edit to it.
        when (view.id) {
            R.id.btn_submit -> {
                SpUtils.getDefaultPrefs().putString("sp_api", et_api.text.toString().trim())
                SpUtils.getDefaultPrefs().putString("sp_api_version", et_api_version.text.toString().trim())
                // The environment is always recorded as "product" here, whichever preset filled
                // the form.
                SpUtils.getDefaultPrefs().putString("sp_environment", "product")
                //上传切换环境信息
                CrashReport.putUserData(this, "environment", SpUtils.getDefaultPrefs().getString("sp_environment", "product"))
                // The reset and the forced logout run only after the new values are stored.
                ApiClient.getInstance().reset()
                UserSession.getInstance().logout(true)
            }
            R.id.btn_192 -> {
                et_api.setText("http://192.168.150.32:8920")
                et_socket_ip.setText("rmapp.dev.service.example")
                et_socket_port.setText("8916")
                et_api_version.setText(SpUtils.getDefaultPrefs().getString("sp_api_version", ApiClient.getApiVersion()))
            }
            R.id.btn_dev -> {
                et_api.setText("http://appapi.dev.platform.example")
                et_socket_ip.setText("rmapp.dev.service.example")
                et_socket_port.setText("8916")
                et_api_version.setText(SpUtils.getDefaultPrefs().getString("sp_api_version", ApiClient.getApiVersion()))
            }
            R.id.btn_gray_uat -> {
                et_api.setText("https://appapi.gray.service.example")
                et_socket_ip.setText("rmapp.gray.service.example")
                et_socket_port.setText("8916")
                et_api_version.setText(SpUtils.getDefaultPrefs().getString("sp_api_version", ApiClient.getApiVersion()))
            }
            // Unlike the other presets, this one leaves the version field as it is.
            R.id.btn_new_uat -> {
                et_api.setText("https://appapiv2.uat.service.example")
                et_socket_ip.setText("rmappv2.uat.service.example")
                et_socket_port.setText("8916")
            }
            R.id.btn_release_uat -> {
                et_api.setText("https://appapi.service.example")
                et_socket_ip.setText("rmapp.service.example")
                et_socket_port.setText("7107")
                et_api_version.setText(SpUtils.getDefaultPrefs().getString("sp_api_version", ApiClient.getApiVersion()))
            }
            R.id.btn_uat -> {
                et_api.setText("https://appapi.uat.service.example")
                et_socket_ip.setText("rmapp.uat.service.example")
                et_socket_port.setText("8916")
                et_api_version.setText(SpUtils.getDefaultPrefs().getString("sp_api_version", ApiClient.getApiVersion()))
            }
        }
    }
}
