/*
 * Checks CommonStorage against a set-up Activity: setCommon and getCommon must round-trip each
 * setting with its type, missing or mistyped values must fall back, and setLanguage must store the
 * language and recreate the activity. The tests read the stored preferences directly, so a changed
 * key or type shows here.
 */
package com.prilatec.fjutilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Stored settings and the language, through an activity as an app calls them. */
@RunWith(RobolectricTestRunner.class)
public class CommonStorageTest {

    /**
     * Each test instance gets its own resumed Activity, which serves as the context for every
     * CommonStorage call.
     */
    private final ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

    /**
     * Opens the preferences file by the name CommonStorage writes to, so the test can check what
     * was stored.
     */
    private SharedPreferences stored() {
        return controller.get().getSharedPreferences("LyReakcio", 0);
    }

    @Test
    public void settingsSurviveSetAndGetWithTheirTypes() {
        CommonStorage.SSID = "Muhely";
        CommonStorage.Passw = "titok";
        CommonStorage.ServerIp = "127.0.0.1";
        CommonStorage.ServerPort = 6000;
        CommonStorage.Sportolo = "A";
        CommonStorage.Sp_szulev = 2001;
        CommonStorage.Sportag = "B";
        CommonStorage.Sp_id = 7;
        CommonStorage.setCommon(controller.get());
        assertEquals(6000, stored().getInt("ServerPort", 0));
        assertEquals("127.0.0.1", stored().getString("ServerIP", null));
        // Blanks the fields, so the values checked next can only have come back from storage.
        CommonStorage.SSID = CommonStorage.Passw = CommonStorage.ServerIp = CommonStorage.Sportolo = "";
        CommonStorage.ServerPort = CommonStorage.Sp_id = CommonStorage.Sp_szulev = 0;
        CommonStorage.getCommon(controller.get());
        assertEquals("Muhely", CommonStorage.SSID);
        assertEquals("titok", CommonStorage.Passw);
        assertEquals("127.0.0.1", CommonStorage.ServerIp);
        assertEquals(6000, (int) CommonStorage.ServerPort);
        assertEquals(7, CommonStorage.Sp_id);
        // The subtitle is the name, then the year in brackets, then the sport: A, 2001 and B give
        // A (2001) B.
        assertEquals("A (2001) B", CommonStorage.subtitle);
    }

    @Test
    public void getCommonFallsBackToDefaultsAndBlankSubtitleOnWrongType() {
        // With nothing stored, the port falls back to 5000 and the subtitle is built from an empty
        // name, year 0 and an empty sport.
        CommonStorage.getCommon(controller.get());
        assertEquals(5000, (int) CommonStorage.ServerPort);
        assertEquals(" (0) ", CommonStorage.subtitle);
        // A string stored under Sp_szulev, where an int is read, leaves the subtitle as a single
        // space.
        stored().edit().putString("Sp_szulev", "2001").commit();
        CommonStorage.getCommon(controller.get());
        assertEquals(" ", CommonStorage.subtitle);
    }

    @Test
    public void languageIsStoredAppliedAndChangedOnlyOnChange() {
        Activity first = controller.get();
        CommonStorage.setLanguage("en", first);
        assertTrue(CommonStorage.LangChanged);
        assertEquals("en", stored().getString("language", null));
        // setLanguage queues the activity's recreation on the main looper. Idling the looper runs
        // it, so the controller then holds a new instance.
        shadowOf(Looper.getMainLooper()).idle();
        Activity recreated = controller.get();
        assertNotSame(first, recreated);
        CommonStorage.Activity_preload(recreated);
        assertEquals("en", CommonStorage.Language);
        assertEquals("en", recreated.getResources().getConfiguration().locale.getLanguage());
        // Setting the language that is already stored leaves LangChanged false.
        CommonStorage.setLanguage("en", recreated);
        assertFalse(CommonStorage.LangChanged);
    }
}
