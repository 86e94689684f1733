/*
 * Drives MainActivity as the launcher starts it: typing into the thickness and electrode fields,
 * choosing menu items, then idling the main looper and reading the bound views. The screen opens
 * computed for thickness 5. A language switch recreates the activity, and the typed values must
 * survive it. close() tears the activity down after each test.
 */
package com.prilatec.hegamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The screen, through MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept in a field so that close() can tear the activity down and text() can read its views.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        return run(Duration.ZERO);
    }

    /**
     * Lets queued main-looper work run for the given time, then returns the current activity,
     * which may be a new instance after a recreation.
     */
    private MainActivity run(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        return controller.get();
    }

    /** Adatok's result fields are static: a screen left open would keep binding them. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    @Test
    public void opensComputedFromThicknessFive() {
        // Thickness 5 suggests a 3.2 electrode with a 95 to 130 A band. The electrode-side field
        // shows 225 to 250 A and a root of 4.4 mm.
        MainActivity a = launch();
        assertEquals("Hegesztőáram", a.getTitle().toString());
        assertEquals("Bevont elektródás ívhegesztés", a.getSupportActionBar().getSubtitle());
        assertEquals("Anyagvastagság", a.binding.vastagsagTipl.getHint().toString());
        assertEquals("Az elektróda átmérője, mm", a.binding.elektrodaTipl.getHelperText().toString());
        assertEquals("5.0", text(R.id.vastagsag_in));
        assertEquals("Javasolt elektróda:  3.2 mm", text(R.id.calc_elekr));
        assertEquals("  95 - 130 A", text(R.id.res_vastagsag));
        assertEquals(" 225 -  250 A", text(R.id.res_elektroda));
        assertEquals("Max. gyökméret:  4.4 mm", text(R.id.calc_gyokm));
        assertTrue(text(R.id.calc_jav_e).startsWith("Anyagvastagság: 5.0 \nElektróda átmérő: 3.2 \nAlap: 4.4 mm\nÁram: 130 A"));
    }

    @Test
    public void thicknessDrivesSuggestionAndEmptyKeepsIt() {
        MainActivity a = launch();
        a.binding.vastagsagIn.setText("4");
        // The text change is handled through the main looper, so the views update only after
        // idling.
        run(Duration.ofSeconds(1));
        assertEquals(" 160 -  180 A", text(R.id.res_elektroda));
        assertEquals("Javasolt elektróda:  2.5 mm", text(R.id.calc_elekr));
        assertEquals("2.5", text(R.id.elektroda_in));
        assertTrue(text(R.id.calc_jav_e).contains("Anyagvastagság: 4.0 \n"));
        // An empty field leaves the last number, 4, in Adatok, and the suggestion stays as it was.
        a.binding.vastagsagIn.setText("");
        run(Duration.ofSeconds(1));
        assertEquals(4f, a.binding.getAdatok().getInp_thickness(), 0f);
        assertEquals("Javasolt elektróda:  2.5 mm", text(R.id.calc_elekr));
        a.binding.vastagsagIn.setText("8");
        run(Duration.ofSeconds(1));
        // With thickness 8 the electrode-side result reads 0.
        assertEquals("0", text(R.id.res_elektroda));
    }

    @Test
    public void electrodeDrivesCurrentAndRoot() {
        MainActivity a = launch();
        // A 4 mm electrode gives 160 to 180 A and a root of 6.0 mm, and the suggestion text then
        // starts with the electrode.
        a.binding.elektrodaIn.setText("4");
        run(Duration.ofSeconds(1));
        assertEquals(" 160 - 180 A", text(R.id.res_vastagsag));
        assertEquals("Max. gyökméret:  6.0 mm", text(R.id.calc_gyokm));
        assertTrue(text(R.id.calc_jav_e).startsWith("Elektróda átmérő: 4.0 \n"));
    }

    @Test
    public void languageSwitchKeepsTypedValues() {
        MainActivity a = launch();
        a.binding.vastagsagIn.setText("8");
        a.binding.elektrodaIn.setText("2.5");
        run(Duration.ofSeconds(1));
        // The English menu item stores en and recreates the activity. The new instance must keep 8
        // and 2.5 and show a 3.0 mm root.
        shadowOf(a).clickMenuItem(R.id.angol_zaszlo);
        MainActivity en = run(Duration.ofSeconds(1));
        assertEquals("en", en.getSharedPreferences("locale", 0).getString("language", null));
        assertEquals("Welding current", en.getTitle().toString());
        assertEquals("Plate thickness", en.binding.vastagsagTipl.getHint().toString());
        assertEquals("8.0", text(R.id.vastagsag_in));
        assertEquals("2.5", text(R.id.elektroda_in));
        assertEquals("Max. root:  3.0 mm", text(R.id.calc_gyokm));
        en.binding.btnMagyar.performClick();
        MainActivity hu = run(Duration.ofSeconds(1));
        assertEquals("Hegesztőáram", hu.getTitle().toString());
        // Empties the thickness before switching language. The switch brings back 8, the last
        // number entered.
        hu.binding.vastagsagIn.setText("");
        run(Duration.ofSeconds(1));
        shadowOf(hu).clickMenuItem(R.id.angol_zaszlo);
        assertEquals(8f, run(Duration.ofSeconds(1)).binding.getAdatok().getInp_thickness(), 0f);
    }

    @Test
    public void aboutShowsAuthorWithOk() {
        MainActivity a = launch();
        shadowOf(a).clickMenuItem(R.id.id_about);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(a.getString(R.string.keszitette_szoveg), shadowOf(dialog).getMessage().toString());
        // The about dialog's neutral button is its OK. Pressing it closes the dialog once the
        // looper has run.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        run(Duration.ZERO);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void animationRunsAndPutsViewsBack() {
        MainActivity a = launch();
        final List<String> moves = new ArrayList<>();
        // Records each view added to or removed from the electrode layout, to show where the
        // animation moves calc_elekr.
        a.binding.elektrodaTipl.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                moves.add("in " + child.getId());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                moves.add("out " + child.getId());
            }
        });
        shadowOf(a).clickMenuItem(R.id.id_animacio);
        // Ten seconds of looper time lets the animation finish. calc_elekr must have gone into the
        // electrode layout once and back out, ending black, unshifted and with calc_jav_e fully
        // opaque.
        run(Duration.ofSeconds(10));
        assertEquals(Arrays.asList("in " + R.id.calc_elekr, "out " + R.id.calc_elekr), moves);
        assertSame(a.binding.resultGyokm, a.binding.calcElekr.getParent());
        assertEquals(Color.BLACK, a.binding.calcElekr.getCurrentTextColor());
        assertEquals(0f, a.binding.calcElekr.getTranslationY(), 0f);
        assertEquals(1f, a.binding.calcJavE.getAlpha(), 0f);
    }

    @Test
    public void dataConvertBothWays() {
        // A leading space and a decimal comma are accepted. Empty text and a lone minus sign give
        // null.
        assertEquals(2.5f, DataConvert.convertStringToFloat(" 2,5"), 0f);
        assertNull(DataConvert.convertStringToFloat(""));
        assertNull(DataConvert.convertStringToFloat("-"));
        assertEquals("5.0", DataConvert.convertFloatToString(5f));
    }
}
