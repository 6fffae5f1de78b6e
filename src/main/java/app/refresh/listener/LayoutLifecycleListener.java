/*
 * Joins the attach and detach callbacks into one listener type.
 */
package app.refresh.listener;

public interface LayoutLifecycleListener extends LayoutAttachListener, LayoutDetachListener {
}
