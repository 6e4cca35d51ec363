/*
 * Click handler for the popup's first environment button. It passes option 0 to the popup's
 * listener when one is set, then always dismisses the popup.
 */
package app.ui.popup;

import android.view.View;

public final class ApolloFirstClickListener implements View.OnClickListener {

    public final EnvironmentPopup popup;

    @Override
    public final void onClick(View view) {
        EnvironmentPopup.EnvironmentListener listener = EnvironmentPopup.getListener(popup);
        if (listener != null) {
            listener.onOptionSelected(0);
        }
        popup.dismiss();
    }

    public ApolloFirstClickListener(EnvironmentPopup popup) {
        this.popup = popup;
    }

}
