/*
 * Checks Adatok's pure rules: rounding to fives, the thickness-to-electrode table, current bands
 * per electrode, and the text suggestion built from thickness and electrode. The text cases check
 * both how the suggestion snaps the entered diameter to one in the table and what it does outside
 * the table.
 */
package com.prilatec.hegamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the results rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdatokTest {

    /**
     * getJav_electrode builds its text with a context, so these cases set one. The table test
     * calls no text method and sets none.
     */
    private static Adatok adatok(float thickness, float electrode) {
        Adatok adatok = new Adatok();
        adatok.setContext(RuntimeEnvironment.getApplication());
        adatok.setInp_thickness(thickness);
        adatok.setInp_electrode(electrode);
        return adatok;
    }

    @Test
    public void roundsToMultiplesOfFive() {
        // Rounds to the nearest multiple of five, halves going up: 47.6 gives 50, 62 gives 60,
        // 62.5 gives 65 and 96 gives 95.
        assertEquals(50f, Adatok.otre(47.6f), 0f);
        assertEquals(60f, Adatok.otre(62f), 0f);
        assertEquals(65f, Adatok.otre(62.5f), 0f);
        assertEquals(95f, Adatok.otre(96f), 0f);
    }

    @Test
    public void thicknessTableSuggestsElectrodeUpToItsLastRow() {
        // Below the table, at 0.5, and at 20, past its last row, no electrode is suggested, so the
        // value is 0.
        float[][] expected = {{0.5f, 0f}, {1f, 1.6f}, {3f, 2f}, {3.5f, 2.5f}, {15f, 5f}, {16f, 5f}, {18f, 6f},
                {19f, 6f}, {20f, 0f}};
        for (float[] row : expected) {
            Adatok adatok = new Adatok();
            adatok.setInp_thickness(row[0]);
            assertEquals("thickness " + row[0], row[1], adatok.getInp_electrode(), 0f);
        }
    }

    @Test
    public void electrodeCurrentBands() {
        float[][] expected = {{1.6f, 30f, 40f}, {2f, 50f, 60f}, {2.5f, 65f, 75f}, {3.2f, 95f, 130f}, {4f, 160f, 180f},
                {5f, 225f, 250f}};
        for (float[] row : expected) {
            assertEquals("lower " + row[0], row[1], Adatok.e_amper.getAlso(row[0]), 0f);
            assertEquals("upper " + row[0], row[2], Adatok.e_amper.getFelso(row[0]), 0f);
        }
    }

    @Test
    public void suggestionSnapsDiameterAndRejectsOutsideSizes() {
        // Snaps down to the nearest listed diameter: 3 becomes 2.5, 4.5 becomes 4 and 1.9 becomes
        // 1.6. 3.2 is already listed.
        float[][] snaps = {{3f, 2.5f}, {3.2f, 3.2f}, {4.5f, 4f}, {1.9f, 1.6f}};
        for (float[] row : snaps) {
            Adatok adatok = adatok(10f, row[0]);
            String text = adatok.getJav_electrode().toString();
            assertEquals("electrode " + row[0], row[1], adatok.getInp_electrode(), 0f);
            assertTrue(text, text.startsWith("Electrode diameter: " + row[1] + " \n"));
        }
        // Diameters below 1.6 or above 5 get a text ending in four dashes and keep the entered
        // value.
        for (float outside : new float[]{1.5f, 5.5f}) {
            Adatok adatok = adatok(10f, outside);
            assertTrue(adatok.getJav_electrode().toString().endsWith(" ---- "));
            assertEquals(outside, adatok.getInp_electrode(), 0f);
        }
    }

    @Test
    public void plateThinnerThanRootReducesCurrent() {
        // For a 2.5 electrode the base is limited by the plate: a 1.5 plate gives base 1.5 and 70
        // A, and a 4 plate gives base 3.0 and 75 A.
        assertEquals("Electrode diameter: 2.5 \nPlate thickness: 1.5 \nBase: 1.5 mm\nCurrent:  70 A\nVertical:  55 A\n"
                + "Overhead:  60 -  65 A", adatok(1.5f, 2.5f).getJav_electrode().toString());
        assertTrue(adatok(4f, 2.5f).getJav_electrode().toString().contains("Base: 3.0 mm\nCurrent:  75 A\n"));
    }
}
