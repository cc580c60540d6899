/*
 * Dialog subclass that exposes the sign input and the title, count and confirm views as public
 * fields; nothing here assigns them, and the constructor only passes context and theme on to
 * Dialog.
 */
package chat.bithouse.kachi.main.my;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

public class ModifySignDialog extends Dialog {

    public EditText signEdit;

    public TextView titleView;
    public TextView countView;
    public TextView confirmView;

    public static final int DEFAULT_VALUE = 0;

    public ModifySignDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
