package com.prilatec.hegamp;

import android.text.TextUtils;

import androidx.databinding.InverseMethod;

/*
Kétirányú adatkötés konverziója szöveg és Float között.
 */

public class DataConvert {

    // Üres szövegre null, egyébként a tizedesvesszőt pontra cserélve alakít Float-tá.
    @InverseMethod("convertFloatToString")
    public static Float convertStringToFloat (String str){
        if (TextUtils.isEmpty(str)) return null;
        str = str.trim().replaceAll(",", ".");
        // Non-numeric text such as "-" or "1.2.3" gives null, like empty text; "2,5" becomes 2.5.
        try { return Float.valueOf(str); } catch (NumberFormatException e) { return null; }
    }

    public static String convertFloatToString(Float a){
        // Produces text such as "5.0" for 5.
        return Float.toString(a);
    }

}
