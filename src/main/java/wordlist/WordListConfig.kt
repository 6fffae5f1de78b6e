package wordlist

/** The word table's lists, in the order of its tabs. */
object WordListConfig {
    object ListType {
        const val ALL = 0
        const val WAITING = 1
        const val STUDIED = 2
        const val PASSED = 3

        /** All words, waiting to study, studied, passed: one tab each, in this order. */
        fun allTypes(): List<Int> = listOf(ALL, WAITING, STUDIED, PASSED)
    }
}
