/*
 * Output sink with one method per log level, each taking a tag and a message.
 */
package log.pretty;

public interface LogPrinter {

	void verbose(String tag, String msg);

	void wtf(String tag, String msg);

	void d(String tag, String msg);

	void e(String tag, String msg);

	void i(String tag, String msg);

	void w(String tag, String msg);

}
