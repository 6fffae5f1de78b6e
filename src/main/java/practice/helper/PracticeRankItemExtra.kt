/*
 * Holds the ranking state of one practice item: its correct source positions, alternative position
 * sets, where it was placed and its kind tags. It also tests whether that placement is correct.
 * Checks regroup srcPositionListSames column by column into candidate lists, compare them with
 * destPosition and fall back to srcPositionList. hasAnyMatch then requires every item in a list to
 * match at one shared index. -1 marks an unset position and -999 an absent one.
 */
package practice.helper

data class PracticeRankItemExtra(
    var srcPositionList: List<Int> = listOf(-1),
    var srcPositionListSames: List<List<Int>> = listOf(listOf(-1)),
    var itemPosition: Int = -1,
    var destPosition: Int = -1,
    var srcTag: String = PracticeItemKind.TYPE_ITEM,
    var destTag: String = srcTag,
    var isCheckResult: Boolean = false,
    var isReplyCorrect: Boolean = false,
) {
    /** @return 是否未回答 */
    fun isUnanswered(): Boolean {
        return destPosition == -1
    }

    /** @return 答案是否正确 */
    fun isResultCorrect(): Boolean {
        // An explicit isReplyCorrect wins; otherwise the source-side check runs at index 0 of each
        // candidate list.
        return isReplyCorrect || matchesAnyPosition(true, 0)
    }

    private fun isMatchingValue(isSrc: Boolean, srcValue: Int?): Boolean {
        // Null, or a -1 standard, never matches; e.g. srcValue 2 with destPosition 2 matches, but
        // srcValue -1 does not.
        val standard = (if (isSrc) srcValue else destPosition) ?: return false
        return if (standard == -1) false else srcValue == destPosition
    }

    /**
     * Columns come from the first inner list's size and rows from srcPositionList.size. For
     * example, size 2 with sames [[1,4],[2,5]] gives [[1,2],[4,5]], and missing entries become
     * -999.
     */
    private fun buildAllPositionLists(): List<List<Int>> {
        return mutableListOf<List<Int>>().apply {
            srcPositionListSames.firstOrNull()?.size?.let { positionValues ->
                if (positionValues > 0) {
                    val positionInfo = srcPositionList.size
                    for (valueIndex in 0 until positionValues) {
                        val value = mutableListOf<Int>()
                        for (infoIndex in 0 until positionInfo) {
                            value.add(
                                srcPositionListSames.getOrNull(infoIndex)
                                    ?.getOrNull(valueIndex) ?: -999 // -999: no position at this index
                            )
                        }
                        add(value)
                    }
                }
            }
        }
    }

    fun hasMultipleSames(): Boolean {
        return (srcPositionListSames.firstOrNull()?.size ?: 0) > 1
    }

    /**
     * On the source side only item-tagged destinations are compared, while fill and text
     * destinations always match. On the destination side, -999 paired with an unset destination
     * counts as a match.
     */
    private fun matchesPosition(isSrc: Boolean, positionValue: List<Int>, index: Int): Boolean {
        val positionData = positionValue.getOrNull(index)
        return if (isSrc) {
            if (PracticeItemKind.isItem(destTag)) {
                isMatchingValue(true, positionData)
            } else {
                true
            }
        } else {
            (positionData == -999 && destPosition == -1) || isMatchingValue(false, positionData)
        }
    }

    fun matchesAnyPosition(isSrc: Boolean, index: Int): Boolean {
        val hasSrcMatched =
            buildAllPositionLists().fold(false) { matched, positionList -> if (!matched) matchesPosition(isSrc, positionList, index) else matched }
        return if (hasSrcMatched) true else matchesPosition(isSrc, srcPositionList, index)
    }

    override fun toString(): String {
        return "PracticeRankItemExtra(srcPositionList=${srcPositionList.joinToString()}, srcPositionListSames=${
            srcPositionListSames.joinToString()
        }, srcPositionListAll=${
            buildAllPositionLists().joinToString()
        }, itemPosition=$itemPosition, destPosition=$destPosition, srcTag='$srcTag', destTag='$destTag', isCheckResult=$isCheckResult, isReplyCorrect=$isReplyCorrect)"
    }
}


/** @return 答案是否正确 */
fun hasAnyMatch(
    list: List<PracticeRankItemExtra>?,
    isSrc: Boolean,
): Boolean {
    // The index range comes from the first item's srcPositionList; a null or empty list gives
    // false.
    val containsPosition = list?.getOrNull(0)
    val positionSize = containsPosition?.srcPositionList?.size ?: 0
    if (positionSize > 0) {
        for (index in 0 until positionSize) {
            // Returns true at the first index where every item in the list matches.
            val haveValueMatched = list?.all { it.matchesAnyPosition(isSrc, index) }
            if (haveValueMatched == true) {
                return true
            }
        }
    }
    return false
}

/**
 * Fill and text items also get that tag as destTag, through its default.
 */
fun createFillItem() = PracticeRankItemExtra(srcTag = PracticeItemKind.TYPE_FILL)
fun createTextItem() = PracticeRankItemExtra(srcTag = PracticeItemKind.TYPE_TEXT)

/**
 * The default item's only source position is -999.
 */
fun createDefaultItem() = PracticeRankItemExtra(srcPositionList = listOf(-999))
