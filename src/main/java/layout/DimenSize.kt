/*
 * Holds one size as either a raw float or a dimension resource ID, leaving the other null.
 */
package layout

import androidx.annotation.DimenRes

class DimenSize(val dimenValue: Float? = null, val dimenRes: Int? = null) : BaseSize() {

  constructor(value: Float) : this(value, null)
  constructor(@DimenRes resId: Int) : this(null, resId)
}
