package com.cyvarix.taoliapp.operate.qrcode

/**
 * Intents fed to the QR code screen; the action variants carry the ids and tokens parsed from a
 * scanned code.
 */
sealed class QrcodeIntent {

    class Dismiss : QrcodeIntent()

    class ErrorShown(val message: String) : QrcodeIntent()

    class UriOpen(val uriStr: String) : QrcodeIntent()

    class LoadingChanged(val loading: Boolean) : QrcodeIntent()
    class QrcodeLogin(val qrcodeId: String, val onceToken: String) : QrcodeIntent()
    class CourseAuth(val courseId: String, val credentials: String) : QrcodeIntent()
    class UrlOpen(val url: String) : QrcodeIntent()
    class PathOpen(val path: String, val id: String) : QrcodeIntent()
    class PdfOpen(val pdfId: String, val unitId: String) : QrcodeIntent()
    /**
     * Only path and paperId are required; chapter, section and anchor stay null when the code does
     * not supply them.
     */
    class PaperOpen(
        val path: String, val paperId: String,
        val chapterId: String? = null, val sectionId: String? = null, val anchor: String? = null
    ) :
        QrcodeIntent()
}
