/*
 * Evaluates the piecewise transfer curve described by a TransferParameters set: modes 0 and 1
 * apply its inverse and any other mode the forward curve, with mode 1 and the default adding the e
 * and f offsets that modes 0 and 2 leave out.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferCurveEvaluator implements DoubleFunction {
    public final byte mode;
    public final TransferParameters parameters;

    public TransferCurveEvaluator(TransferParameters transferParameters, byte mode) {
        this.mode = mode;
        this.parameters = transferParameters;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double x) {
        byte mode = this.mode;
        TransferParameters transferParameters = this.parameters;
        switch (mode) {
            case 0: {
                double a = transferParameters.a;
                double b = transferParameters.b;
                double c = transferParameters.c;
                double d = transferParameters.d;
                double gamma = transferParameters.gamma;
                // The inverse switches at d * c, the output the linear branch gives at x = d; e.g.
                // a=1, b=0, c=1, d=0.5, gamma=2 maps 0.64 to sqrt(0.64) = 0.8, and maps 0.2
                // straight to 0.2.
                return x >= d * c ? (Math.pow(x, 1.0d / gamma) - b) / a : x / c;
            }
            case 1: {
                double a = transferParameters.a;
                double b = transferParameters.b;
                double c = transferParameters.c;
                double d = transferParameters.d;
                double e = transferParameters.e;
                double f = transferParameters.f;
                double gamma = transferParameters.gamma;
                // Math.pow returns NaN when x - e is negative and 1/gamma is not an integer.
                return x >= d * c ? (Math.pow(x - e, 1.0d / gamma) - b) / a : (x - f) / c;
            }
            case 2: {
                double a = transferParameters.a;
                double b = transferParameters.b;
                double c = transferParameters.c;
                double d = transferParameters.d;
                double gamma = transferParameters.gamma;
                // With the same sample parameters, 0.8 gives 0.8 squared = 0.64, and 0.2 takes the
                // linear branch and stays 0.2, matching the inverse above.
                return x >= d ? Math.pow((a * x) + b, gamma) : c * x;
            }
            default: {
                double a = transferParameters.a;
                double b = transferParameters.b;
                double c = transferParameters.c;
                double d = transferParameters.d;
                double e = transferParameters.e;
                double f = transferParameters.f;
                double gamma = transferParameters.gamma;
                return x >= d ? Math.pow((a * x) + b, gamma) + e : (c * x) + f;
            }
        }
    }
}
