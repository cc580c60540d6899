/*
 * Turns shape attributes read from a TypedArray into a state-aware background for a View. The
 * constructor copies each attribute into fields once and leaves the state colours null when their
 * attribute is absent. applyBackground calls buildDrawable once for the normal look and once for
 * each state that has a colour, then installs the result as a StateListDrawable. Some attribute
 * indexes come from the IShapeDrawableStyleable, while the rest are fixed positions. buildDrawable
 * reads only the fields and its two colour arguments, so the constructor must finish before either
 * method is called.
 */
package chat.bithouse.kachi.widget.shapeview.builder;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import chat.bithouse.kachi.widget.shapeview.drawable.ShapeDrawable;
import chat.bithouse.kachi.widget.shapeview.drawable.ShapeGradientOrientation;
import chat.bithouse.kachi.widget.shapeview.drawable.ShapeState;
import chat.bithouse.kachi.widget.shapeview.styleable.IShapeDrawableStyleable;

public final class ShapeDrawableBuilder {

    /**
     * 表示目标View。
     */
    public final View view;

    /**
     * 表示视图的形状类型。
     */
    public final int shapeType;

    /**
     * 表示形状的宽度。
     */
    public final int shapeWidth;

    /**
     * 表示形状的高度。
     */
    public final int shapeHeight;

    /**
     * 表示边框的颜色。
     */
    public final int strokeColor;

    /**
     * 表示Background的颜色。
     */
    public final int solidColor;

    /**
     * 表示Background选中的颜色。
     */
    public Integer selectedColor;

    /**
     * 表示Background不可用时的颜色。
     */
    public Integer disabledColor;

    /**
     * 表示Background按下时的颜色。
     */
    public Integer pressedColor;

    /**
     * 表示Background获焦时的颜色。
     */
    public Integer focusedColor;

    /**
     * 表示Stroke选中的颜色。
     */
    public Integer selectedStrokeColor;

    /**
     * 表示Stroke不可用时的颜色。
     */
    public Integer disabledStrokeColor;

    /**
     * 表示Stroke按下时的颜色。
     */
    public Integer pressedStrokeColor;

    /**
     * 表示Stroke获焦的颜色。
     */
    public Integer focusedStrokeColor;

    /**
     * 表示左上角的半径。
     */
    public final float cornerRadiusTopLeft;

    /**
     * 表示右上角的半径。
     */
    public final float cornerRadiusTopRight;

    /**
     * 表示左下角的半径。
     */
    public final float cornerRadiusBottomLeft;

    /**
     * 表示右下角的半径。
     */
    public final float cornerRadiusBottomRight;

    /**
     * 表示渐变颜色的颜色数组。
     */
    public int[] gradientColors;

    /**
     * 表示渐变角度。
     */
    public final int gradientAngle;

    /**
     * 表示抖动。
     */
    public final boolean dither;

    /**
     * 表示渐变的中心点X坐标相对于视图宽度的比率。
     */
    public final float gradientCenterX;

    /**
     * 表示渐变的中心点Y坐标相对于视图高度的比率。
     */
    public final float gradientCenterY;

    /**
     * 表示渐变半径。
     */
    public final int gradientRadius;

    /**
     * 表示渐变类型。
     */
    public final int gradientType;

    /**
     * 表示边框的宽度。
     */
    public final int strokeWidth;

    /**
     * 表示边框虚线的宽度。
     */
    public final int dashWidth;

    /**
     * 表示边框虚线的间距。
     */
    public final int dashGap;

    /**
     * 表示阴影颜色。
     */
    public final int shadowColor;

    /**
     * 表示阴影高度。
     */
    public final int shadowElevation;

    /**
     * 表示绘制圆环半径。
     */
    public final int ringInnerRadius;

    /**
     * 表示圆环内半径的占比。
     */
    public final float ringInnerRadiusRatio;

    /**
     * 表示圆环的粗细。
     */
    public final int ringThickness;

    /**
     * 表示圆环粗细的占比。
     */
    public final float ringThicknessRatio;

    /**
     * 表示阴影X偏移。
     */
    public final int shadowOffsetX;

    /**
     * 表示阴影Y偏移。
     */
    public final int shadowOffsetY;

