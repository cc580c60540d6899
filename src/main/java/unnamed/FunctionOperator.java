package unnamed;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class FunctionOperator
implements DoubleUnaryOperator {
    public final byte kind;
    public final Function1 function;

    public FunctionOperator(Function1 function, byte kind) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Boxes operand, invokes the Kotlin function and unboxes the Number. Every kind behaves identically,
     * and a non-Number result throws ClassCastException.
     */
    @Override
    public final double applyAsDouble(double operand) {
        switch (this.kind) {
            default: {
                return ((Number)this.function.invoke(operand)).doubleValue();
            }
            case 0: 
        }
        return ((Number)this.function.invoke(operand)).doubleValue();
    }
}
