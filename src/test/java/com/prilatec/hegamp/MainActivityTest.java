package com.prilatec.hegamp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    private MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void a1_opensComputedFromThicknessFive() {
        launch();
        assertEquals("Hegesztőáram", activity.getTitle().toString());
        assertEquals("Bevont elektródás ívhegesztés", activity.getSupportActionBar().getSubtitle());
        assertEquals("Anyagvastagság", activity.binding.vastagsagTipl.getHint().toString());
        assertEquals("5.0", text(R.id.vastagsag_in));
        assertEquals("Javasolt elektróda:  3.2 mm", text(R.id.calc_elekr));
        assertEquals("  95 - 130 A", text(R.id.res_vastagsag));
        assertEquals(" 225 -  250 A", text(R.id.res_elektroda));
    }
}
