package progress

/** Where a column stands: the index of the character shown, how far it has moved on to the next (0 to 1), and the animation's progress. */
class NextProgress(val currentIndex: Int, val offsetPercentage: Double, val progress: Double)
