/*
 * Returns the enum ordinal of Android BlendMode constants, one stateless static method per mode.
 * Together with the six ordinal methods in Api29CompatUtils, the two classes give an ordinal for
 * each BlendMode constant. The numbers are meaningful only when compared with other BlendMode
 * ordinals.
 */
package unnamed;

import android.graphics.BlendMode;

/**
 * Method order here does not follow BlendMode's declaration order, so adjacent methods need not
 * return consecutive ordinals.
 */
public abstract class BlendModes {
    public static int clear() {
        return BlendMode.CLEAR.ordinal();
    }

    public static int src() {
        return BlendMode.SRC.ordinal();
    }

    public static int dst() {
        return BlendMode.DST.ordinal();
    }

    public static int srcOver() {
        return BlendMode.SRC_OVER.ordinal();
    }

    public static int dstOver() {
        return BlendMode.DST_OVER.ordinal();
    }

    public static int srcIn() {
        return BlendMode.SRC_IN.ordinal();
    }

    public static int dstIn() {
        return BlendMode.DST_IN.ordinal();
    }

    public static int multiply() {
        return BlendMode.MULTIPLY.ordinal();
    }

    public static int screen() {
        return BlendMode.SCREEN.ordinal();
    }

    public static int overlay() {
        return BlendMode.OVERLAY.ordinal();
    }

    public static int darken() {
        return BlendMode.DARKEN.ordinal();
    }

    public static int lighten() {
        return BlendMode.LIGHTEN.ordinal();
    }

    public static int colorDodge() {
        return BlendMode.COLOR_DODGE.ordinal();
    }

    public static int colorBurn() {
        return BlendMode.COLOR_BURN.ordinal();
    }

    public static int hardLight() {
        return BlendMode.HARD_LIGHT.ordinal();
    }

    public static int softLight() {
        return BlendMode.SOFT_LIGHT.ordinal();
    }

    public static int difference() {
        return BlendMode.DIFFERENCE.ordinal();
    }

    public static int exclusion() {
        return BlendMode.EXCLUSION.ordinal();
    }

    public static int modulate() {
        return BlendMode.MODULATE.ordinal();
    }

    public static int hue() {
        return BlendMode.HUE.ordinal();
    }

    public static int saturation() {
        return BlendMode.SATURATION.ordinal();
    }

    public static int color() {
        return BlendMode.COLOR.ordinal();
    }

    public static int luminosity() {
        return BlendMode.LUMINOSITY.ordinal();
    }
}
