package app.velverio.strategy;

import bk.g0_2;
import bk.h0_2;
import bk.n0_2;
import bk.r0_2;

import com.yy.mobile.rollingtextview.strategy.Direction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import tn.k_2;
import tn.l_2;

import zj.d1_2;

public class CharScrollPlanner extends TextScrollBase {
    @Override
    @k_2
    public Pair<List<Character>, Direction> getScrollPlan(char sourceChar, char targetChar, int index, @l_2 Iterable<Character> iterable) {
        Pair pair;
        // Equal characters need no travel, so the direction defaults to SCROLL_DOWN.
        if (sourceChar == targetChar) {
            pair = d1_2.a(g0_2.k(targetChar), Direction.SCROLL_DOWN);
        } else if (iterable == null) {
            pair = d1_2.a(h0_2.O(new Character[]{sourceChar, targetChar}), Direction.SCROLL_DOWN);
        } else {
            int sourceIndex = r0_2.f3(iterable, sourceChar);
            int targetIndex = r0_2.f3(iterable, targetChar);
            // A lower source position scrolls down over the inclusive slice. Otherwise the slice
            // is built from target to source and scrolls up; equal positions also take this
            // branch.
            pair = sourceIndex < targetIndex ? d1_2.a(sliceRange(iterable, sourceIndex, targetIndex), Direction.SCROLL_DOWN) : d1_2.a(n0_2.a1(sliceRange(iterable, targetIndex, sourceIndex)), Direction.SCROLL_UP);
        }
        return pair;
    }

    /**
     * Keeps elements whose zero-based position lies in start..end, both ends inclusive. For
     * example, start 2 and end 4 over a..f gives c, d, e. If start is greater than end, the list
     * is empty.
     */
    public final <T> List<T> sliceRange(Iterable<? extends T> iterable, int start, int end) {
        ArrayList<T> arrayList = new ArrayList<>();
        Iterator<? extends T> iterator = iterable.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            T next = iterator.next();
            int nextIndex = index + 1;
            // index turns negative only after Integer.MAX_VALUE elements have been counted.
            if (index < 0) {
                h0_2.Z();
            }
            if (start <= index && index <= end) {
                arrayList.add(next);
            }
            index = nextIndex;
        }
        return arrayList;
    }
}
