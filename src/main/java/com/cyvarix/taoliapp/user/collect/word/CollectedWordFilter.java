package com.cyvarix.taoliapp.user.collect.word;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

// Predicate that hands each item to the view model's filter function
public final class CollectedWordFilter implements Predicate {
    /**
     * Filter function from the view model; each test call goes through it.
     */
    public final Function1 target;

    public CollectedWordFilter(Function1 target) {
        this.target = target;
    }

    @Override
    public final boolean test(Object value) {
        // Every item is handed over as it stands, with no null check here.
        return (Boolean) target.invoke(value);
    }
}
