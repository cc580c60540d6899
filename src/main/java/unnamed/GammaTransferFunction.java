/*
 * Power-law transfer function for Compose color spaces; the kind byte picks encode or decode.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class GammaTransferFunction implements DoubleFunction {
    public final byte kind;
    public final double gamma;

    public GammaTransferFunction(double d, byte b) {
        this.kind = b;
        this.gamma = d;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double e(double d) {
        switch (this.kind) {
            case 0:
                // Negatives clamp to 0, as Math.pow of a negative base with a fractional exponent
                // returns NaN.
                if (d < 0.0d) {
                    d = 0.0d;
                }
                // For gamma 2, kind 0 maps 0.25 to 0.5, and other kinds map 0.5 back to 0.25.
                return Math.pow(d, 1.0d / this.gamma);
            default:
                if (d < 0.0d) {
                    d = 0.0d;
                }
                return Math.pow(d, this.gamma);
        }
    }
}
