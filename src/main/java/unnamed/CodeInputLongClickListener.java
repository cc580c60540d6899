package unnamed;

import android.view.View;

import chat.bithouse.kachi.widget.CodeInputView;

/**
 * Ignores the pressed view entirely; the static read only makes sure CodeInputView is initialized.
 */
public final class CodeInputLongClickListener implements View.OnLongClickListener
{
    @Override
    public final boolean onLongClick(final View view) {
        // Consumes the long click so no default action runs.
        final int defaultValue = CodeInputView.DEFAULT;
        return true;
    }
}
