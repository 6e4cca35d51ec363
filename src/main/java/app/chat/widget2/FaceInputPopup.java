/*
 * Adds an emoji board to an EmojiEditText supplied by the caller, shown as a full-width popup at
 * the bottom of the screen. The constructor inflates the layout, sets its size and input mode, and
 * replaces the edit box's touch and focus listeners. Because of that, the edit box losing focus
 * dismisses the popup through PopupFocusListener. Board items insert emoji spans or a backspace,
 * while the emoji button switches between the soft keyboard and the board and updates its icon.
 * showAtBottom is the entry point that places the popup on screen.
 */
package app.chat.widget2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.emoji.EmojiLookup;
import app.emoji.EmojiSpan;

import common.text.EditableUtil;

import com.syrenor.emoji.widget.EmojiBoard;
import com.syrenor.emoji.widget.EmojiEditText;
import com.wechatgj.app.R;

/**
 * 表情输入
 */
public class FaceInputPopup extends PopupWindow {

	public View contentView;
	public RelativeLayout commentParent;
	// 文本输入框
	public EmojiEditText inputEdit;
	public ImageView emojiButton;
	public EmojiBoard emojiBoard;
    /**
     * Used for inflation, input method lookups and toasts, and handed to PopupFocusListener
     * through the static getContext.
     */
    public final Context context;

	public FaceInputPopup(Context context, EmojiEditText inputEdit) {
		super(context);
		this.context = context;
		// The edit box lives outside the popup's layout. initView overwrites its touch and focus
		// listeners.
		this.inputEdit = inputEdit;
		initView();
	}

	public final void initView() {
		contentView = View.inflate(context, R.layout.popup_face_input, null);
		commentParent = contentView.findViewById(R.id.popup_comment_parent);
		emojiButton = contentView.findViewById(R.id.iv_emoji);
		emojiBoard =  contentView.findViewById(R.id.input_emoji_board);
		setContentView(contentView);
		// 设置宽高
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// A transparent color drawable, so the popup draws no background of its own.
		setBackgroundDrawable(new ColorDrawable(0));
		// INPUT_METHOD_NEEDED keeps the popup able to interact with the soft keyboard.
		setInputMethodMode(INPUT_METHOD_NEEDED);

		// 文本输入框
		inputEdit.setOnTouchListener((v, event) -> {
			inputEdit.setFocusable(true);
			inputEdit.setFocusableInTouchMode(true);
			// Returning false lets the edit box still take the touch and open the keyboard.
			return false;
		});

		// Once the edit box loses focus, the popup is dismissed.
		inputEdit.setOnFocusChangeListener(new PopupFocusListener(this));

		// emoji表情点击
		emojiBoard.setItemClickListener( item -> {
			// Same backspace item as in the comment dialog, handled by a simulated delete key
			// press.
			if (item.equals("/DEL")) {// 退格
				inputEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_DEL));
			} else {
				SpannableString str = new SpannableString(item);
				str.setSpan(new EmojiSpan(inputEdit, EmojiLookup.getIconResId(item)), 0, item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				EditableUtil.insertSpan(inputEdit.getEditableText(), str);
			}
		});

		emojiButton.setOnClickListener( v-> {
			// Visibility is read before showEmojiBoard toggles it, so the branch reflects the
			// state from before this tap.
			if (isEmojiShowing()) {
				showKeyboard();
				emojiButton.setImageResource(R.drawable.expression);
			} else {
				hideKeyboard();
				emojiButton.setImageResource(R.drawable.icon_keyboard);
			}
			showEmojiBoard();
		});

		// The listener's onDismiss does nothing.
		setOnDismissListener(new PopupDismissListener(this));
	}

	/**
	 * 是否显示表情框
	 *
	 * @return true为显示，false为没有显示
	 */
	public boolean isEmojiShowing() {
		// Only VISIBLE counts, so both INVISIBLE and GONE report the board as not showing.
		return emojiBoard.getVisibility() == View.VISIBLE;
	}

	/**
	 * 显示软键盘
	 */
	public void showKeyboard() {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(inputEdit, 0);
		}
	}

	/**
	 * 切换表情框，并显示键盘图标
	 */
	public void showEmojiBoard() {
		emojiBoard.toggle();
		emojiButton.setImageResource(R.drawable.icon_keyboard);
	}

	/**
	 * 隐藏表情框，并显示表情图标
	 */
	public void showEmojiIcon() {
		// Uses hide rather than toggle, so calling it while the board is already hidden leaves it
		// hidden.
		emojiBoard.hide();
		emojiButton.setImageResource(R.drawable.expression);
	}

	/**
	 * 隐藏软键盘
	 */
	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
		}
	}

	/**
	 * 在底部弹出表情输入框
	 */
	public void showAtBottom(Activity activity, View anchor) {
	        // contentView is set by initView in the constructor. This check shows a toast and
	        // returns if it is missing.
	        if (null == contentView) {
               Toast.makeText(context, "创建失败", Toast.LENGTH_SHORT).show();
               return;
            }
		// Skips showing if the popup is already up or the activity is finishing, so no window is
		// attached to a closing activity.
		if(!isShowing() && !activity.isFinishing())
		{
			showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * A static accessor used by PopupFocusListener to reach the popup's context.
	 */
	public static Context getContext(FaceInputPopup popup) {
		return popup.context;
	}
}
