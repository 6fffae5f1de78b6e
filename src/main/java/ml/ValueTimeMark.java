/*
 * Interface for a time mark held as a raw long value, with static Helpers that give shared forms
 * of the finiteness checks and arithmetic, each taking the mark as an explicit argument.
 */
package ml;

import kotlin.WasExperimental;
import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;

@WasExperimental(markerClass = l_2.class)
@SinceKotlin(version = "1.9")
public interface ValueTimeMark {
    /**
     * Both finiteness helpers read only this value.
     */
    long rawValue();

    boolean isFinite();

    boolean isInfinite();

    @NotNull
    ValueTimeMark plus(long duration);

    @NotNull
    ValueTimeMark minus(long duration);

    public static final class Helpers {
        public static boolean isFiniteMark(@NotNull ValueTimeMark mark) {
            return f_2.Q(mark.rawValue());
        }

        public static boolean isInfiniteMark(@NotNull ValueTimeMark mark) {
            // Exactly the negation of isFiniteMark, so every mark is one of the two.
            return !f_2.Q(mark.rawValue());
        }

        // subtracting is adding the negated duration
        @NotNull
        public static ValueTimeMark minusLong(@NotNull ValueTimeMark mark, long duration) {
            return mark.plus(f_2.i0(duration));
        }

        @NotNull
        public static ValueTimeMark plusLong(@NotNull ValueTimeMark mark, long duration) {
            // Returns a new object built from mark and duration; mark is not altered here.
            return new d_2(mark, duration, null);
        }
    }
}
