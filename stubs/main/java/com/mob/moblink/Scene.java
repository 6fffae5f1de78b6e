// Stand-in for MobLink (com.mob.moblink): the in-app page a link leads to, with its parameters.
package com.mob.moblink;

import java.util.HashMap;

public class Scene {
    private final String path;
    private final HashMap<String, Object> params;
    private final boolean newUser;

    public Scene(String path, HashMap<String, Object> params, boolean newUser) {
        this.path = path;
        this.params = params;
        this.newUser = newUser;
    }

    public String getPath() {
        return path;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
