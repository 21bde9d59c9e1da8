/*
 * Robolectric shadow that replaces AppUpdateManagerFactory.create, so the activity and the test
 * share one FakeAppUpdateManager that the test can configure before the activity asks for it.
 */
package com.belnebex.playing11.prediction.tips.news;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The Play Store that answers the update check isn't here: the library's own FakeAppUpdateManager
 * stands in for it, one per test (call reset() in @After).
 */
@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {
    private static FakeAppUpdateManager manager;

    @Implementation
    public static AppUpdateManager create(Context context) {
        // Created lazily and kept static, so every create call gets the same instance until
        // reset().
        if (manager == null) {
            manager = new FakeAppUpdateManager(context);
        }
        return manager;
    }

    public static void reset() {
        // Dropping the instance gives the next test a fresh fake instead of one still carrying the
        // last test's settings.
        manager = null;
    }
}
