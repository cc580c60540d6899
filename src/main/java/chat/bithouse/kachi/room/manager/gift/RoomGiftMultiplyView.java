/*
 * Text view that shows a gift combo multiplier such as x12, drawing each character as its own
 * image. setSize writes "x" plus the count into a reused SpannableStringBuilder. appendSizeImages
 * then uses getDigitDrawableRes to lay a VerticalImageSpan over each character, and the current
 * RelativeSizeSpan is applied to the leading x. Counts below 2 clear the text. A count of 2 or
 * more that is lower than the one already shown is ignored, so the multiplier only grows until it
 * is reset with a value below 2.
 */
package chat.bithouse.kachi.room.manager.gift;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.biz.baseui.views.MagicTextView;
import chat.bithouse.kachi.biz.baseui.widget.VerticalImageSpan;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public class RoomGiftMultiplyView extends MagicTextView {
    public static final int DEFAULT_INDEX = 0;
    public final SpannableStringBuilder sizeText = new SpannableStringBuilder();
    public RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
    /**
     * Starts at 1, which is below the 2 needed to show any text.
     */
    public int size = 1;

    public RoomGiftMultiplyView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // getFont may return null, and the view then keeps the typeface it already has.
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.display_semibold);
        Typeface.createFromAsset(context.getAssets(), "fonts/LianFaNumber.ttf");
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    public RoomGiftMultiplyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.display_semibold);
        Typeface.createFromAsset(context.getAssets(), "fonts/LianFaNumber.ttf");
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    /**
     * Maps 'x' and the digits 0 to 9 to their combo images and returns 0 for any other character,
     * which appendSizeImages treats as "no image".
     */
    public static int getDigitDrawableRes(char c) {
        if (c == 'x') {
            return R.drawable.biz_gift_combo_big_x;
        }
        switch (c) {
            case '0':
                return R.drawable.biz_gift_combo_big_0;
            case '1':
                return R.drawable.biz_gift_combo_big_1;
            case '2':
                return R.drawable.biz_gift_combo_big_2;
            case '3':
                return R.drawable.biz_gift_combo_big_3;
            case '4':
                return R.drawable.biz_gift_combo_big_4;
            case '5':
                return R.drawable.biz_gift_combo_big_5;
            case '6':
                return R.drawable.biz_gift_combo_big_6;
            case '7':
                return R.drawable.biz_gift_combo_big_7;
            case '8':
                return R.drawable.biz_gift_combo_big_8;
            case '9':
                return R.drawable.biz_gift_combo_big_9;
            default:
                return 0;
        }
    }

    /**
     * Each image span is placed at the same index as its character, so text must line up with the
     * builder's text character by character. Every image is 48 by 60 dp.
     */
    public final void appendSizeImages(SpannableStringBuilder builder, String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            int digitDrawableRes = getDigitDrawableRes(text.charAt(i));
            if (digitDrawableRes != 0) {
                Drawable drawable = getContext().getDrawable(digitDrawableRes);
                // A null drawable leaves that character as plain text.
                if (drawable != null) {
                    drawable.setBounds(0, 0, ExtKt.dpToPxInt(48), ExtKt.dpToPxInt(60));
                    // The span covers only character i.
                    builder.setSpan(new VerticalImageSpan(drawable, SmartUtil.dp2px(-2.0f), SmartUtil.dp2px(-2.0f)), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        // Example: while x5 is shown, a call with 3 returns here and x5 stays. A call with 1
        // passes, stores 1 and clears the text, after which a call with 3 shows x3.
        if (size > 1 && this.size > size) {
            return;
        }
        this.size = size;
        if (size < 2) {
            setText("");
            return;
        }
        String text = "x" + size;
        // The builder is reused across calls, so it is cleared first and the string is rebuilt
        // from scratch.
        this.sizeText.clear();
        this.sizeText.append(text);
        appendSizeImages(this.sizeText, text);
        // Index 0 always holds the 'x' written above, so this span covers only that character.
        this.sizeText.setSpan(this.sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(this.sizeText);
    }

    /**
     * The new span only takes effect on the next setSize call that builds text; the text already
     * shown keeps the old span.
     */
    public void setSizeSpan(RelativeSizeSpan relativeSizeSpan) {
        this.sizeSpan = relativeSizeSpan;
    }
}
