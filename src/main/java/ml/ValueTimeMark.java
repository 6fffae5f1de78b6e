package ml;

import zj.g2_2;
import zj.u0_2;

@g2_2(markerClass = l_2.class)
@u0_2(version = "1.9")
public interface ValueTimeMark {
    /**
     * The single value both finiteness helpers read.
     */
    long rawValue();

    boolean isFinite();

    boolean isInfinite();

    @tn.k_2
    ValueTimeMark plus(long duration);

    @tn.k_2
    ValueTimeMark minus(long duration);

    public static final class Helpers {
        public static boolean isFiniteMark(@tn.k_2 ValueTimeMark $this) {
            return f_2.Q($this.rawValue());
        }

        public static boolean isInfiniteMark(@tn.k_2 ValueTimeMark $this) {
            // Always the exact negation of isFiniteMark.
            return !f_2.Q($this.rawValue());
        }

        // subtracting is adding the negated duration
        @tn.k_2
        public static ValueTimeMark minusLong(@tn.k_2 ValueTimeMark $this, long duration) {
            return $this.plus(f_2.i0(duration));
        }

        @tn.k_2
        public static ValueTimeMark plusLong(@tn.k_2 ValueTimeMark $this, long duration) {
            // Returns a new object built from $this and duration; $this is not altered here.
            return new d_2($this, duration, null);
        }
    }
}
