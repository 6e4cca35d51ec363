/*
 * Click handler that puts the fragment's loading view, cast to LoadingView, into its loading state
 * with a fixed label, then calls reload().
 */
package app.base.fragment

import android.view.View
import com.brinetra.apollo.base.fragment.AbsRefreshFragment
import com.brinetra.apollo.widget.LoadingView

class FragmentLoadingClickListener(private val fragment: AbsRefreshFragment<*, *, *>) : View.OnClickListener {

    override fun onClick(view: View?) {
        (fragment.getLoadingView()!! as LoadingView).showLoading("加载中", fragment.getLoadingType())
        fragment.reload()
    }
}
