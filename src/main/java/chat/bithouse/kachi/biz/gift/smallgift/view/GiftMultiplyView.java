/*
 * Shows a combo multiplier such as "x12" as a row of digit images drawn over MagicTextView text.
 * setSize builds the string and puts one VerticalImageSpan on each character, so each glyph is
 * drawn as its combo drawable. Values below 2 clear the text instead. The size field also gates
 * updates: within one combo the shown multiplier can grow but not shrink, until a value under 2
 * resets it.
 */
package chat.bithouse.kachi.biz.gift.smallgift.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.MagicTextView;
import chat.bithouse.kachi.biz.baseui.widget.VerticalImageSpan;

public class GiftMultiplyView extends MagicTextView {
    public final SpannableStringBuilder text;
    /**
     * Last accepted multiplier, 1 at construction. setSize compares new values against it.
     */
    public int size;

    public GiftMultiplyView(Context context) {
        super(context, null);
        text = new SpannableStringBuilder();
        new RelativeSizeSpan(0.6f);
        size = 1;
        setupFont(context);
    }

    public GiftMultiplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new SpannableStringBuilder();
        new RelativeSizeSpan(0.6f);
        size = 1;
        setupFont(context);
    }

    public GiftMultiplyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        text = new SpannableStringBuilder();
        new RelativeSizeSpan(0.6f);
        size = 1;
        setupFont(context);
    }

    /**
     * Applies the display_semibold font resource when it resolves; a null result leaves the
     * typeface unchanged.
     */
    public final void setupFont(Context context){
        Typeface weightedFont = ResourcesCompat.getFont(getContext(), R.font.display_semibold);

        // Load the given Font from the assets folder
        Typeface.createFromAsset(context.getAssets(), "fonts/LianFaNumber.ttf");

        if (weightedFont != null) {
            // Applying font
            setTypeface(weightedFont);
        }
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int multiplier) {
        // Ignores a drop. With size 10, setSize(5) returns without change, while setSize(12) or
        // setSize(1) goes through. Values 0 and 1 are never rejected here.
        if (multiplier > 1 && this.size > multiplier) {
            return;
        }
        this.size = multiplier;
        // size is stored before this check, so a reset to 0 or 1 lowers the guard and the next
        // combo can start again from 2.
        if (multiplier < 2) {
            setText("");
            return;
        }
        // For example, 12 becomes "x12", three characters that each get their own image span
        // below.
        CharSequence makeEmojiText = "x" + multiplier;
        // The reused builder is cleared first, so text and spans from the previous value are
        // removed.
        this.text.clear();
        this.text.append(makeEmojiText);

        int length = makeEmojiText.length();
        for (int index = 0; index < length; index++) {
            int resId;
            switch (makeEmojiText.charAt(index)) {
                case '0':
                    resId = R.drawable.biz_gift_combo_0;
                    break;
                case '1':
                    resId = R.drawable.biz_gift_combo_1;
                    break;
                case '2':
                    resId = R.drawable.biz_gift_combo_2;
                    break;
                case '3':
                    resId = R.drawable.biz_gift_combo_3;
                    break;
                case '4':
                    resId = R.drawable.biz_gift_combo_4;
                    break;
                case '5':
                    resId = R.drawable.biz_gift_combo_5;
                    break;
                case '6':
                    resId = R.drawable.biz_gift_combo_6;
                    break;
                case '7':
                    resId = R.drawable.biz_gift_combo_7;
                    break;
                case '8':
                    resId = R.drawable.biz_gift_combo_8;
                    break;
                case '9':
                    resId = R.drawable.biz_gift_combo_9;
                    break;
                case 'x':
                    resId = R.drawable.biz_gift_combo_x;
                    break;
                default:
                    resId = 0;
                    break;
            }
            if (resId != 0) {
                Drawable drawable = getContext().getDrawable(resId);
                if (drawable != null) {
                    // Bounds are set to the drawable's own size, because an image span draws the
                    // drawable within its bounds.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // Replace the text with image
                    VerticalImageSpan span = new VerticalImageSpan(drawable, 0, 0);
                    // The underlying text stays "x12"; each span only changes how its single
                    // character is drawn.
                    this.text.setSpan(
                            span, index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        setText(this.text);
    }

    public void setSizeSpan(RelativeSizeSpan relativeSizeSpan) {

    }
}