    public ShapeDrawableBuilder(View view, TypedArray typedArray, IShapeDrawableStyleable styleable) {
        this.view = view;
        shapeType = typedArray.getInt(0, 0);
        // Width and height default to -1 when unset, and buildDrawable copies them straight into
        // the state.
        shapeWidth = typedArray.getDimensionPixelSize(styleable.getShapeWidthStyleable(), -1);
        shapeHeight = typedArray.getDimensionPixelSize(12, -1);
        solidColor = typedArray.getColor(20, Color.TRANSPARENT);
        // Each state colour is assigned only when its attribute is present, so null means unset;
        // applyBackground then skips that state or falls back to the normal colour for it.
        if (typedArray.hasValue(23)) {
            pressedColor = typedArray.getColor(23, Color.TRANSPARENT);
        }
        if (typedArray.hasValue(21)) {
            disabledColor = typedArray.getColor(21, Color.TRANSPARENT);
        }
        if (typedArray.hasValue(22)) {
            focusedColor = typedArray.getColor(22, Color.TRANSPARENT);
        }
        if (typedArray.hasValue(24)) {
            selectedColor = typedArray.getColor(24, Color.TRANSPARENT);
        }
        // The shared radius at index 15 is the default for all four corners and for
        // gradientRadius. For example, a shared 8px with only top-left set to 4px gives corners of
        // 4, 8, 8 and 8.
        int cornerRadius = typedArray.getDimensionPixelSize(15, 0);
        cornerRadiusTopLeft = typedArray.getDimensionPixelSize(styleable.getTopLeftRadiusStyleable(), cornerRadius);
        cornerRadiusTopRight = typedArray.getDimensionPixelSize(styleable.getTopRightRadiusStyleable(), cornerRadius);
        cornerRadiusBottomLeft = typedArray.getDimensionPixelSize(2, cornerRadius);
        cornerRadiusBottomRight = typedArray.getDimensionPixelSize(3, cornerRadius);
        // A gradient needs both index 25 and index 9. Index 4 is placed between them only when
        // present, giving two or three colours; otherwise gradientColors stays null.
        if (typedArray.hasValue(25) && typedArray.hasValue(9)) {
            if (typedArray.hasValue(4)) {
                gradientColors = new int[]{
                        typedArray.getColor(25, Color.TRANSPARENT),
                        typedArray.getColor(4, Color.TRANSPARENT),
                        typedArray.getColor(9, Color.TRANSPARENT)
                };
            } else {
                gradientColors = new int[]{
                        typedArray.getColor(25, Color.TRANSPARENT),
                        typedArray.getColor(9, Color.TRANSPARENT)
                };
            }
        }
        dither = typedArray.getBoolean(styleable.getDitherStyleable(), false);
        // Read as a float and truncated, so 45.7 becomes 45; buildDrawable then maps only exact
        // multiples of 45.
        gradientAngle = (int) typedArray.getFloat(1, 0);
        gradientType = typedArray.getInt(11, 0);
        gradientCenterX = typedArray.getFloat(5, 0.5f);
        gradientCenterY = typedArray.getFloat(6, 0.5f);
        gradientRadius = typedArray.getDimensionPixelSize(10, cornerRadius);
        strokeColor = typedArray.getColor(26, Color.TRANSPARENT);
        if (typedArray.hasValue(29)) {
            pressedStrokeColor = typedArray.getColor(29, Color.TRANSPARENT);
        }
        if (typedArray.hasValue(27)) {
            disabledStrokeColor = typedArray.getColor(27, Color.TRANSPARENT);
        }
        if (typedArray.hasValue(28)) {
            focusedStrokeColor = typedArray.getColor(28, Color.TRANSPARENT);
        }
        if (typedArray.hasValue(30)) {
            selectedStrokeColor = typedArray.getColor(30, Color.TRANSPARENT);
        }
        strokeWidth = typedArray.getDimensionPixelSize(31, 0);
        dashWidth = typedArray.getDimensionPixelSize(8, 0);
        dashGap = typedArray.getDimensionPixelSize(7, 0);
        // Ring sizes default to -1, while their ratios default to 3 and 9.
        ringInnerRadius = typedArray.getDimensionPixelOffset(13, -1);
        ringInnerRadiusRatio = typedArray.getFloat(14, 3f);
        ringThickness = typedArray.getDimensionPixelOffset(styleable.getRingThicknessStyleable(), -1);
        ringThicknessRatio = typedArray.getFloat(styleable.getRingThicknessRatioStyleable(), 9f);
        shadowElevation = typedArray.getDimensionPixelSize(19, 0);
        shadowColor = typedArray.getColor(16, Color.parseColor("#10000000"));
        shadowOffsetX = typedArray.getDimensionPixelOffset(17, 0);
        shadowOffsetY = typedArray.getDimensionPixelOffset(18, 0);
    }

