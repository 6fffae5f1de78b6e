/*
 * One-shot effects a QR scan screen can receive: dismissing, showing an error, a loading change,
 * or opening a target such as a URI, login, course, path, PDF or paper, each carrying the
 * identifiers that target needs.
 */
package com.cyvarix.taoliapp.operate.qrcode

sealed class QrcodeEffect {

    class Dismiss : QrcodeEffect()

    class ErrorShown(val message: String) : QrcodeEffect()

    class UriOpen(val uriStr: String) : QrcodeEffect()

    class LoadingChanged(val loading: Boolean) : QrcodeEffect()
    class QrcodeLogin(val qrcodeId: String, val onceToken: String) : QrcodeEffect()
    class CourseAuth(val courseId: String, val credentials: String) : QrcodeEffect()
    class UrlOpen(val url: String) : QrcodeEffect()
    class PathOpen(val path: String, val id: String) : QrcodeEffect()
    class PdfOpen(val pdfId: String, val unitId: String) : QrcodeEffect()
    /**
     * Only path and paperId are required; chapterId, sectionId and anchor default to null, so a
     * paper can be opened without them.
     */
    class PaperOpen(
        val path: String, val paperId: String,
        val chapterId: String? = null, val sectionId: String? = null, val anchor: String? = null
    ) :
        QrcodeEffect()
}
