/*
 * Callback with no arguments, invoked once some operation has finished.
 */
package app.listener;

/**
 * 完成监听
 */
public interface CompleteListener {
    void onComplete();

}
