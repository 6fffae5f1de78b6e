package bridge;

import app.robot.NativePlugin;

import tn.k_2;

public interface PluginHost {

    /**
     * A plugin is handed to the host here to become the focus plugin.
     */
    void setFocusPlugin(@k_2 NativePlugin plugin);
}