    /**
     * Each call yields an independent ShapeDrawable with its own ShapeState, filled with
     * backgroundColor and stroked with backgroundStrokeColor. All other properties come from the
     * fields, so drawables from one builder differ only in those two colours.
     */
    public final ShapeDrawable buildDrawable(int backgroundColor, int backgroundStrokeColor) {
        // These are the starting state values. Most are overwritten below, but gradientOrientation
        // stays TOP_BOTTOM unless the angle matches a case in the switch.
        ShapeState state = new ShapeState();
        state.shape = 0;
        state.gradientType = 0;
        state.gradientOrientation = ShapeGradientOrientation.TOP_BOTTOM;
        state.strokeWidth = -1;
        state.width = -1;
        state.height = -1;
        state.gradientCenterX = 0.5f;
        state.gradientCenterY = 0.5f;
        state.gradientRadius = 0.5f;
        ShapeDrawable drawable = new ShapeDrawable(state);
        drawable.ringPath = null;
        drawable.pathDirty = true;

        drawable.state.shape = shapeType;
        drawable.state.computeOpacity();
        drawable.invalidateSelf();

        // Later changes set pathDirty after size, radius and shadow values, and gradientDirty
        // after dither, gradient and ring values, each followed by invalidateSelf.
        drawable.state.width = shapeWidth;
        drawable.state.height = shapeHeight;
        drawable.pathDirty = true;
        drawable.invalidateSelf();

        // 四个角半径相同时使用统一半径，否则使用逐角半径
        if (cornerRadiusTopLeft == cornerRadiusTopRight
                && cornerRadiusTopLeft == cornerRadiusBottomLeft
                && cornerRadiusTopLeft == cornerRadiusBottomRight) {
            // A negative shared radius is clamped to 0 here, while per-corner radii below are
            // passed as they are.
            drawable.state.radius = cornerRadiusTopLeft < 0 ? 0 : cornerRadiusTopLeft;
            drawable.state.radii = null;
        } else {
            // Two values per corner, in the order top-left, top-right, bottom-right, bottom-left,
            // so bottom-left comes last even though the fields list it before bottom-right.
            drawable.state.radii = new float[]{
                    cornerRadiusTopLeft, cornerRadiusTopLeft,
                    cornerRadiusTopRight, cornerRadiusTopRight,
                    cornerRadiusBottomRight, cornerRadiusBottomRight,
                    cornerRadiusBottomLeft, cornerRadiusBottomLeft
            };
        }
        drawable.pathDirty = true;
        drawable.invalidateSelf();

        // The fill is always solid here and gradientColors is cleared; applyBackground turns the
        // gradient back on afterwards for the normal drawable only.
        drawable.state.hasSolidColor = true;
        drawable.state.solidColor = backgroundColor;
        drawable.state.gradientColors = null;
        drawable.state.computeOpacity();
        drawable.fillPaint.setColor(backgroundColor);
        drawable.invalidateSelf();

        drawable.state.dither = dither;
        drawable.gradientDirty = true;
        drawable.invalidateSelf();

        drawable.setStroke(dashWidth, dashGap, strokeWidth, backgroundStrokeColor);
        // Java's % keeps the sign, so 450 maps to 90 and BOTTOM_TOP. An angle of -90 stays -90
        // and, like any angle that is not a multiple of 45, falls to default and keeps TOP_BOTTOM.
        switch (gradientAngle % 360) {
            case 0:
                drawable.setGradientOrientation(ShapeGradientOrientation.LEFT_RIGHT);
                break;
            case 45:
                drawable.setGradientOrientation(ShapeGradientOrientation.BL_TR);
                break;
            case 90:
                drawable.setGradientOrientation(ShapeGradientOrientation.BOTTOM_TOP);
                break;
            case 135:
                drawable.setGradientOrientation(ShapeGradientOrientation.BR_TL);
                break;
            case 180:
                drawable.setGradientOrientation(ShapeGradientOrientation.RIGHT_LEFT);
                break;
            case 225:
                drawable.setGradientOrientation(ShapeGradientOrientation.TR_BL);
                break;
            case 270:
                drawable.setGradientOrientation(ShapeGradientOrientation.TOP_BOTTOM);
                break;
            case 315:
                drawable.setGradientOrientation(ShapeGradientOrientation.TL_BR);
                break;
            default:
                break;
        }

        drawable.state.gradientType = gradientType;
        drawable.gradientDirty = true;
        drawable.invalidateSelf();

        // The int pixel size replaces the 0.5f default set in the state above.
        drawable.state.gradientRadius = gradientRadius;
        drawable.gradientDirty = true;
        drawable.invalidateSelf();

        drawable.state.gradientCenterX = gradientCenterX;
        drawable.state.gradientCenterY = gradientCenterY;
        drawable.gradientDirty = true;
        drawable.invalidateSelf();

        // Ring values are copied for every shape type, not only for rings.
        drawable.state.innerRadiusRatio = ringInnerRadiusRatio;
        drawable.gradientDirty = true;
        drawable.invalidateSelf();

        drawable.state.innerRadius = ringInnerRadius;
        drawable.gradientDirty = true;
        drawable.invalidateSelf();

        drawable.state.thicknessRatio = ringThicknessRatio;
        drawable.gradientDirty = true;
        drawable.invalidateSelf();

        drawable.state.thickness = ringThickness;
        drawable.gradientDirty = true;
        drawable.invalidateSelf();

        drawable.state.shadowSize = shadowElevation;
        drawable.pathDirty = true;
        drawable.invalidateSelf();

        drawable.state.shadowColor = shadowColor;
        drawable.pathDirty = true;
        drawable.invalidateSelf();

        drawable.state.shadowOffsetX = shadowOffsetX;
        drawable.pathDirty = true;
        drawable.invalidateSelf();

        drawable.state.shadowOffsetY = shadowOffsetY;
        drawable.pathDirty = true;
        drawable.invalidateSelf();

        return drawable;
    }

