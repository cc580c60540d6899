/*
 * Edit field that lets an OnBackPressedListener claim the back key before the input method sees
 * it. Its input connection is wrapped so that a one-character backspace from a soft keyboard
 * arrives as a DEL key press and release. Other keys and deletions pass through unchanged.
 */
package chat.bithouse.kachi.keyboard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class BackEditText extends EditText {
	public BackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BackEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    /**
     * Null means back is never consumed here; both setOnBackPressedListener and direct assignment
     * replace it.
     */
    public OnBackPressedListener listener;


	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	@Override
	public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Only the release of the back key is offered.
		// Returning true keeps the event from reaching the input method.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null && listener.consumeBack()) {
			return true;
		}
		return super.onKeyPreIme(keyCode, event);
	}
	@Override
	public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		return new ZanyInputConnection(super.onCreateInputConnection(outAttrs));
	}

	public void setOnBackPressedListener(OnBackPressedListener listener) {
		this.listener = listener;
	}

	public class ZanyInputConnection extends InputConnectionWrapper {
		public ZanyInputConnection(InputConnection target) {
			// Passing true makes the wrapper mutable, so its wrapped connection can later be
			// swapped with setTarget.
			super(target, true);
		}

		@Override
		public final boolean deleteSurroundingText(int before, int after) {
			// Single backspace from soft keyboards is turned into DEL key events
			if (before == 1 && after == 0) {
				// Both events go through this class's sendKeyEvent, and with && the release is
				// skipped if the press returns false; the result is true only when both succeed.
				// For example, (1, 0) sends two key events, while (2, 0) or (1, 1) goes straight
				// to the target.
				return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
						sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
			}

			return super.deleteSurroundingText(before, after);
		}

		@Override
		public final boolean sendKeyEvent(KeyEvent beforeKeyEvent) {
			if (beforeKeyEvent.getAction() == KeyEvent.ACTION_DOWN && beforeKeyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
				TextUtils.isEmpty(getText());
			}
			return super.sendKeyEvent(beforeKeyEvent);
		}
	}


}
