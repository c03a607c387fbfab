// Stand-in for Firebase Remote Config (not served by any registry): the published values are
// read from remote_config.properties at the class path root instead of a config server.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static final String RESOURCE = "/remote_config.properties";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** Activated values; empty until fetchAndActivate has run. */
    private volatile Map<String, String> activated = Collections.emptyMap();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Only stored: the minimum fetch interval is ignored, and every fetchAndActivate reads the
        // file again.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Reads the published values and activates them. The task is already complete and succeeds
     * with true; if the file cannot be read it succeeds with false and nothing is activated.
     */
    public Task<Boolean> fetchAndActivate() {
        Properties published = new Properties();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream(RESOURCE)) {
            if (in == null) {
                Log.w(TAG, RESOURCE + " not found; no values activated");
                return Tasks.forResult(false);
            }
            published.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + RESOURCE + "; no values activated", e);
            return Tasks.forResult(false);
        }
        Map<String, String> values = new HashMap<>();
        for (String key : published.stringPropertyNames()) {
            // Values are trimmed here, which the real service does not do to published strings.
            values.put(key, published.getProperty(key).trim());
        }
        activated = Collections.unmodifiableMap(values);
        // True after every successful read, even when the values are unchanged, whereas the real
        // task gives false when nothing new was activated.
        return Tasks.forResult(true);
    }

    /** The activated value of key, or "" when there is none. Never null. */
    public String getString(String key) {
        String value = activated.get(key);
        return value == null ? "" : value;
    }
}
