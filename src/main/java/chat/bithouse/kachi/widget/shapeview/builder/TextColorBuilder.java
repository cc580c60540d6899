/*
 * Reads text colour attributes from a TypedArray and applies them to a TextView. When a gradient
 * is set, apply wraps the current text in a LinearGradientFontSpan that carries the gradient and
 * shadow colours. Otherwise it builds a ColorStateList from the state colours that were present,
 * with defaultColor as the fallback. Nothing changes on the view until apply is called.
 */
package chat.bithouse.kachi.widget.shapeview.builder;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import chat.bithouse.kachi.widget.shapeview.other.LinearGradientFontSpan;
import chat.bithouse.kachi.widget.shapeview.styleable.ITextColorStyleable;

public final class TextColorBuilder {

    /**
     * 表示目标TextView。
     */
    public final TextView textView;

    /**
     * 表示TextView默认的文本颜色。
     */
    public int defaultColor;

    /**
     * 表示TextView选中的文本颜色。
     */
    public Integer selectedColor;

    /**
     * 表示TextView不可用时的文本颜色。
     */
    public Integer disabledColor;

    /**
     * 表示TextView按下时的文本颜色。
     */
    public Integer pressedColor;

    /**
     * 表示TextView获焦时的文本颜色。
     */
    public Integer focusedColor;

    /**
     * 表示TextView的渐变颜色数组。
     */
    public int[] gradientColors;

    /**
     * 表示TextView的阴影颜色。
     */
    public final int shadowColor;

    public TextColorBuilder(TextView textView, TypedArray typedArray, ITextColorStyleable styleable) {
        this.textView = textView;
        // Without the attribute, the default is the TextView's current default colour, so apply
        // keeps that colour unless another is given.
        defaultColor = typedArray.getColor(33, textView.getTextColors().getDefaultColor());
        // Each state colour is set only when its attribute is present, and null means the state
        // gets no entry in the ColorStateList.
        if (typedArray.hasValue(38)) {
            pressedColor = typedArray.getColor(38, defaultColor);
        }
        if (typedArray.hasValue(34)) {
            disabledColor = typedArray.getColor(34, defaultColor);
        }
        if (typedArray.hasValue(36)) {
            focusedColor = typedArray.getColor(36, defaultColor);
        }
        if (typedArray.hasValue(39)) {
            selectedColor = typedArray.getColor(39, defaultColor);
        }
        // Indexes 40 and 35 must both be present. Index 32 adds a middle colour, giving two or
        // three entries.
        if (typedArray.hasValue(40) && typedArray.hasValue(35)) {
            if (typedArray.hasValue(32)) {
                gradientColors = new int[]{
                        typedArray.getColor(40, defaultColor),
                        typedArray.getColor(32, defaultColor),
                        typedArray.getColor(35, defaultColor)
                };
            } else {
                gradientColors = new int[]{
                        typedArray.getColor(40, defaultColor),
                        typedArray.getColor(35, defaultColor)
                };
            }
        }
        shadowColor = typedArray.getColor(37, Color.TRANSPARENT);
    }

    /**
     * LinearGradientFontSpan：渐变色工具，自定义的Span对象。
     *
     * @param text 需要设置渐变色的文本
     * @return 设置了渐变色的文本
     */
    public final SpannableStringBuilder applyGradient(CharSequence text) {
        // The span covers the whole text as it is now, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // characters inserted at either end outside it.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        LinearGradientFontSpan span = new LinearGradientFontSpan();
        // The array reference is shared with the span rather than copied, so later changes to
        // gradientColors reach the span.
        span.colors = gradientColors;
        span.shadowColor = shadowColor;
        builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 判断是否需要渐变色
     *
     * @return 是否设置了渐变颜色
     */
    public final boolean hasGradient() {
        return gradientColors != null && gradientColors.length > 0;
    }


    public final void apply() {
        // The gradient path sets the text once and ignores the state colours. Text later passed to
        // setText without this span shows no gradient, so apply must run again after a text
        // change.
        if (hasGradient()) {
            CharSequence text = textView.getText();
            SpannableStringBuilder gradient = applyGradient(text);
            textView.setText(gradient);
        } else {
            ColorStateList colorStateList;
            if (pressedColor == null && disabledColor == null && focusedColor == null && selectedColor == null) {
                colorStateList = ColorStateList.valueOf(defaultColor);
            } else {
                // Six slots are reserved, but at most four states plus the default fill five, so
                // the arrays are always trimmed below. For example, setting pressed and selected
                // gives index 2 and i 3, which yields three-entry arrays.
                int stateCount = 6;
                int index = 0;
                int[][] stateList = new int[stateCount][];
                int[] colorList = new int[stateCount];
                if (pressedColor != null) {
                    stateList[index] = new int[]{android.R.attr.state_pressed};
                    colorList[index] = pressedColor;
                    index++;
                }
                if (disabledColor != null) {
                    stateList[index] = new int[]{-android.R.attr.state_enabled};
                    colorList[index] = disabledColor;
                    index++;
                }
                if (focusedColor != null) {
                    stateList[index] = new int[]{android.R.attr.state_focused};
                    colorList[index] = focusedColor;
                    index++;
                }

                if (selectedColor != null) {
                    stateList[index] = new int[]{android.R.attr.state_selected};
                    colorList[index] = selectedColor;
                    index++;
                }
                // ColorStateList uses the first matching entry, and the empty state set matches
                // every state, so it must come last to serve as the fallback.
                stateList[index] = new int[]{};
                colorList[index] = defaultColor;
                int i = index + 1;
                if (i != stateCount) {
                    stateCount = i;
                    int[][] returnStateList = new int[stateCount][];
                    int[] returnColorList = new int[stateCount];
                    System.arraycopy(stateList, 0, returnStateList, 0, stateCount);
                    System.arraycopy(colorList, 0, returnColorList, 0, stateCount);
                    stateList = returnStateList;
                    colorList = returnColorList;
                }
                colorStateList = new ColorStateList(stateList, colorList);
            }
            textView.setTextColor(colorStateList);
        }
    }

}
