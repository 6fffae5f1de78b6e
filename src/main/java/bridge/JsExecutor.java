/*
 * Single-method contract for running a non-null script string.
 */
package bridge;

import org.jetbrains.annotations.NotNull;

public interface JsExecutor {

    void executeJs(@NotNull String script);
}
