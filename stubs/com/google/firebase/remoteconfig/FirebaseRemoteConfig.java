// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): there is no server,
// so a fetch activates nothing new and the values stay the defaults the code sets.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    /**
     * Needs no FirebaseApp; Firebase's getInstance throws IllegalStateException while the default
     * app is not initialized.
     */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return new Task<>(null, null);
    }

    /** Completes at once; false means no fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return new Task<>(false, null);
    }
}
