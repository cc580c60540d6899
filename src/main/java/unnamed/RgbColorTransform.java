/*
 * Wraps an Rgb colour space as a DoubleFunction. Depending on mode, it either applies rgb.k and
 * bounds the result by rgb.e and rgb.f, or bounds the input the same way and then applies rgb.n.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import kotlin.ranges.RangesKt;

public final class RgbColorTransform implements DoubleFunction {
    // 0 applies the transfer function before clamping, any other value clamps first.
    public final byte mode;

    public final Rgb rgb;

    public RgbColorTransform(Rgb rgb, byte i) {
        this.mode = i;
        this.rgb = rgb;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        int i = this.mode;
        Rgb rgb = this.rgb;
        switch (i) {
            case 0:
                return RangesKt.a(rgb.k.invoke(d), rgb.e, rgb.f);
            default:
                return rgb.n.invoke(RangesKt.a(d, rgb.e, rgb.f));
        }
    }
}
