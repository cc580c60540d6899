/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept hands each value to the
 * wrapped function and drops its result.
 */
package chat.bithouse.kachi.biz.base.utils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class Function1Consumer implements Consumer {

    public final Function1 function;

    @Override
    public final void accept(Object value) {
        function.invoke(value);
    }

    public Function1Consumer(Function1 function) {
        super();
        this.function = function;
    }
}
