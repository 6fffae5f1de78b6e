package playernode

/**
 * One timed piece of a lesson video (a caption, a dialogue turn): [startTimestamp] to
 * [endTimestamp] in milliseconds of the video; an end of 0 or less means the piece runs open-ended.
 */
interface PlayerNode {
    val startTimestamp: Long
    val endTimestamp: Long
}
