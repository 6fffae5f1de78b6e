package app.course2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Draws QR codes (the app's download link on the share cards and certificates): square bitmaps of
 * [size] pixels, optionally with a logo in the middle. A failure gives null.
 */
object QrCodeGenerator {

    /** Black on white, error correction "H", with [logo] covering [logoPercent] of the width. */
    fun generate(content: String, size: Int, logo: Bitmap?, margin: String, logoPercent: Float): Bitmap? =
        generate(content, size, "UTF-8", "H", margin, Color.BLACK, Color.WHITE, logo, null, logoPercent)

    /**
     * [foreground], when given, paints the dark modules instead of [colorBlack]; [logo] is drawn
     * centred over [logoPercent] of the width (nothing when 0).
     */
    fun generate(
        content: String,
        size: Int,
        charset: String,
        errorCorrection: String,
        margin: String,
        colorBlack: Int,
        colorWhite: Int,
        logo: Bitmap?,
        foreground: Bitmap?,
        logoPercent: Float,
    ): Bitmap? {
        if (content.isEmpty() || size <= 0) return null
        return try {
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to charset,
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.valueOf(errorCorrection),
                EncodeHintType.MARGIN to margin,
            )
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
            val scaledForeground = foreground?.let { Bitmap.createScaledBitmap(it, size, size, false) }
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    pixels[y * size + x] = when {
                        !matrix[x, y] -> colorWhite
                        scaledForeground != null -> scaledForeground.getPixel(x, y)
                        else -> colorBlack
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
            if (logo == null || logoPercent <= 0f) bitmap else addLogo(bitmap, logo, logoPercent)
        } catch (e: Exception) {
            null
        }
    }

    private fun addLogo(qr: Bitmap, logo: Bitmap, logoPercent: Float): Bitmap {
        val result = qr.copy(Bitmap.Config.ARGB_8888, true)
        val logoSize = (qr.width * logoPercent).toInt().coerceAtLeast(1)
        val left = (qr.width - logoSize) / 2
        val top = (qr.height - logoSize) / 2
        Canvas(result).drawBitmap(logo, null, Rect(left, top, left + logoSize, top + logoSize), null)
        return result
    }
}
