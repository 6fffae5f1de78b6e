/*
 * Holds a width and height as either pixel floats or dimension resource IDs, and each secondary
 * constructor fills one pair and leaves the other null.
 */
package layout

import androidx.annotation.DimenRes

class DimenPairSize(
  val sizePx: Pair<Float, Float>? = null,
  val sizeRes: Pair<Int, Int>? = null
) : BaseSize() {

  constructor(width: Float, height: Float) : this(Pair(width, height), null)
  constructor(@DimenRes width: Int, @DimenRes height: Int) : this(null, Pair(width, height))
}
