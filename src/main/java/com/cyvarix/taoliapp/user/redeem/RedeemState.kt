/*
 * Immutable redeem-screen state holding a position, an integer redeem status, the image code, an
 * optional result and a verify-code clear flag.
 */
package com.cyvarix.taoliapp.user.redeem

import com.cyvarix.taoliapp.feat.domain.entity.ImageCodeEntity
import com.cyvarix.taoliapp.feat.domain.entity.RedeemResultEntity

data class RedeemState(
  val position: Int = 0,
  val redeemState: Int = 0,
  val imgCodeEntity: ImageCodeEntity = ImageCodeEntity(),
  val redeemResultEntity: RedeemResultEntity? = null,
  val clearVerifyCode: Boolean = false
)
