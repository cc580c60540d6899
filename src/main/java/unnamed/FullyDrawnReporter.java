/*
 * A `Function0` that tells the held activity it is fully drawn and returns null, so any caller
 * that expects a value gets null.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

public final class FullyDrawnReporter implements Function0 {
    public final ComponentActivity activity;

    public FullyDrawnReporter(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = ComponentActivity.a_4;
        this.activity.reportFullyDrawn();
        return null;
    }
}
