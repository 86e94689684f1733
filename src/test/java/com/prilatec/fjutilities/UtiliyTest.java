/*
 * Checks the helpers in utiliy on views, dialogs, the soft keyboard and wifi, with Robolectric
 * shadows standing in for the device services. Each test builds its views on one set-up Activity.
 */
package com.prilatec.fjutilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The view, dialog, keyboard and wifi helpers. */
@RunWith(RobolectricTestRunner.class)
public class UtiliyTest {

    /**
     * A resumed activity is needed for content views, focus, dialogs and system services.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * A button is placed before the field so that focus has another view to move to when the field
     * gives it up.
     */
    private EditText focusedField() {
        LinearLayout form = new LinearLayout(activity);
        form.addView(new Button(activity));
        EditText edit = new EditText(activity);
        form.addView(edit);
        activity.setContentView(form);
        edit.requestFocus();
        return edit;
    }

    @Test
    public void backgrounds() {
        TextView view = new TextView(activity);
        // Two colours and no shape give a rectangle filled with the first colour and a corner
        // radius of 15.
        utiliy.keret_es_alapszin(view, Color.YELLOW, Color.RED);
        GradientDrawable shape = (GradientDrawable) view.getBackground();
        assertEquals(GradientDrawable.RECTANGLE, shape.getShape());
        assertEquals(Color.YELLOW, shape.getColor().getDefaultColor());
        assertEquals(15f, shape.getCornerRadius(), 0f);
        // The fourth argument chooses the shape, here OVAL.
        utiliy.keret_es_alapszin(view, Color.GREEN, Color.RED, GradientDrawable.OVAL);
        assertEquals(GradientDrawable.OVAL, ((GradientDrawable) view.getBackground()).getShape());
        utiliy.keretszin(view, Color.BLUE);
        // After keretszin the fill is transparent.
        assertEquals(Color.TRANSPARENT, ((GradientDrawable) view.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void editorActionAndKeyboard() {
        EditText edit = focusedField();
        edit.setOnEditorActionListener(utiliy.Edit_act);
        // A key-up Enter leaves focus where it is. The key-down Enter that follows moves it away.
        utiliy.Edit_act.onEditorAction(edit, EditorInfo.IME_ACTION_NEXT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(edit.hasFocus());
        utiliy.Edit_act.onEditorAction(edit, EditorInfo.IME_ACTION_NEXT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertFalse(edit.hasFocus());
        utiliy.showKeyboard(edit, activity);
        assertTrue(edit.hasFocus());
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        // Hiding the keyboard also takes focus off the field.
        utiliy.hideSoftKeyboard(edit, activity);
        assertFalse(edit.hasFocus());
    }

    @Test
    public void spinnerToastAndDialog() {
        Spinner spinner = new Spinner(activity);
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, new String[]{"a", "b", "c"}));
        // setSpinner finds the item by its text: c is third in a, b, c, so position 2 is selected.
        utiliy.setSpinner("c", spinner);
        assertEquals(2, spinner.getSelectedItemPosition());
        utiliy.showToast("Kész", activity);
        assertEquals("Kész", ShadowToast.getTextOfLatestToast());
        utiliy.DlgMessage(activity, "Cím", "Szöveg");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        utiliy.Dialog_showKB(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Cím", shadowOf(dialog).getTitle().toString());
        assertEquals("Szöveg", shadowOf(dialog).getMessage().toString());
        // Masks softInputMode to its state bits, because the field also carries adjust flags.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
                dialog.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
    }

    @Test
    public void wifiNameAndConnect() throws Exception {
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        // With wifi off, getWifiName returns None.
        wifi.setWifiEnabled(false);
        assertEquals("None", utiliy.getWifiName(activity));
        // connectToWifi turns wifi on and saves a network whose SSID and key are wrapped in double
        // quotes. getWifiName then returns the quoted SSID.
        assertTrue(utiliy.connectToWifi("Muhely", "titok", activity));
        assertTrue(wifi.isWifiEnabled());
        assertEquals("\"titok\"", wifi.getConfiguredNetworks().get(0).preSharedKey);
        assertEquals("\"Muhely\"", utiliy.getWifiName(activity));
    }
}
