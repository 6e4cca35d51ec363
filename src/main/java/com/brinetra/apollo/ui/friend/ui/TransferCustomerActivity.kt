/*
 * Lets the user pick a customer and submit a transfer. initData turns the toolbar's right text
 * into a fixed-size blue submit button wired to TransferConfirmClickListener, and makes the
 * account row open the customer chooser. The chosen customer comes back through onActivityResult,
 * is kept in customer and is exposed through getCustomer. FriendRemovePresenter reports results
 * through the ReasonView callbacks, which show a toast and, on error, also close the screen.
 */
package com.brinetra.apollo.ui.friend.ui

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.chat.widget2.ColoredSizeSpan
import app.friend.listener.OpenCustomerChooserListener
import app.friend.listener.TransferConfirmClickListener
import app.friend.presenter.FriendRemovePresenter
import app.friend.view.ReasonView
import app.util.ToastUtils
import com.brinetra.apollo.base.BMVPActivity
import com.brinetra.apollo.bean.TransferCustomerBean
import com.wechatgj.app.R

/**
 * 说明:转交客户
 */
class TransferCustomerActivity : BMVPActivity<FriendRemovePresenter>(), ReasonView {
    /**
     * Null until a customer has been returned from the chooser.
     */
    private var customer: TransferCustomerBean? = null

    override fun createPresenter(): FriendRemovePresenter = FriendRemovePresenter(this)
    override fun getLayoutId(): Int = R.layout.activity_transfer_customer

    override fun getTitleResId(): Int = R.string.transfer_customer

    override fun initData(savedInstanceState: Bundle?) {
        setRightText("")
        setRightButton(R.string.submit, TransferConfirmClickListener(this))
        val toolbarLayoutParams = rightTV.layoutParams as Toolbar.LayoutParams
        toolbarLayoutParams.height = resources.getDimensionPixelOffset(R.dimen.qb_px_64)
        toolbarLayoutParams.width = resources.getDimensionPixelOffset(R.dimen.qb_px_114)
        rightTV.layoutParams = toolbarLayoutParams
        setRightTextColor(R.color.color_white)
        rightTV.setBackgroundResource(R.drawable.shape_rectangle_blue)

        findViewById<RelativeLayout>(R.id.rl_wechat_no).setOnClickListener(OpenCustomerChooserListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request code 1 is handled; anything else leaves the previous
        // selection and text in place.
        if (resultCode == RESULT_OK && requestCode == 1) {
            customer = data!!.getParcelableExtra("data")
            val online = if (customer!!.isOnline == 1) "[在线]" else if (customer!!.isOnline == 2) "[离线]" else "[未知]"
            val result = "$online ${customer?.name}(${customer?.account})"
            val stringBuilder = SpannableString(result)
            val color = if (customer!!.isOnline == 1) R.color.color_52b80e else if (customer!!.isOnline == 2) R.color.color_b8b8b8 else R.color.color_b8b8b8
            val textSize = resources.getDimensionPixelOffset(R.dimen.qb_px_32)
            // Each status label is exactly four characters, so the span from 0 to 4 covers just
            // the label. Example: isOnline 1 gives the online label in color_52b80e at qb_px_32,
            // followed by name(account). A value of 2, or any other value, uses color_b8b8b8.
            stringBuilder.setSpan(ColoredSizeSpan(textSize.toFloat(), color), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            //微信号
            findViewById<TextView>(R.id.tv_wechat_no).text = stringBuilder
        }
    }

    override fun onReasonResult(code: Int, msg: String) {
        ToastUtils.showToast(this, msg)
    }

    fun getCustomer(): TransferCustomerBean? = customer

    override fun showReasonError(msg: String) {
        ToastUtils.showToast(this, msg)
        finish()
    }

    companion object
}
