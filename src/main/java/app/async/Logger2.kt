/*
 * Writes Logcat lines under a settable tag, each prefixed with the caller's class, method, file
 * and line, plus the thread id when off the main thread. Every level method goes through
 * logFormatted, which formats only when arguments are given. It then calls printChunked, which
 * walks the current stack to find the caller frame and splits long text into 200-character lines
 * within one Log.println. logObject, logTagged and logIntent turn objects into pretty-printed Gson
 * JSON; logIntent first copies an Intent's fields into a RankCard. Setting enabled to false
 * silences all of it.
 */
package app.async

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.jvm.JvmStatic

object Logger2 {
	private const val DEFAULT_TAG = "Logger"

	/**
	 * Example: a 450-character message becomes lines of 200, 200 and 50.
	 */
	private const val MAX_CHUNK = 200

	/**
	 * Checked at each entry point, so false skips formatting and serialization as well as output.
	 */
	var enabled = true

	fun debug(format: String, vararg args: Any?) {
		logFormatted(Log.DEBUG, format, 0, *args)
	}

	fun error(format: String, vararg args: Any?) {
		logFormatted(Log.ERROR, format, 0, *args)
	}

	// The short forms the callers use: d (debug), log (info), e (error).
	@JvmStatic
	fun d(format: String, vararg args: Any?) {
		logFormatted(Log.DEBUG, format, 0, *args)
	}

	@JvmStatic
	fun log(format: String, vararg args: Any?) {
		logFormatted(Log.INFO, format, 0, *args)
	}

	@JvmStatic
	fun e(format: String, vararg args: Any?) {
		logFormatted(Log.ERROR, format, 0, *args)
	}

	@JvmStatic // allow this method to be call from Java code
	fun info(format: String, vararg args: Any?) {
		logFormatted(Log.INFO, format, 0, *args)
	}

	/**
	 * deep 1 skips one more frame past Logger2, so the prefix names the caller's caller;
	 * infoTwoLevels skips two.
	 */
	fun infoOneLevel(format: String, vararg args: Any?) {
		logFormatted(Log.INFO, format, 1, *args)
	}
	fun infoTwoLevels(format: String, vararg args: Any?) {
		logFormatted(Log.INFO, format, 2, *args)
	}

	fun logIntent(intent: Intent?) {
		if (!enabled) return

		if (intent == null) return

		val rankCard = RankCard()
		rankCard.action = intent.action

		if (intent.extras != null) {
			for (key in intent.extras!!.keySet()) {
				// Created lazily on the first key, so an Intent with an empty extras bundle keeps
				// extras null.
				if (rankCard.extras == null) {
					rankCard.extras = HashMap()
				}
				// Null values are skipped with continue because the map holds non-null values.
				rankCard.extras!![key] = intent.extras!![key] ?: continue
			}
		}

		rankCard.dataString = intent.dataString
		rankCard.categories = intent.categories
		rankCard.component = intent.component
		rankCard.flags = intent.flags



		logObject(rankCard)
	}

	fun logObject(obj: Any?) {
		if (!enabled) return

		if (obj == null) return

		// A new Gson is built on every call.
		val gson: Gson = GsonBuilder().setPrettyPrinting().create()
		val objDesc: String = gson.toJson(obj)
		// Logger2 frames are skipped in printChunked, so the prefix names the code that called
		// logObject.
		info("${obj::class.java.name}\n${objDesc}")
	}

	fun logTagged(tag: String, obj: Any?) {
		if (!enabled) return

		if (obj == null) return

		val gson: Gson = GsonBuilder().setPrettyPrinting().create()
		val objDesc: String = gson.toJson(obj)
		info("$tag ${obj::class.java.name}\n${objDesc}")
	}

	fun verbose(format: String, vararg args: Any?) {
		logFormatted(Log.VERBOSE, format, 0, *args)
	}

	fun warn(format: String, vararg args: Any?) {
		logFormatted(Log.WARN, format, 0, *args)
	}

	private fun logFormatted(level: Int, format: String, deep: Int, vararg args: Any?) {
		if (!enabled) return

		var msg: String = format

		// Without arguments the text is not formatted, so a literal % prints as is.
		if (args.size > 0) msg = msg.format(*args)

		printChunked(level, tag, msg, null, deep)
	}

	// Prefixes the message with the calling stack frame (skipping `deep` frames) and splits it into MAX_CHUNK-sized lines
	private fun printChunked(priority: Int, tag: String?,
							 msg: String, tr: Throwable?, deep: Int) {
		var msg = msg

		// Native frames, Thread frames such as getStackTrace itself, and Logger2 frames are
		// skipped; the first remaining frame after deep more skips is reported.
		val stackTraceElements = Thread.currentThread().stackTrace ?: return

		var index = 0
		for (stackFrame in stackTraceElements) {
			if (stackFrame.isNativeMethod) continue
			if (stackFrame.className == Thread::class.java.name) continue
			if (stackFrame.className == Logger2::class.java.name) continue
			if (deep > index) {
				index++
				continue
			}

			// Keeps the text after the last dot, e.g. "app.ui.Main" becomes "Main"; a name with no
			// dot gives -1 + 1 = 0 and is kept whole.
			val simpleClassName = stackFrame.className.substring(
				stackFrame.className.lastIndexOf(".") + 1
			)

			if (Looper.getMainLooper() != Looper.myLooper()) {
				msg = String.format("at %s.%s(%s:%s)-%d-%s",
					simpleClassName, stackFrame.methodName, stackFrame.fileName,
					stackFrame.lineNumber.toString(), Thread.currentThread().id, msg)
			} else {
				msg = String.format("at %s.%s(%s:%s)-%s",
					simpleClassName, stackFrame.methodName, stackFrame.fileName,
					stackFrame.lineNumber.toString(), msg)
			}

			// Messages of 200 characters or fewer are written in one line unchanged.
			if (msg.length <= MAX_CHUNK) {
				Log.println(priority, tag, msg)
				return
			}

			// Ceiling division: 450 characters give (450 + 199) / 200 = 3 lines.
			val maxLines: Int = (msg.length + MAX_CHUNK - 1) / MAX_CHUNK
			val qrStringBuilder: StringBuilder = StringBuilder()
			for (i in 0 until maxLines) {
				if (i < maxLines - 1) {
					qrStringBuilder.append(msg.substring(i * MAX_CHUNK, (i + 1) * MAX_CHUNK))
					qrStringBuilder.append("\n")
				} else {
					qrStringBuilder.append(msg.substring(i * MAX_CHUNK, msg.length))
				}
			}
			// All chunks go out in a single println, joined by newlines.
			Log.println(priority, tag, qrStringBuilder.toString())
			return
		}
	}

	private var customTag: String? = null

	/**
	 * Falls back to DEFAULT_TAG until a tag is set.
	 */
	var tag: String
		get() {
			return customTag ?: DEFAULT_TAG
		}
		set(value) {
			customTag = value
		}

	/**
	 * Plain holder whose fields Gson serializes when logIntent prints an Intent.
	 */
	class RankCard {
		var action: String? = null
		var extras: HashMap<String, Any>? = null
		var dataString: String? = null
		var categories: Set<String>? = null
		var component: ComponentName? = null
		var flags: Int = 0
	}
}
