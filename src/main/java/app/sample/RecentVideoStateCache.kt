/*
 * Keeps recent per-id boolean states in memory, newest last, and recording an id replaces its
 * older entry.
 */
package app.sample

object RecentVideoStateCache {

    private val recentStates = mutableListOf<Pair<String, Boolean>>()

    fun recordState(id: String, state: Boolean) {
        // Trimming runs before the add, so the list peaks at 11 entries.
        if (recentStates.size > 10) {
            recentStates.removeFirst()
        }
        recentStates.firstOrNull { it.first == id }?.let {
            recentStates.remove(it)
        }
        recentStates.add(id to state)
    }

    fun getState(id: String): Boolean? {
        return recentStates.firstOrNull { it.first == id }?.second
    }
}
