/*
 * Opens ChooiceTransferCustomerActivity from the transfer screen for a result. The result comes
 * back to TransferCustomerActivity's onActivityResult under request code 1, so that code must
 * match what the activity checks.
 */
package app.friend.listener;

import android.content.Intent;
import android.view.View;

import com.brinetra.apollo.ui.friend.ui.ChooiceTransferCustomerActivity;
import com.brinetra.apollo.ui.friend.ui.TransferCustomerActivity;

public final class OpenCustomerChooserListener implements View.OnClickListener {
    public final TransferCustomerActivity activity;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(this.activity, ChooiceTransferCustomerActivity.class);
        this.activity.startActivityForResult(intent, 1);
    }

    public  OpenCustomerChooserListener(TransferCustomerActivity activity) {
        this.activity=activity;
    }
}
