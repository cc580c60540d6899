/*
 * Exposes an android.graphics.ColorSpace's transfer functions as a Compose DoubleFunction, with
 * the kind byte choosing the direction.
 */
package unnamed;

import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class ColorSpaceTransferFunction implements DoubleFunction {
    public final byte kind;
    public final ColorSpace colorSpace;

    public ColorSpaceTransferFunction(ColorSpace colorSpace, byte b) {
        this.kind = b;
        this.colorSpace = colorSpace;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double e(double d) {
        // Kind 0 applies the OETF (linear to encoded), any other kind the EOTF (encoded to
        // linear); the color space must be a ColorSpace.Rgb or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((ColorSpace.Rgb) this.colorSpace).getOetf().applyAsDouble(d);
            default:
                return ((ColorSpace.Rgb) this.colorSpace).getEotf().applyAsDouble(d);
        }
    }
}
