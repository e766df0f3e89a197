/*
 * Checks that each App.onCreate adds one to getLaunchCount1. Robolectric's setup has already run
 * it once, so the count starts at 1, and a second call makes it 2.
 */
package galnovan.englishnotify;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import galnovan.englishnotify.preferences.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void eachProcessStartCountsOneLaunch() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(1, PreferenceStore.instance.getLaunchCount1(app));

        app.onCreate();

        assertEquals(2, PreferenceStore.instance.getLaunchCount1(app));
    }
}
