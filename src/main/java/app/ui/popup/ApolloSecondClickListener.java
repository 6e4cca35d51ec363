/*
 * Click handler for the popup's second environment button. It passes option 1 to the popup's
 * listener when one is set, then always dismisses the popup.
 */
package app.ui.popup;

import android.view.View;

public final class ApolloSecondClickListener implements View.OnClickListener {

    public final EnvironmentPopup popup;

    @Override
    public final void onClick(View view) {
        EnvironmentPopup.EnvironmentListener listener = EnvironmentPopup.getListener(popup);
        if (listener != null) {
            listener.onOptionSelected(1);
        }
        popup.dismiss();
    }

    public ApolloSecondClickListener(EnvironmentPopup popup) {
        this.popup = popup;
    }

}
