/*
 * Handles a tap in the title list. It dismisses the popup first, then passes the tapped item and
 * its position to the popup's listener if one is set.
 */
package app.ui.popup2;

import android.view.View;
import android.widget.AdapterView;

public class TitleListClickListener implements AdapterView.OnItemClickListener {
  public final TitlePopupWindow titlePopup;

  public TitleListClickListener(TitlePopupWindow titlePopup) {
    this.titlePopup = titlePopup;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    titlePopup.dismiss();
    if (TitlePopupWindow.getItemClickListener(titlePopup) != null) {
      // The position indexes the same items list that the adapter reads, so it names the entry
      // that was drawn.
      TitlePopupWindow.getItemClickListener(titlePopup).onItemSelected(
          TitlePopupWindow.getItems(titlePopup).get(position),
          position);
    }
  }
}
