/*
 * Shows the store's QR code cards in a swipeable pager with a row of dot indicators. initData
 * shows a loading state and asks StoreQrPresenter for the codes, and the presenter answers through
 * showStoreQRCodes or showStoreQRCodeError. For a non-empty list, one dot and one inflated page
 * are built per bean. The pager then gets a ViewAdapter over both lists, and a page listener keeps
 * the code text and the focused dot in step with the current page. Beans, pages and dots share the
 * same index throughout.
 */
package com.brinetra.apollo.ui.friend.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.friend.presenter.StoreQrPresenter
import app.friend.view.StoreQRCodeView
import app.glide.GlideApp
import com.brinetra.apollo.base.BMVPActivity
import com.brinetra.apollo.bean.StoreQRCodeBean
import com.brinetra.apollo.widget.LoadingView
import com.brinetra.apollo.widget.ViewPagerForScrollView
import com.wechatgj.app.R

/**
 * 说明:门店二维码名片
 */
class StoreQRCodeActivity : BMVPActivity<StoreQrPresenter>(),StoreQRCodeView{

    override fun createPresenter(): StoreQrPresenter {
        return StoreQrPresenter(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_store_qrcode

    override fun getTitleResId(): Int = R.string.store_qr_code

    /**
     * The right text is blanked, and the loading view is shown before the request so it stays up
     * until one of the two callbacks replaces it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        setRightText("")
        findViewById<LoadingView>(R.id.loading).showLoadingView()
        presenter.loadStoreQrCodes()
    }

    override fun showStoreQRCodes(data: List<StoreQRCodeBean>) {
        if (data.isEmpty()) {
            findViewById<LoadingView>(R.id.loading).showEmpty("未配置门店二维码", R.mipmap.common_empty_img)
        } else {
            findViewById<LoadingView>(R.id.loading).showContent()
            val imageViews = arrayListOf<View>()//存放imageview用于更改图片
            imageViews.clear()
            val viewList = arrayListOf<View>()//存放页面视图用于显示
            for (i in data.indices) {
                //创建指示器
                val view: View = ImageView(this)
                //存放指示器
                imageViews.add(view)
                //添加到指示器布局
                findViewById<LinearLayout>(R.id.ll_group).addView(imageViews[i])
                // addView has given the dot LinearLayout params, so this cast holds; 10px on each
                // side gives 20px between neighbouring dots.
                val params: LinearLayout.LayoutParams = view.layoutParams as LinearLayout.LayoutParams
                params.leftMargin=10
                params.rightMargin=10
                //设置指示器背景
                if (i == 0) {
                    imageViews[i].setBackgroundResource(R.drawable.page_indicator_focused)
                } else {
                    imageViews[i].setBackgroundResource(R.drawable.page_indicator_unfocused)
                }

                //创建一个view 将这个view设置到ViewPager中
                val v = LayoutInflater.from(this).inflate(R.layout.item_qrcode,null)!!
                viewList.add(v)
                findViewById<ViewPagerForScrollView>(R.id.viewPager).putPageView(v, i)
            }
            // With a single code there is nothing to swipe to, so the dot row is hidden; two or
            // more codes show it.
            if (data.size > 1) {
                findViewById<LinearLayout>(R.id.ll_group).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_group).visibility = View.GONE
            }
            // The list is non-empty here, so index 0 is valid, and the first page's code shows
            // before any swipe.
            findViewById<TextView>(R.id.tv_code).text = data[0].assignCode

            findViewById<ViewPagerForScrollView>(R.id.viewPager).adapter = ViewAdapter(viewList,data)
            findViewById<ViewPagerForScrollView>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                var lastPosition: Int? = 0
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Example: moving from page 0 to page 2 sets the text to data[2].assignCode,
                // unfocuses dot 0, focuses dot 2 and stores 2 for the next change.
                override fun onPageSelected(position: Int) {
                    findViewById<TextView>(R.id.tv_code).text = data[position].assignCode
                    imageViews[lastPosition!!].setBackgroundResource(R.drawable.page_indicator_unfocused)
                    imageViews[position].setBackgroundResource(R.drawable.page_indicator_focused)
                    lastPosition = position
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    override fun showStoreQRCodeError(msg: String) {
        findViewById<LoadingView>(R.id.loading).showErrorView()
    }


    /**
     * Serves the prebuilt pages, reading datas and values by the same position, so both lists must
     * have equal size. instantiateItem binds the QR image through Glide, with grey shown while
     * loading or on failure, and the name. It then adds the page and returns the view itself as
     * its key. destroyItem removes that same view, and isViewFromObject compares by identity.
     */
    inner class ViewAdapter(val datas: List<View>, val values: List<StoreQRCodeBean>) : PagerAdapter(){

        //销毁条目
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(datas[position])
        }

        //得到viewpager条目数量
        override fun getCount(): Int {
            return datas.size
        }

        //创建条目
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = datas[position]
            //添加图片
            GlideApp.with(view.context)
                .load(values[position].qrCode)
                .placeholder(R.color.color_e7e7e7)
                .error(R.color.color_e7e7e7)
                .into(view.findViewById<ImageView>(R.id.iv_qr_code))
            //添加门店名称
            view.findViewById<TextView>(R.id.tv_name).text = values[position].personalInfo.showName
            container.addView(view)
            return view
        }

        //判断条目是否通
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            //与instantiateitem返回值有关
            //ture表示不创建新的条目,直接使用之前创建的条目进行显示
            //false表示重新创建条目
            return view == `object`
        }
    }
}
