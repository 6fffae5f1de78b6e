/*
 * Pairs a label name with its plate list; every field defaults to null.
 */
package com.teldara.home.bean

import com.cyvarix.taoliapp.fx.common.IProguard

data class LabelModule485(
  val name: String? = null,
  val plateSort: List<PlateSort485>? = null,
  val scStatisKey: String? = null
) : IProguard
