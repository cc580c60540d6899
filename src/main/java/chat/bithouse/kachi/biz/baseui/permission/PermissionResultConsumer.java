/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so a permission result arriving through RxJava
 * is handed to a Kotlin callback.
 */
package chat.bithouse.kachi.biz.baseui.permission;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PermissionResultConsumer implements Consumer {
    public final byte requestType;
    public final Function1 callback;

    public PermissionResultConsumer(Function1 callback, byte requestType) {
        this.requestType = requestType;
        this.callback = callback;
    }

    @Override
    public final void accept(Object result) {
        // Both branches pass the result to callback unchanged, so requestType does not alter what
        // the callback receives.
        switch (this.requestType) {
            case (byte) 0:
                this.callback.invoke(result);
                return;
            default:
                this.callback.invoke(result);
                return;
        }
    }
}
