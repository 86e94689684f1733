/*
 * Launches MainActivity and replays the steps given in the start property, printing the title,
 * both inputs and every result box after each step. Each show step idles the main looper first, so
 * recreations and animations have finished before the screen is read. Any dialog left showing is
 * printed and closed with its OK button.
 */
package com.prilatec.hegamp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app as the phone's launcher would, with Robolectric as its host: types the given
 * thickness and electrode, picks the given options-menu items by id, and prints the screen after
 * each step. Not a test: the README's start command runs it,
 * mvn -q test -Dtest=Start -Dstart="THICKNESS ELECTRODE [MENU_ITEM_ID ...]".
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private ActivityController<MainActivity> controller;

    @Test
    public void start() {
        // An empty or missing property splits into a single empty string, which the loop skips, so
        // only the start screen is printed.
        String[] args = System.getProperty("start", "").trim().split("\\s+");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        show("start");
        for (int i = 0; i < args.length; i++) {
            if (args[i].isEmpty()) continue;
            MainActivity activity = controller.get();
            // The first two arguments are the thickness and the electrode. Every later one is the
            // name of a menu item id.
            if (i < 2) {
                // Prints how DataConvert reads the argument and writes it back. It shows an empty
                // string when the text is not a number.
                Float value = DataConvert.convertStringToFloat(args[i]);
                System.out.println("DataConvert: \"" + args[i] + "\" -> " + value + " -> \""
                        + (value == null ? "" : DataConvert.convertFloatToString(value)) + "\"");
                // The text goes to the field as typed, not as converted, just as a user's typing
                // would.
                TextView field = i == 0 ? activity.binding.vastagsagIn : activity.binding.elektrodaIn;
                field.setText(args[i]);
                show((i == 0 ? "type thickness " : "type electrode ") + args[i]);
            } else {
                // Looks up the id by name. An unknown name gives 0.
                int id = activity.getResources().getIdentifier(args[i], "id", activity.getPackageName());
                shadowOf(activity).clickMenuItem(id);
                show("menu " + args[i]);
            }
        }
    }

    private void show(String step) {
        // Ten seconds of looper time lets a language recreation or the animation finish before the
        // screen is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        MainActivity a = controller.get();
        System.out.println("== " + step);
        System.out.println("title: " + a.getTitle() + " | subtitle: " + a.getSupportActionBar().getSubtitle());
        input(a.binding.vastagsagTipl, a.binding.vastagsagIn);
        input(a.binding.elektrodaTipl, a.binding.elektrodaIn);
        box("res_vastagsag", a.binding.resVastagsag);
        box("res_elektroda", a.binding.resElektroda);
        box("calc_gyokm", a.binding.calcGyokm);
        box("calc_elekr", a.binding.calcElekr);
        box("calc_jav_e", a.binding.calcJavE);
        // The latest dialog may be from an earlier step, so it is printed only while it is still
        // showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            Button ok = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " | "
                    + ((TextView) dialog.findViewById(android.R.id.message)).getText().toString().replace("\n", " / ")
                    + " [" + ok.getText() + "] (pressed)");
            // Pressing OK closes the dialog, so it does not carry over into the next step.
            ok.performClick();
        }
    }

    /**
     * Prints the field's hint and helper text next to its content, which is enough to tell which
     * language is on screen.
     */
    private static void input(TextInputLayout layout, TextView field) {
        System.out.println(layout.getHint() + " (" + layout.getHelperText() + "): \"" + field.getText() + "\"");
    }

    /**
     * Puts the lines of a box's text on one line, separated by slashes.
     */
    private static void box(String name, TextView view) {
        System.out.println(name + ": " + view.getText().toString().replace("\n", " / "));
    }
}
