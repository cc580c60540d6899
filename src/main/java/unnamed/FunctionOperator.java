package unnamed;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class FunctionOperator
implements DoubleUnaryOperator {
    public final byte kind;
    public final Function1 function;

    public FunctionOperator(Function1 function1, byte kind) {
        this.kind = kind;
        this.function = function1;
    }

    /**
     * Boxes d, invokes the Kotlin function and unboxes the Number. Every kind behaves identically,
     * and a non-Number result throws ClassCastException.
     */
    @Override
    public final double applyAsDouble(double d) {
        switch (this.kind) {
            default: {
                return ((Number)this.function.invoke((Object)d)).doubleValue();
            }
            case 0: 
        }
        return ((Number)this.function.invoke((Object)d)).doubleValue();
    }
}