    /**
     * Does nothing when there is no gradient and both fill and stroke are transparent, which
     * leaves the view's existing background in place; otherwise it replaces that background.
     */
    public final void applyBackground() {

        boolean hasGradientBg = gradientColors != null && gradientColors.length > 0;
        // A colour equal to Color.TRANSPARENT counts as no fill or stroke, so an explicitly
        // transparent attribute acts the same as an absent one.
        boolean hasSolid = solidColor != Color.TRANSPARENT;
        boolean hasStroke = strokeColor != Color.TRANSPARENT;
        StateListDrawable stateListDrawable = null;
        if (hasGradientBg || hasSolid || hasStroke) {
            ShapeDrawable normalDrawable = buildDrawable(solidColor, strokeColor);
            // Only the normal drawable carries the gradient; the state drawables built below use
            // solid colours.
            if (gradientColors != null && gradientColors.length > 0) {
                normalDrawable.state.hasSolidColor = false;
                normalDrawable.state.gradientColors = gradientColors;
                normalDrawable.state.computeOpacity();
                normalDrawable.gradientDirty = true;
                normalDrawable.invalidateSelf();
            }
            // StateListDrawable uses the first entry whose states match. Entries are therefore
            // added as pressed, disabled, focused, selected, with the empty catch-all last, since
            // adding the catch-all first would hide every state.
            stateListDrawable = new StateListDrawable();
            if (pressedColor != null || pressedStrokeColor != null) {
                // An unset fill falls back to solidColor and an unset stroke to the field
                // strokeColor, so setting only pressedStrokeColor gives the normal fill with a
                // different border.
                int color = pressedColor == null ? solidColor : pressedColor;
                // This local strokeColor shadows the field, hence the use of this.strokeColor.
                int strokeColor = this.strokeColor;
                if (pressedStrokeColor != null) {
                    strokeColor = pressedStrokeColor;
                }
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, buildDrawable(color, strokeColor));
            }
            if (disabledColor != null || disabledStrokeColor != null) {
                int color = disabledColor == null ? solidColor : disabledColor;
                int strokeColor = this.strokeColor;
                if (disabledStrokeColor != null) {
                    strokeColor = disabledStrokeColor;
                }
                // The minus sign requires state_enabled to be absent, so this entry matches
                // disabled views.
                stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, buildDrawable(color, strokeColor));
            }
            if (focusedColor != null || focusedStrokeColor != null) {
                int color = focusedColor == null ? solidColor : focusedColor;
                int strokeColor = this.strokeColor;
                if (focusedStrokeColor != null) {
                    strokeColor = focusedStrokeColor;
                }
                stateListDrawable.addState(new int[]{android.R.attr.state_focused}, buildDrawable(color, strokeColor));
            }

            if (selectedColor != null || selectedStrokeColor != null) {
                int color = selectedColor == null ? solidColor : selectedColor;
                int strokeColor = this.strokeColor;
                if (selectedStrokeColor != null) {
                    strokeColor = selectedStrokeColor;
                }
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, buildDrawable(color, strokeColor));
            }
            stateListDrawable.addState(new int[]{}, normalDrawable);
        }

        if (stateListDrawable == null) {
            return;
        }


        // Dashed strokes and shadows switch the view to a software layer before the background is
        // set.
        if (dashGap > 0 || shadowElevation > 0) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        view.setBackground(stateListDrawable);

    }

}
