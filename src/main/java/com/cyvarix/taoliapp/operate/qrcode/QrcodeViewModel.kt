package com.cyvarix.taoliapp.operate.qrcode

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.MemberRepository
import app.net.fetchApi
import com.cyvarix.taoliapp.fx.common.util.isHttpUrl
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The QR code screen's view model: what a scanned text opens. The app's own code carries a payload
 * ([QrCodeConstants.KEY_PAYLOAD]: base64 JSON with a type and an id); a "qr" one is a login on another
 * device, confirmed with the once token the backend gives for its id. Another http(s) link opens in the
 * web screen, a route of the app opens its screen, and anything else is not supported. Leaving the scan
 * closes the screen. A picked image is decoded here and its text comes back through [scanResult].
 */
class QrcodeViewModel : MviViewModel<QrcodeState, QrcodeEffect, QrcodeIntent>() {

    private val result = MutableLiveData<Result?>()

    init {
        state = QrcodeState()
    }

    fun scanResult(): LiveData<Result?> = result

    override fun process(event: QrcodeIntent) {
        super.process(event)
        when (event) {
            is QrcodeIntent.ScanStateChanged -> effect = QrcodeEffect.LoadingChanged(event.enabled)
            is QrcodeIntent.UriNavigation -> open(event.uriStr)
        }
    }

    private fun open(text: String) {
        state = state.copy(uriStr = text)
        val uri = Uri.parse(text)
        val payload = runCatching {
            JSONObject(String(Base64.decode(uri.getQueryParameter(QrCodeConstants.KEY_PAYLOAD), Base64.DEFAULT)))
        }.getOrNull()
        if (payload?.optString(QrCodeConstants.KEY_TYPE) == QrCodeConstants.TYPE_QR) {
            login(payload.optString(QrCodeConstants.KEY_ID))
            return
        }
        effect = when {
            text.isHttpUrl() -> QrcodeEffect.UrlOpen(text)
            text.startsWith("/") || !uri.scheme.isNullOrEmpty() -> QrcodeEffect.UriOpen(text)
            else -> QrcodeEffect.Dismiss()
        }
    }

    private fun login(id: String) {
        viewModelScope.fetchApi({ MemberRepository.fetchQrcodeLogin(id) }) {
            onSingleAction { effect = QrcodeEffect.QrcodeLogin(it.qrcodeId, it.onceToken) }
            onError { effect = QrcodeEffect.ErrorShown(it.errorMessage) }
        }
    }

    /** Reads the QR code in the image at [uri]; no image or no code gives null. */
    fun processPickedImage(context: Context, uri: Uri?) {
        viewModelScope.launch {
            result.value = withContext(Dispatchers.IO) {
                runCatching {
                    val bitmap = context.contentResolver.openInputStream(uri!!).use { BitmapFactory.decodeStream(it) }
                    val pixels = IntArray(bitmap.width * bitmap.height)
                    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                    val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
                    MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)))
                }.getOrNull()
            }
        }
    }
}
