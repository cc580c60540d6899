/*
 * Adapts a Kotlin function to an RxJava Consumer, forwarding each received value to it; the kind
 * byte picks a switch branch, but every branch makes the same handler call.
 */
package chat.bithouse.kachi.h5;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class H5LifecycleConsumer implements Consumer {
    public final byte kind;
    public final Function1 handler;

    public H5LifecycleConsumer(Function1 handler, byte b) {
        this.kind = b;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        Function1 handler = this.handler;
        switch (this.kind) {
            case 0:
                handler.invoke(value);
                return;
            default:
                handler.invoke(value);
        }
    }
}
