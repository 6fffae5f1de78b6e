// Stand-in for MobLink (com.mob.moblink): restores the scene of an opened link through the app's listener.
package com.mob.moblink;

public final class MobLink {
    private static RestoreSceneListener restoreSceneListener;

    private MobLink() {
    }

    public static void setRestoreSceneListener(RestoreSceneListener listener) {
        restoreSceneListener = listener;
    }

    /** Offers scene to the listener: found when it names an activity, else not found. */
    public static void restoreScene(Scene scene) {
        RestoreSceneListener listener = restoreSceneListener;
        if (listener == null) {
            return;
        }
        if (listener.willRestoreScene(scene) != null) {
            listener.completeRestore(scene);
        } else {
            listener.notFoundScene(scene);
        }
    }
}
