/*
 * Keeps app-wide settings in static fields and mirrors them to the private SharedPreferences file
 * "LyReakcio". Activity_preload reads the saved language, applies it as the resource locale and
 * then calls getCommon to load the remaining fields. setCommon writes the static fields back, and
 * setLanguage stores a new language and recreates the activity so the next preload picks it up.
 * Each method reassigns settings before using it.
 */
package com.prilatec.fjutilities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.EditText;

import java.util.Locale;

/**
 * Az alkalmazás tárgbeli globális változóit tartalmazza itt
 */
public class CommonStorage {

    public static Integer[] IP = new Integer[4];
    public static Integer ServerPort=0;
    public static String  Sportolo="";
    public static String  Sportag=""; //CS50-o

    public static String SSID = "";
    public static String Passw = "";
    public static String ServerIp = "";
    public static String Language = "hu";
    public static String subtitle = "qqq";

    public static int Sp_id=0;
    public static int Sp_szulev=0;
    public static String Sp_neme="";

    private EditText ssid;
    private EditText passw;
    private EditText serverport;
    private EditText ip1;
    private EditText ip2;
    private EditText ip3;
    private EditText ip4;

    public static Locale mylocale;

    static  public boolean LangChanged = false;
    public static SharedPreferences settings;

    private CommonStorage(){
    }

/**
 * Minden aktivity elején meg kell hívni
 * */
static public void Activity_preload(final Activity fa) {

    settings = fa.getApplicationContext().getSharedPreferences("LyReakcio", Context.MODE_PRIVATE);
    Language = settings.getString("language", "hu");
    mylocale=new Locale(settings.getString("language", "hu"));
    Resources res = fa.getResources();
    DisplayMetrics dm = res.getDisplayMetrics();
    Configuration conf = res.getConfiguration();
    // The locale is set on the activity's resources before getCommon runs, so text looked up after
    // this call uses the stored language.
    conf.locale = mylocale;
    res.updateConfiguration(conf, dm);
    getCommon(fa);
}

    static public void setLanguage(final String lang, final Activity fa) {
        settings = fa.getApplicationContext().getSharedPreferences("LyReakcio", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The old value is read before the put so the two can be compared. It is null when no
        // language was ever saved, so the first call always sets LangChanged to true.
        String pre = settings.getString("language", null);
        editor.putString("language",lang);
        Language = lang;
        // commit writes synchronously, so the value is stored before recreate starts the new
        // activity instance.
        editor.commit();
        LangChanged = !lang.equals(pre);
        fa.recreate();
   }

static public void getCommon(final Activity fa) {
    settings = fa.getApplicationContext().
            getSharedPreferences("LyReakcio", Context.MODE_PRIVATE);
    SSID = settings.getString("SSID", "Nincs");
    Passw = settings.getString("Password", "PswNincs");
    ServerIp = settings.getString("ServerIP", "192.168.100.1");
    ServerPort = settings.getInt("ServerPort", 5000);
    // getInt and getString throw ClassCastException when a key holds another type. Fields read
    // before the failing key keep their new values, and subtitle becomes " ".
    try {
        Sp_id = settings.getInt("Sp_id",0);
        Sportolo = settings.getString("Sportolo", "");
        Sp_szulev = settings.getInt("Sp_szulev",0);
        Sp_neme = settings.getString("Sp_neme", "");
        Sportag = settings.getString("Sportag", "");
        // For example, Sportolo "X", Sp_szulev 2001 and Sportag "Y" give "X (2001) Y". With
        // nothing stored it is " (0) ".
        subtitle = Sportolo + " ("+Sp_szulev +") "+Sportag;
    }
    catch (Exception e) {
        subtitle=" ";
    }
}

    static public void setCommon(final Activity fa) {
        settings = fa.getApplicationContext().
                getSharedPreferences("LyReakcio", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("SSID", SSID);
        editor.putString("Password", Passw);
        editor.putString("ServerIP", ServerIp);
        editor.putInt("ServerPort", ServerPort);
    try {
        editor.putString("Sportag", Sportag);
        editor.putString("Sportolo", Sportolo);
        editor.putInt("Sp_id", Sp_id);
        editor.putInt("Sp_szulev", Sp_szulev);
        editor.putString("Sp_neme",Sp_neme);
    }catch (Exception e) {
    }
    // All puts are applied together in one synchronous write.
    editor.commit();
    }
/** vege osztály*/
}
