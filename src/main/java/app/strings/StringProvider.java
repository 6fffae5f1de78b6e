/*
 * Declares a pluggable string source with lifecycle calls and id-based lookup and formatting.
 */
package app.strings;

public interface StringProvider {
    void initialize();
    void release();
    String getString(int id);
    String format(int id, Object... args);
}
