/*
 * Mutable holder for one optional course module, null by default.
 */
package vocabulary

import com.cyvarix.taoliapp.feat.domain.entity.CourseModuleData

data class VocabularyCourses(
    var courseModuleData: CourseModuleData? = null
)
