/*
 * Asks whether a content view is scrolled to its top or bottom.
 */
package app.refresh.listener;

import android.view.View;

public interface ScrollBoundaryChecker {
    boolean isContentAtTop(View contentView);
    boolean isContentAtBottom(View contentView);
}
