/*
 * An AppCompatTextView subclass that adds only the two attribute-taking constructors, so it
 * behaves exactly as AppCompatTextView does.
 */
package chat.bithouse.kachi.biz.baseui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view the gift multiplier views build on.
 */
public class MagicTextView extends AppCompatTextView {
    public MagicTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MagicTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
