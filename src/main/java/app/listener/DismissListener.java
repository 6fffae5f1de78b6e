/*
 * Callback with no arguments, invoked when something has been dismissed.
 */
package app.listener;

public interface DismissListener {
    void onDismiss();

}
