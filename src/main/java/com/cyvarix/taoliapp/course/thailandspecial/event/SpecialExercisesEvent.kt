/*
 * Event carrying an optional Unit, which is null when built without arguments.
 */
package com.cyvarix.taoliapp.course.thailandspecial.event

import com.cyvarix.taoliapp.feat.domain.entity.Unit

data class SpecialExercisesEvent(val unitBean: Unit? = null)
