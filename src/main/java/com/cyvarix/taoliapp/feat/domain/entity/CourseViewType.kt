/*
 * Defines integer course view-type codes, DEFAULT 0 through COLUM 5, in an annotation retained at
 * runtime.
 */
package com.cyvarix.taoliapp.feat.domain.entity

@Retention(AnnotationRetention.RUNTIME)
annotation class CourseViewType {
    companion object {
        const val DEFAULT = 0
        const val NORMAL = 1
        const val COMPOSITE = 2
        const val LIVE = 3
        const val RECOMMEND = 4
        const val COLUM = 5
    }
}
