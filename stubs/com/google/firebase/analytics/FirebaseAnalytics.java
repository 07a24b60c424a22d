// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served here):
// events are kept in a local file, app_events.log in the app's files dir, while collection is on.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final File log;
    private boolean enabled = true;

    private FirebaseAnalytics(Context context) {
        log = new File(context.getFilesDir(), "app_events.log");
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void logEvent(String name, Bundle params) {
        if (!enabled) {
            return;
        }
        try (FileWriter out = new FileWriter(log, true)) {
            out.write(System.currentTimeMillis() + " " + name + " " + (params == null ? "{}" : params.toString()) + "\n");
        } catch (IOException ignored) {
            // Analytics never stops the app.
        }
    }
}
