package com.cyvarix.taoliapp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.cyvarix.taoliapp.StartTestSupport.advance
import com.cyvarix.taoliapp.StartTestSupport.visibleTexts
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Paths

/**
 * The start of the program (README: `mvn -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false`):
 * Robolectric creates IxrotorApplication from the manifest and starts the launcher activity with the
 * MAIN/LAUNCHER intent, the backend stand-in answering from src/test/resources/start/backend.json.
 * It prints what each screen shows (its visible texts) and writes target/start-<n>.png where the
 * Robolectric's native graphics run (x86_64, Mac); elsewhere the texts alone are printed.
 */
@RunWith(StartProgram.Runner::class)
class StartProgram {

    /** Native graphics where Robolectric ships them for this machine (it draws the PNG), else legacy (texts only). */
    class Runner(klass: Class<*>) : RobolectricTestRunner(klass) {
        companion object {
            init {
                val os = System.getProperty("os.name").lowercase()
                val arch = System.getProperty("os.arch").lowercase()
                val native = (arch == "amd64" || arch == "x86_64") || (os.contains("mac") && arch == "aarch64")
                System.setProperty("robolectric.graphicsMode", if (native) "NATIVE" else "LEGACY")
            }
        }
    }

    @Test
    fun start() {
        StartTestSupport.backend().answersFrom(Paths.get("src/test/resources/start/backend.json")).use {
            val home = StartTestSupport.launch().get()
            show("launch (splash)", home)
            advance(1500)
            val next = shadowOf(StartTestSupport.app).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                val agreement = Robolectric.buildActivity(type, next).setup().get()
                show("first launch: ${type.simpleName}", agreement)
                agreement.findViewById<View>(R.id.agree)?.performClick()
                advance(500)
            }
            advance(3500)
            show("main", home)
        }
    }

    companion object {
        /** The graphics mode chosen by the runner is this class's own. */
        @JvmStatic
        @AfterClass
        fun restoreGraphicsMode() {
            System.clearProperty("robolectric.graphicsMode")
        }
    }

    private var shot = 0

    private fun show(title: String, activity: Activity) {
        val root = activity.window.decorView
        println("== $title: ${activity.javaClass.simpleName}")
        visibleTexts(root).forEach { println("   $it") }
        try {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start-${++shot}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (picture: ${file.path})")
        } catch (e: Throwable) {
            println("   (no picture: ${e.javaClass.simpleName}: ${e.message})")
        }
    }
}
