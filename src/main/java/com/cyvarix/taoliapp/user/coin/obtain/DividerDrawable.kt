/*
 * Color drawable with a fixed 12dp intrinsic height, used as list divider spacing.
 */
package com.cyvarix.taoliapp.user.coin.obtain

import android.graphics.drawable.ColorDrawable

import com.cyvarix.taoliapp.fx.common.util.dpToPx

class DividerDrawable : ColorDrawable() {
  override fun getIntrinsicHeight(): Int {
    return dpToPx(12)
  }
}
