/*
 * Shows a bottom-anchored dialog where the user types a comment, which may include emoji, ticks an
 * anonymous box and submits. The constructor builds and wires every view at once. Touching the
 * edit box hides the emoji board, and the emoji button hides the keyboard and toggles the board.
 * Board items either insert an emoji span or send a backspace. Send trims the text and either
 * shows a toast when it is empty or hands it to the listener and closes the dialog.
 */
package app.chat.widget2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.emoji.EmojiLookup;
import app.emoji.EmojiSpan;

import common.text.EditableUtil;

import com.syrenor.emoji.widget.EmojiBoard;
import com.syrenor.emoji.widget.EmojiEditText;
import com.wechatgj.app.R;

public class CommentInputDialog extends Dialog{


	public final Context context;
	public TextView sendButton;
	public CheckBox anonymousCheckBox;

	public EmojiBoard emojiBoard;
	public EmojiEditText inputEdit;
	public RelativeLayout parentLayout;
	public View emojiButton;
	/**
	 * Called on each successful send without a null check, so it must be non-null by the time send
	 * is pressed.
	 */
	public CommentSubmitListener submitListener;

	public interface CommentSubmitListener{

		/**
		 * isChecked is the anonymous checkbox state, and text is the trimmed input, which is never
		 * empty.
		 */
		void onSubmit(View v, boolean isChecked, String text);
	}

	public CommentInputDialog(Context context, CommentSubmitListener submitListener) {
		super(context, R.style.customDialog);
		this.context = context;
		this.submitListener = submitListener;
		// Views are built in the constructor, so the fields can be used before show is called.
		initViews();
	}

	public final void initViews() {

		// requestWindowFeature must run before any content is set, which is why it comes ahead of
		// setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//这句是为了取消整个title

		View contentview = getLayoutInflater().inflate(R.layout.popup_comment_input, null);

		Window dialogWindow = getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);//从底部弹上
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// ADJUST_RESIZE shrinks the window above the soft keyboard, so the input row stays
		// visible.
		lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

		dialogWindow.setAttributes(lp);


		dialogWindow.setContentView(contentview);

		// Dialog.findViewById searches the content set just above, so these lookups must follow
		// setContentView or they return null.
		emojiBoard = (EmojiBoard) findViewById(R.id.input_emoji_board);
		parentLayout = findViewById(R.id.popup_comment_parent);
		anonymousCheckBox = findViewById(R.id.popup_comment_bull_cb);
		inputEdit = findViewById(R.id.et_text);
		sendButton = findViewById(R.id.btn_send);
		emojiButton = findViewById(R.id.iv_emoji);

		// 文本输入框
		inputEdit.setOnTouchListener((v, event) -> {
			inputEdit.setFocusable(true);
			inputEdit.setFocusableInTouchMode(true);
			emojiBoard.hide();
			// Returning false lets the EditText still handle the touch, so the caret moves and the
			// keyboard opens.
			return false;
		});
		// emoji表情点击
		emojiBoard.setItemClickListener( item -> {
			// "/DEL" is the board's backspace item. A key-down delete event lets the edit box
			// remove text, including emoji spans, by its own logic.
			if (item.equals("/DEL")) {// 退格
				inputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
			} else {
				SpannableString str = new SpannableString(item);
				// The span covers the whole item string. EXCLUSIVE_EXCLUSIVE keeps text typed at
				// either edge outside the emoji.
				str.setSpan(new EmojiSpan(inputEdit, EmojiLookup.getIconResId(item)), 0, item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				EditableUtil.insertSpan(inputEdit.getEditableText(), str);}
		});

		emojiButton.setOnClickListener(v -> {
			// The keyboard is hidden first so it and the board do not both take the bottom of the
			// screen. hideEmojiBoard calls toggle, so repeated taps show and hide the board in
			// turn.
			hideKeyboard();
			hideEmojiBoard();
		});

		sendButton.setOnClickListener( v-> {
			String text = inputEdit.getText().toString().trim();
			// The text is trimmed first, so whitespace-only input counts as empty. The dialog then
			// stays open with a toast.
			if (text.length() <= 0) {
				Toast.makeText(context, "还没有填写任何内容哦！", Toast.LENGTH_SHORT).show();
			} else {
				submitListener.onSubmit(v, anonymousCheckBox.isChecked(), text);
				// The dialog is dismissed only after the listener returns.
				dismiss();
			}

		});

	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// If the input method service is unavailable, nothing happens.
		if (imm != null) {
			imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
		}
	}

	/**
	 * 切换表情框
	 */
	public void hideEmojiBoard() {
		emojiBoard.toggle();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	public void clearInput(){
		inputEdit.setText("");
	}

	public void show3(Activity activity, View anchor2){

		show();
		// The text is cleared after show, so each opening starts with an empty box.
		inputEdit.setText("");

	}

}
