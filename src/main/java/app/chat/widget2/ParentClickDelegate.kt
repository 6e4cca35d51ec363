/*
 * Forwards any click on a view to its parent's click listener.
 */
package app.chat.widget2

import android.view.View

object ParentClickDelegate : View.OnClickListener {
    override fun onClick(view: View) {
        val parent = view.parent as View
        parent.callOnClick()
    }
}
