/*
 * Models ordered levels ranked 0 to 10, each marked inclusive or not, with two levels at rank 10.
 * TIERS is indexed by rank, so next and previous move between neighbouring constants by array
 * position.
 */
package app.tier;

public class Tier {

  public static final Tier TIER_0 = new Tier(0, false);
  public static final Tier TIER_1 = new Tier(1, true);
  public static final Tier TIER_2 = new Tier(2, false);
  public static final Tier TIER_3 = new Tier(3, true);
  public static final Tier TIER_4 = new Tier(4, false);
  public static final Tier TIER_5 = new Tier(5, true);
  public static final Tier TIER_6 = new Tier(6, false);
  public static final Tier TIER_7 = new Tier(7, true);
  public static final Tier TIER_8 = new Tier(8, false);
  public static final Tier TIER_9 = new Tier(9, true);
  public static final Tier TIER_10_LOW = new Tier(10, false);
  public static final Tier TIER_10_HIGH = new Tier(10, true);

  public final int rank;

  public final boolean inclusive;

  public static final Tier[] TIERS = {
      Tier.TIER_0, Tier.TIER_1, Tier.TIER_2, Tier.TIER_3, Tier.TIER_4, Tier.TIER_5, Tier.TIER_6,
      Tier.TIER_7, Tier.TIER_8, Tier.TIER_9, Tier.TIER_10_LOW, Tier.TIER_10_HIGH
  };

  public Tier(int rank, boolean inclusive) {
    this.rank = rank;
    this.inclusive = inclusive;
  }

  public boolean includes(Tier that) {
    // Equal rank counts only for a non-inclusive tier or for TIER_9, which is matched by identity:
    // TIER_2 includes TIER_2, but TIER_3 does not include TIER_3.
    return this.rank < that.rank || ((!this.inclusive || this == TIER_9) && this.rank == that.rank);
  }

  public Tier next() {
    // TIER_10_LOW steps to index 11, which is TIER_10_HIGH; inclusive tiers stay where they are.
    return !inclusive ? TIERS[rank + 1] : this;
  }

  /** Steps back one entry in {@link #TIERS}; falls back to {@link #TIER_0} if that entry is inclusive. */
  public Tier previous() {
    // TIER_3 steps back to TIER_2, while TIER_10_HIGH would land on TIER_9, which is inclusive, so
    // it returns TIER_0.
    return inclusive ? ((TIERS[rank - 1].inclusive) ? TIER_0 : TIERS[rank - 1]) : this;
  }
}
