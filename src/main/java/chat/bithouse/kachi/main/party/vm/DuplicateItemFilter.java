/*
 * Adapts a Kotlin Function1 that returns Boolean into a java.util.function.Predicate, so a Kotlin
 * lambda can be used where a Java predicate is expected.
 */
package chat.bithouse.kachi.main.party.vm;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Passes each item to the wrapped function.
 */
public final class DuplicateItemFilter implements Predicate {
    public final Function1 function;
    public DuplicateItemFilter(Function1 function1) {
        super();
        this.function = function1;
    }

    @Override
    public boolean test(Object param) {
        // A result that is not a Boolean throws ClassCastException here.
        return (Boolean) this.function.invoke(param);
    }

}
