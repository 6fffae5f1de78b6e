/*
 * Single-method contract for making a given NativePlugin the focused one.
 */
package bridge;

import app.robot.NativePlugin;

import org.jetbrains.annotations.NotNull;

public interface PluginHost {

    void setFocusPlugin(@NotNull NativePlugin plugin);
}
