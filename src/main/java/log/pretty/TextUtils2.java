/*
 * Null-tolerant text helpers: character equality of any two CharSequences, an emptiness check, and
 * rendering a Throwable's stack trace as a String.
 */
package log.pretty;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public final class TextUtils2 {
	/**
	 * The two values are equal when they are the same reference, including both null. They are
	 * also equal when both are non-null with the same length and characters, so a StringBuilder
	 * holding "ab" equals the String "ab".
	 */
	public static boolean contentEquals(CharSequence cs1, CharSequence cs2) {
		if (cs1 == cs2) {
			return true;
		}
		if (cs1 != null && cs2 != null) {
			int length = cs1.length();
			if (length == cs2.length() ) {
				// Two Strings compare with equals, and any other mix of types falls back to the
				// character loop.
				if (cs1 instanceof String && cs2 instanceof String) {
					return cs1.equals(cs2);
				} else {
					for(int i = 0; i < length; ++i) {
						if (cs1.charAt(i) != cs2.charAt(i)) {
							return false;
						}
					}

					return true;
				}
			}
		}
		return false;
	}

	public static boolean isEmpty(CharSequence str) {
		return str == null || str.length() == 0;
	}

	public static String getStackTraceString(Throwable tr) {
		// A null throwable yields an empty string rather than an exception.
		if (tr == null) {
			return "";
		}

		// Host lookup failures yield an empty trace
		for (Throwable t = tr; t != null; t = t.getCause()) {
			if (t instanceof UnknownHostException) {
				return "";
			}
		}

		// The full trace, causes included, is printed into an in-memory writer. It is flushed
		// before toString so nothing stays buffered.
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		tr.printStackTrace(pw);
		pw.flush();
		return sw.toString();
	}
}
