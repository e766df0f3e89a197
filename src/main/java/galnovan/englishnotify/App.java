/*
 * Application subclass that, on each process start, publishes itself as the shared static context,
 * initializes Firebase and adds one to the stored launch counter. The nested Companion reads and
 * writes that same static field.
 */
package galnovan.englishnotify;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

import galnovan.englishnotify.preferences.PreferenceStore;

public final class App extends Application {

    public static final Companion companion = new Companion();

    /**
     * Stays null until onCreate runs; both Companion getters return it as is.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        companion.setAppContext(this);
        FirebaseApp.initializeApp(this);

        // Reads the stored count and writes it back plus one, so each onCreate raises it by
        // exactly one.
        PreferenceStore.instance.setLaunchCount1(PreferenceStore.instance.getLaunchCount1(this) + 1, this);
    }

    public static final class Companion {

        private Companion() {
        }

        public static Context getContext() {
            return App.appContext;
        }

        public final Context getAppContext() {
            return App.appContext;
        }

        public final void setAppContext(Context context) {
            App.appContext = context;
        }
    }
}
