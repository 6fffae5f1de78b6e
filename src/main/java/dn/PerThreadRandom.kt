/*
 * Gives each thread its own lazily created java.util.Random.
 */
package dn

import java.util.Random

class PerThreadRandom : ThreadLocal<Random>() {
    public override fun initialValue(): Random = Random()
}
