// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig): there is no Firebase server here, so a fetch
// fails and activating changes nothing.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return Tasks.forException(new IOException("no connection to the Firebase server"));
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** No value is ever fetched or set as a default here, so every key has the library's static default for a long, 0. */
    public long getLong(String key) {
        return 0L;
    }
}
