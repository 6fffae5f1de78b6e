/*
 * Plans how one character slot of rolling text moves from its old character to its new one,
 * returning the characters to pass through and the scroll direction. When a character order is
 * supplied, the path is the stretch of that order between the two characters; without one, the
 * slot moves straight from old to new.
 */
package com.yy.mobile.rollingtextview.strategy;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.TuplesKt;

public class CharScrollPlanner extends TextScrollBase {
    @Override
    @NotNull
    public Pair<List<Character>, Direction> getScrollPlan(char sourceChar, char targetChar, int index, @Nullable Iterable<Character> iterable) {
        Pair pair;
        // An unchanged character gives a one-element list, so nothing visibly scrolls.
        if (sourceChar == targetChar) {
            pair = TuplesKt.to(CollectionsKt.listOf(targetChar), Direction.SCROLL_DOWN);
        } else if (iterable == null) {
            // With no ordering there is nothing in between, so the list holds just the old and new
            // characters.
            pair = TuplesKt.to(CollectionsKt.listOf(new Character[]{sourceChar, targetChar}), Direction.SCROLL_DOWN);
        } else {
            int sourceIndex = CollectionsKt.indexOf(iterable, sourceChar);
            int targetIndex = CollectionsKt.indexOf(iterable, targetChar);
            // With the order 0123456789, going from 2 to 5 gives indices 2 and 5 and the result
            // [2,3,4,5] scrolling down; going from 5 to 2 slices [2,3,4,5], reverses it to
            // [5,4,3,2] and scrolls up. A character missing from the order has index -1, so the
            // slice starts at the beginning of the order.
            pair = sourceIndex < targetIndex ? TuplesKt.to(sliceRange(iterable, sourceIndex, targetIndex), Direction.SCROLL_DOWN) : TuplesKt.to(CollectionsKt.reversed(sliceRange(iterable, targetIndex, sourceIndex)), Direction.SCROLL_UP);
        }
        return pair;
    }

    /**
     * Collects the elements whose positions fall between start and end, both ends included,
     * walking the whole iterable; the index check throws if the count passes Integer.MAX_VALUE.
     */
    public final <T> List<T> sliceRange(Iterable<? extends T> iterable, int start, int end) {
        ArrayList<T> slice = new ArrayList<>();
        Iterator<? extends T> iterator = iterable.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            T next = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (start <= index && index <= end) {
                slice.add(next);
            }
            index = nextIndex;
        }
        return slice;
    }
}
