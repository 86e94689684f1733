/*
 * Static UI and Wi-Fi helpers. They provide an editor-action listener that drops focus on Done or
 * Enter, rounded or typed border backgrounds, dialog, toast and keyboard shortcuts, and spinner
 * selection by item value. Wi-Fi support covers reading the current network name and a connect
 * routine that adds a WPA configuration and enables every matching saved network. getWifiName's
 * "None" fallback is what connectToWifi checks to decide its result.
 */
package com.prilatec.fjutilities;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class utiliy {

    /**
     * A single shared instance that can be set on many fields. Returning false leaves the event
     * unconsumed, so the default action, such as closing the keyboard on Done, still runs.
     */
    final static public TextView.OnEditorActionListener Edit_act = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(final TextView v, int keyCode, final KeyEvent event) {
            // Done arrives as the action id, while a hardware Enter arrives with an event. The
            // ACTION_DOWN check clears focus once per press rather than again on key up.
            if ((keyCode == EditorInfo.IME_ACTION_DONE) ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN))
                v.clearFocus();
            return false;
        }
    };


    static public void keret_es_alapszin(final View ez, int fcol, int ncol) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The radius of 15 and the stroke of 3 are in pixels.
        shape.setCornerRadius(15);
        shape.setColor(fcol);
        shape.setStroke(3,ncol);
        ez.setBackgroundDrawable(shape);
    }


    /**
     * type is a GradientDrawable shape constant such as RECTANGLE or OVAL, and no corner radius is
     * set here.
     */
    static public void keret_es_alapszin(final View ez, int fcol, int ncol, int type) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(type);
        shape.setColor(fcol);
        shape.setStroke(3,ncol);
        ez.setBackgroundDrawable(shape);
    }

    static public void keretszin(View ez, int frameColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(15);
        shape.setStroke(3,frameColor);
        // The transparent fill means only the border is drawn.
        shape.setColor(Color.TRANSPARENT);
        ez.setBackgroundDrawable(shape);
    }

    static public void DlgMessage(final Context c, String title, String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(c);
                // Both buttons have null listeners, so either one just closes the dialog.
                alertDialogBuilder
                        .setTitle(title)
                        .setMessage(msg)
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, null);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    static public void setSpinner(String key_str, Spinner s) {
        ArrayAdapter myAdap = (ArrayAdapter) s.getAdapter();
        // getPosition matches with equals, so key_str must equal an adapter item exactly.
        int spinnerPosition = myAdap.getPosition(key_str);
        s.setSelection(spinnerPosition);
    }

    static public void showToast(String msg, Context c) {
        Toast.makeText(c, msg, Toast.LENGTH_LONG).show();
    }

    static public void showKeyboard(final EditText v, final Context c) {

        v.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)c.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles the keyboard, so it hides the keyboard if it is already shown.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    static public void hideSoftKeyboard(EditText edt, Context c) {
        edt.clearFocus();
        // Firing DONE runs any attached listener, such as Edit_act, and then the default action,
        // which hides the soft keyboard.
        edt.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    static public String getWifiName(Context c) {
        WifiManager manager = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
        if (manager.isWifiEnabled()) {
            WifiInfo wifiInfo = manager.getConnectionInfo();
            if (wifiInfo != null)
                return wifiInfo.getSSID();
        }
        return "None";
    }

    static public boolean connectToWifi(String  SSID, String pass, Context ctx) throws InterruptedException {
        WifiManager wifi = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
            boolean enabled = wifi.isWifiEnabled();
            if (!enabled) {
                // After enabling, the supplicant is polled every 100 ms with no upper bound, and
                // any exception ends the wait.
                wifi.setWifiEnabled(true);

                try {
                    while (!wifi.pingSupplicant()) {
                        Thread.sleep(100);
                    }
                } catch (Exception e) {
                }
            }

            WifiConfiguration wiFiConfig = new WifiConfiguration();

            // Text SSIDs and passphrases must be wrapped in double quotes, so Net becomes
            // "\"Net\"".
            wiFiConfig.SSID = "\"" + SSID + "\"";
            // Marking the network hidden makes the device probe for it even when it does not
            // broadcast.
            wiFiConfig.hiddenSSID = true;
            wiFiConfig.preSharedKey = "\""+pass+"\"";
            showToast("Wifi_req:"+SSID,ctx);

            int netId = wifi.addNetwork(wiFiConfig);

            // -1 means addNetwork failed. The code still goes on with the networks already saved.
            if (netId == -1) {
                showToast("Existing SSID: "+SSID+" not added !",ctx);
            }

            wifi.startScan();
            List<WifiConfiguration> configs = wifi.getConfiguredNetworks();

            // Each saved network whose quoted SSID matches is enabled with others disabled,
            // followed by a reconnect.
            for (WifiConfiguration i : configs) {
                if (
                        (i.SSID != null) &&
                        (i.SSID.equals("\"" +SSID+"\"")))
                {
                    wifi.disconnect();
                    wifi.enableNetwork(i.networkId, true);
                    wifi.reconnect();
                }
            }
            showToast("Wifi_connected:"+getWifiName(ctx),ctx);
            // Returns false only when getWifiName falls back to "None". It checks right after
            // reconnect, so the connection may not be finished yet.
            return getWifiName(ctx) != "None";

    }

    static public void Dialog_showKB(android.app.AlertDialog d) {
        // The keyboard then opens whenever the dialog's window gains focus.
        d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
