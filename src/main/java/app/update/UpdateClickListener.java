/*
 * Forwards every click, whatever view it came from, to the update dialog's handleClick.
 */
package app.update;

import android.view.View;

import com.brinetra.apollo.ui.update.UpdateDialog;

/**
 * 更新对话框点击监听器
 */
public class UpdateClickListener implements View.OnClickListener {

  public final UpdateDialog dialog;

  public UpdateClickListener(UpdateDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.handleClick();
  }
}
