/*
 * One-shot navigation requests the view model emits, each carrying its target URL or route.
 */
package com.cyvarix.taoliapp.user.grade

sealed class UserGradeEffect {
    class OpenRulePage(val url: String) : UserGradeEffect()
    class OpenDetailPage(val url: String) : UserGradeEffect()
    class OpenTaskRoute(val uriStr: String) : UserGradeEffect()
}
