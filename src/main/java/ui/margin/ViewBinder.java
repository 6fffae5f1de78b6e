/*
 * Binding in two steps: createContainer wraps an item view in a Container, and bind fills that
 * container with a data item.
 */
package ui.margin;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewBinder<Data, Container extends ViewWrapper> {

    @NotNull
    Container createContainer(@NotNull View view);

    void bind(@NotNull Container container, Data data);

}
