package com.cyvarix.taoliapp.operate

import android.Manifest
import android.util.Base64
import app.prefs.UserCenter
import app.route.AppRoutes
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.StartTestSupport
import com.cyvarix.taoliapp.StartTestSupport.app
import com.cyvarix.taoliapp.StartTestSupport.waitUntil
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity
import com.cyvarix.taoliapp.operate.qrcode.QrcodeActivity
import com.cyvarix.taoliapp.user.login.QrcodeLoginActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.cyvarix.taoliapp.WholeScreen
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/**
 * The QR code scanner (/app/operate/qrcode, opened from the Me tab): a scanned login code of the app asks the
 * backend for its once token and opens the login confirmation; another link opens in the web screen; other
 * text is not supported. There is no camera here: a scan is handed to the scanner's callback as its decoder would.
 */
@RunWith(RobolectricTestRunner::class)
class QrcodeScanTest {

    /**
     * Initialised per instance; JUnit makes a new instance for each test, so each test has its own
     * server, closed in tearDown.
     */
    private val server = StartTestSupport.backend()

    @Before
    fun setUp() {
        // Saved before each test and cleared in tearDown.
        UserCenter.saveLogin(LoginEntity(accessToken = "t-1", tokenType = "bearer", refreshToken = "r-1", userId = "m-7", username = "lin"))
        // Gives every media source a 200 ms duration with no preparation delay, so the shadow
        // media player can play the beep.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) } // the scanner's beep
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA) // else the scanner first asks for the camera
    }

    @After
    fun tearDown() {
        UserCenter.reset() // the user store's memory outlives a test
        server.close()
    }

    /**
     * waitUntil's result is ignored; if nothing starts, this returns null and the caller's !!
     * fails.
     */
    private fun next(): Intent? {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    private fun openScanner(): QrcodeActivity {
        AppRoutes.OperateRoutes.QrCodeRoute.navigateQrCode("mine")
        val intent = next()!!
        assertEquals(QrcodeActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(QrcodeActivity::class.java, intent).setup().get()
    }

    private fun QrcodeActivity.scan(text: String) {
        val view = findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner)!!.barcodeView
        // The field is private, hence reflection; if it is still null the cast fails and the test
        // stops here.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view)
        (callback as BarcodeCallback).barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
    }

    @Test
    fun aLoginCodeOpensTheLoginConfirmationWithItsOnceToken() {
        server.answer("GET", "/ixrotor/oauth/qr/scan", """{"code":"200","msg":"","data":{"id":"K1","valid":true,"onceToken":"once-9"}}""")
        // The payload is a small JSON object, Base64-encoded without line breaks and put in the p
        // parameter.
        val payload = Base64.encodeToString("""{"t":"qr","id":"K1"}""".toByteArray(), Base64.NO_WRAP)

        openScanner().scan("https://www.learnapp.example/fetch?p=$payload")

        val login = next()!!
        // The id from the decoded payload is sent as the GET query.
        assertEquals("id=K1", server.last("/ixrotor/oauth/qr/scan")!!.query)
        assertEquals(QrcodeLoginActivity::class.java.name, login.component!!.className)
        assertEquals("K1", login.getStringExtra("qrcode_id"))
        // The backend's once token travels with the id as extras of the confirmation screen.
        assertEquals("once-9", login.getStringExtra("once_token"))
    }

    @Test
    fun aLoginCodeTheBackendRefusesIsToldAndTheScannerStays() {
        // A code other than 200 is a refusal; its msg is what the toast must show.
        server.answer("GET", "/ixrotor/oauth/qr/scan", """{"code":"500","msg":"The code has expired","data":null}""")
        val payload = Base64.encodeToString("""{"t":"qr","id":"K2"}""".toByteArray(), Base64.NO_WRAP)

        val scanner = openScanner()
        scanner.scan("https://www.learnapp.example/fetch?p=$payload")

        assertTrue(waitUntil { ShadowToast.getLatestToast() != null })
        // The toast's view holds its text in android.R.id.message.
        assertEquals("The code has expired", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // No started activity means the confirmation screen did not open.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        assertTrue(!scanner.isFinishing)
    }

    @Test
    fun anotherLinkOpensInTheWebScreenAndPlainTextIsNotSupported() {
        val scanner = openScanner()
        scanner.scan("https://www.learnapp.example/event")
        val web = next()!!
        assertEquals(IxrotorWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.learnapp.example/event", web.getStringExtra("url"))
        // Opening a link finishes the scanner.
        assertTrue(scanner.isFinishing)

        val again = openScanner()
        again.scan("hello")
        // Idling lets the unsupported dialog be shown before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()!!
        // The dialog's content view shows the app's qrcode_un_support string.
        assertEquals(app.getString(R.string.qrcode_un_support), dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_content)!!.text.toString())
        // Plain text leaves the scanner open for another try.
        assertTrue(!again.isFinishing)
    }

    /** A PNG picture of a QR code holding [text], as the album would hand it over. */
    private fun pictureOf(text: String): Uri {
        // A 300×300 matrix of modules; a set module is drawn black, the rest white.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        // A fixed name in the cache directory, so each call overwrites the previous picture.
        val file = File(app.cacheDir, "code.png")
        ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    @Test
    fun aPictureOfACodeChosenFromTheAlbumIsReadAndItsLinkOpened() {
        val scanner = openScanner()
        // the screen as a phone lays it out: the scanner, its back button and the album button on it
        val album = scanner.findViewById<View>(R.id.takePhotoImageFl)!!
        WholeScreen.assertOnScreen(scanner.window.decorView, scanner.findViewById(R.id.zxing_barcode_scanner)!!,
            scanner.findViewById(R.id.scanBack)!!, album)

        // the album button opens the system's picker; the picture chosen there is read
        album.performClick()
        // The album button starts the picker for a result, which the shadow records.
        val pick = shadowOf(scanner).nextStartedActivityForResult!!
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Delivers the picture's Uri as the picker's OK result, as the system would.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(pictureOf("https://www.learnapp.example/event")))

        // The code read from the picture takes the same path as a scanned link and opens the web
        // screen.
        val web = StartTestSupport.started(IxrotorWebActivity::class.java)
        assertEquals("https://www.learnapp.example/event", web.getStringExtra("url"))
        assertTrue(scanner.isFinishing)
    }
}
