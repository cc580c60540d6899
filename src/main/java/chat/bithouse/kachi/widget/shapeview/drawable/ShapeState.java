package chat.bithouse.kachi.widget.shapeview.drawable;

import android.graphics.Color;

/**
 * What a ShapeDrawable draws. shape is 0 for a rectangle and 1 for an oval; sizes are in px, and -1
 * means not set.
 */
public class ShapeState {
    public int shape;
    public int gradientType;
    public ShapeGradientOrientation gradientOrientation;
    public int[] gradientColors;
    public float gradientCenterX;
    public float gradientCenterY;
    public float gradientRadius;
    public boolean hasSolidColor;
    public int solidColor;
    public int strokeWidth = -1;
    public int strokeColor;
    public float strokeDashWidth;
    public float strokeDashGap;
    public float radius;
    public float[] radii;
    public int width = -1;
    public int height = -1;
    public boolean dither;
    public int innerRadius;
    public float innerRadiusRatio;
    public int thickness;
    public float thicknessRatio;
    public int shadowSize;
    public int shadowColor;
    public int shadowOffsetX;
    public int shadowOffsetY;
    public boolean opaque;

    /**
     * Opaque only for a fully opaque solid fill without a stroke or shadow.
     */
    public final void computeOpacity() {
        opaque = hasSolidColor && gradientColors == null && Color.alpha(solidColor) == 255
                && strokeWidth <= 0 && shadowSize <= 0;
    }
}
