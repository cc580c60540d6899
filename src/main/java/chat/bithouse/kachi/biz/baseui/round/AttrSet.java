/*
 * Holds the fill and stroke colors, stroke width and corner radii.
 */
package chat.bithouse.kachi.biz.baseui.round;

import android.content.res.ColorStateList;

public class AttrSet {
    public ColorStateList fillColor;
    public float[] radii;
    public ColorStateList strokeColor;
    public float strokeWidth;
}
