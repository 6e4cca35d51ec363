/*
 * Click handler that puts the fragment's loading view, cast to NLoadingView, into loading state
 * for the fragment's loading type, then calls reload().
 */
package app.base.fragment

import android.view.View
import app.chat.widget2.NLoadingView
import com.brinetra.apollo.base.fragment.AbsRefreshFragment

class FragmentReloadClickListener
(private val fragment: AbsRefreshFragment<*, *, *>) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        (fragment.getLoadingView()!! as NLoadingView).showLoading(fragment.getLoadingType())
        fragment.reload()
    }
}
