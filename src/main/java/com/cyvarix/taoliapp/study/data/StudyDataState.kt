/*
 * Holds the loaded study data; null until the view model stores a result.
 */
package com.cyvarix.taoliapp.study.data

import com.cyvarix.taoliapp.feat.domain.entity.StudyDataEntity

data class StudyDataState(val data: StudyDataEntity? = null)
