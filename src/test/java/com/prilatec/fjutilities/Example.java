/*
 * Runs the library end to end as an app would and prints each result instead of asserting it.
 * CommonStorage goes first because the server address and port it keeps point at DeviceStandIn and
 * feed SocketMessage and UdpMessage. Its SSID and password feed connectToWifi at the end. After
 * each language switch the main looper is idled and controller.get() is called again, so later
 * steps use the recreated activity.
 */
package com.prilatec.fjutilities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.wifi.WifiManager;
import android.os.Looper;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import device.DeviceStandIn;

/**
 * Calls the library as an app would, under Robolectric, against the device stand-in in stubs/,
 * and prints what comes back. Not a test: the README's example command runs it,
 * mvn -q test -Dtest=Example.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void example() throws Exception {
        // setup() takes the activity through create, start and resume, so it can host views and
        // dialogs.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();

        System.out.println("== CommonStorage");
        CommonStorage.SSID = "Muhely";
        CommonStorage.Passw = "titok";
        CommonStorage.ServerIp = "127.0.0.1";
        // start(0) returns the port DeviceStandIn listens on, and that port goes straight into the
        // settings.
        CommonStorage.ServerPort = DeviceStandIn.start(0);
        CommonStorage.Sportolo = "Kovács Anna";
        CommonStorage.Sp_szulev = 2001;
        CommonStorage.Sportag = "íjászat";
        CommonStorage.setCommon(activity);
        // Clears some of the fields so that the printed values show what getCommon restored. Passw
        // is left as set.
        CommonStorage.SSID = CommonStorage.ServerIp = CommonStorage.Sportolo = "";
        CommonStorage.getCommon(activity);
        System.out.println("getCommon: SSID " + CommonStorage.SSID + ", password " + CommonStorage.Passw + ", server "
                + CommonStorage.ServerIp + ":" + CommonStorage.ServerPort + ", subtitle \"" + CommonStorage.subtitle + "\"");
        CommonStorage.setLanguage("en", activity);
        System.out.println("setLanguage en: LangChanged " + CommonStorage.LangChanged + ", stored "
                + CommonStorage.settings.getString("language", null));
        // Runs the recreation that setLanguage queued. Without this step controller.get() would
        // still return the old activity.
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        CommonStorage.Activity_preload(activity);
        System.out.println("Activity_preload: Language " + CommonStorage.Language + ", resources locale "
                + activity.getResources().getConfiguration().locale);
        // Asks again for the language already set, to show that LangChanged goes false. The idle
        // step after it handles any queued recreation.
        CommonStorage.setLanguage("en", activity);
        System.out.println("setLanguage en again: LangChanged " + CommonStorage.LangChanged);
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();

        System.out.println("== SocketMessage");
        SocketMessage socket = new SocketMessage();
        socket.setIp(CommonStorage.ServerIp);
        socket.setPort(CommonStorage.ServerPort);
        socket.sendMessage("STATUS Kovács");
        // getAns hands back the reply lines one at a time and returns null when none are left. ans
        // keeps the last line.
        for (String line = socket.getAns(); line != null; line = socket.getAns()) System.out.println("getAns: " + line);
        System.out.println("ans: " + socket.ans);

        System.out.println("== UdpMessage");
        UdpMessage udp = new UdpMessage();
        udp.setIp(CommonStorage.ServerIp);
        udp.setPort(CommonStorage.ServerPort);
        Object sync = new Object();
        // The lock is taken before sending. Any thread calling notify on sync must hold its
        // monitor, which it only gets once wait releases it, so a quick reply cannot be missed.
        // The 5000 ms timeout bounds the wait if no reply comes.
        synchronized (sync) {
            udp.sendMessage("PING Kovács", sync);
            sync.wait(5000);
        }
        System.out.println("getAns: " + udp.getAns());

        System.out.println("== utiliy");
        TextView box = new TextView(activity);
        utiliy.keret_es_alapszin(box, Color.YELLOW, Color.RED);
        System.out.println("keret_es_alapszin: " + describe(box));
        utiliy.keret_es_alapszin(box, Color.GREEN, Color.BLUE, GradientDrawable.OVAL);
        System.out.println("keret_es_alapszin OVAL: " + describe(box));
        // Replaces the gradient with a plain colour, so the next print shows what keretszin puts
        // in its place.
        box.setBackgroundDrawable(new ColorDrawable(Color.GRAY));
        utiliy.keretszin(box, Color.MAGENTA);
        System.out.println("keretszin: " + describe(box));
        // The button before the field gives focus a view to move to when the Done action clears
        // it.
        LinearLayout form = new LinearLayout(activity);
        form.addView(new Button(activity));
        EditText edit = new EditText(activity);
        form.addView(edit);
        activity.setContentView(form);
        edit.setOnEditorActionListener(utiliy.Edit_act);
        edit.requestFocus();
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        System.out.println("Edit_act on Done: focused " + edit.hasFocus());
        Spinner spinner = new Spinner(activity);
        // The spinner lists 1.6, 2.5 and 3.2, so setSpinner with 3.2 should select position 2.
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, new String[]{"1.6", "2.5", "3.2"}));
        utiliy.setSpinner("3.2", spinner);
        System.out.println("setSpinner 3.2: position " + spinner.getSelectedItemPosition());
        utiliy.showToast("Kész", activity);
        System.out.println("showToast: " + ShadowToast.getTextOfLatestToast());
        utiliy.DlgMessage(activity, "Figyelem", "Mentsük?");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Dialog_showKB works on the latest dialog, which is the one DlgMessage just created.
        utiliy.Dialog_showKB(dialog);
        System.out.println("DlgMessage: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage() + " ["
                + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "/" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                + "], soft input mode " + dialog.getWindow().getAttributes().softInputMode);
        dialog.dismiss();
        // Fetched before showKeyboard, so its shadow can report whether the soft keyboard became
        // visible.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        utiliy.showKeyboard(edit, activity);
        System.out.println("showKeyboard: focused " + edit.hasFocus() + ", keyboard " + shadowOf(imm).isSoftInputVisible());
        utiliy.hideSoftKeyboard(edit, activity);
        System.out.println("hideSoftKeyboard: focused " + edit.hasFocus());

        System.out.println("== wifi");
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        System.out.println("getWifiName: " + utiliy.getWifiName(activity));
        // Turns wifi off to show the name returned with no connection, and to show whether
        // connectToWifi turns it back on.
        wifi.setWifiEnabled(false);
        System.out.println("getWifiName, wifi off: " + utiliy.getWifiName(activity));
        boolean connected = utiliy.connectToWifi(CommonStorage.SSID, CommonStorage.Passw, activity);
        System.out.println("connectToWifi " + CommonStorage.SSID + ": " + connected + ", wifi on " + wifi.isWifiEnabled()
                + ", configured " + wifi.getConfiguredNetworks().get(0).SSID + ", toast " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Only works on a view whose background is a GradientDrawable, as keret_es_alapszin and
     * keretszin leave it. It prints the shape code, fill colour in hex and corner radius.
     */
    private static String describe(TextView view) {
        GradientDrawable shape = (GradientDrawable) view.getBackground();
        return "shape " + shape.getShape() + ", fill #" + Integer.toHexString(shape.getColor().getDefaultColor())
                + ", corner " + shape.getCornerRadius();
    }
}
