/*
 * Single-method callback receiving the newly selected video definition value.
 */
package com.cyvarix.taoliapp.feat.player

fun interface OnDefinitionChangeListener {

    fun onChange(definition: Int)
}
