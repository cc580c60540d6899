/*
 * Dialog subclass that exposes a name EditText and a title TextView as public fields; the
 * constructor only passes context and theme on to Dialog.
 */
package chat.bithouse.kachi.main.my;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

public class ModifyNameDialog extends Dialog {
    public EditText nameEdit;

    public TextView titleView;

    public ModifyNameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
