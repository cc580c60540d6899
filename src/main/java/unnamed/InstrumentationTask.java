/*
 * Wraps one instrumentation object and a mode so it can be handed out as either of two callback
 * types. call_2 runs a void helper, and call returns a helper's result.
 */
package unnamed;

/**
 * Forwards to one of the static helpers of the web chrome client instrumentation, chosen by mode.
 */
public final class InstrumentationTask implements com.tordenix.rum.capture.webview.instrumentation.b.a,
        com.tordenix.rum.capture.webview.instrumentation.b.b_2 {
    public final byte mode;
    public final com.tordenix.rum.capture.webview.instrumentation.a target;

    @Override
    public void call_2() {
        // For call_2, mode 0 calls b and every other mode calls k.
        switch (mode) {
            case 0:
                com.tordenix.rum.capture.webview.instrumentation.a.b(target);
                break;

            default:
                com.tordenix.rum.capture.webview.instrumentation.a.k(target);
                break;
        }
    }

    public InstrumentationTask(com.tordenix.rum.capture.webview.instrumentation.a target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object call() {
        // For call, modes 1 and 2 call q and p, while mode 0 and any other value fall to u; so the
        // same instance can reach different helpers through its two methods.
        switch (mode) {
            case 1:
                return com.tordenix.rum.capture.webview.instrumentation.a.q(target);

            case 2:
                return com.tordenix.rum.capture.webview.instrumentation.a.p(target);

            default:
                return com.tordenix.rum.capture.webview.instrumentation.a.u(target);
        }
    }
}
