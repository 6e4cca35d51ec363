/*
 * A two-button dialog on the customDialog style. Each button dismisses the dialog first and then
 * runs its optional callback. The cancel button and divider can be hidden, leaving a single
 * confirm action. The setters return the dialog for chaining, except setShowButtons.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.wechatgj.app.R;

public class ConfirmDialog extends Dialog {
    public TextView cancelButton;
    public TextView confirmButton;
    public View dividerLine;
    public TextView contentView;
    public ClickCallback confirmListener;
    public ClickCallback cancelListener;
    /**
     * Only the constructor reads this, and there it is always still true; later changes take
     * effect only through setShowButtons.
     */
    public boolean showButtons = true;
    public ConfirmDialog(Context context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.dialog);

        cancelButton = findViewById(R.id.cancel);
        confirmButton = findViewById(R.id.ok);
        contentView = findViewById(R.id.content);
        dividerLine = findViewById(R.id.view_line);
        // Dismisses before calling back, so the dialog closes even when no callback is set.
        confirmButton.setOnClickListener(view -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(view);
            }
        });

        cancelButton.setOnClickListener(view -> {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
        });

        if (showButtons){
            dividerLine.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            dividerLine.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }
    }

    public ConfirmDialog setConfirmText(String text){
        confirmButton.setText(text);
        return this;
    }

    /**
     * Shows or hides the cancel button and divider together; the confirm button stays visible
     * either way.
     */
    public void setShowButtons(boolean show){
        this.showButtons = show;
        if (showButtons){
            dividerLine.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            dividerLine.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }
    }

    public ConfirmDialog setContent(String text){
        contentView.setText(text);
        return this;
    }

    public ConfirmDialog setCancelText(String text){
        cancelButton.setText(text);
        return this;
    }

    public ConfirmDialog setConfirmListener(ClickCallback listener){
        this.confirmListener = listener;
        return this;
    }

    /**
     * The callback receives the clicked button view.
     */
    public interface ClickCallback{
        void onClick(View view);
    }
}
