/*
 * Holds the two inputs of the main screen, material thickness and electrode diameter, and exposes
 * the values derived from them as bindable properties. Setting the thickness notifies its
 * dependents and then replaces the electrode with a table suggestion from anyag_jav_diam. Setting
 * the electrode notifies only the electrode results. vtg_changed records which input changed last,
 * and getJav_electrode uses it to order its output. Current ranges come from e_amper and are
 * rounded to multiples of 5 by otre. Text comes from a static Context, so setContext must run
 * before any getter that reads string resources.
 */
package com.prilatec.hegamp;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

public class Adatok extends BaseObservable {

    /**
     * Null until first set. Besides its setter, inp_electrode is also written by setInp_thickness
     * and by anyag_jav_thk.
     */
    private Float inp_electrode;
    private Float inp_thickness;
    /**
     * Last accepted values, compared with equals to skip repeated notifications. Because they
     * start at 0, a first input of 0 counts as unchanged.
     */
    private Float old_electrode = 0f;
    private Float old_thickness = 0f;

    /**
     * True after a thickness change and false after an electrode change; getJav_electrode uses it
     * to choose which line comes first and is coloured red.
     */
    private boolean vtg_changed = false; // Vastagság változott.

    /**
     * These holders are static, so every Adatok instance shares them; each getter overwrites the
     * value and returns the same holder.
     */
    private static ObservableField<String> res_electrode_amper = new ObservableField<>();
    private static ObservableField<String> calc_gyokmeret = new ObservableField<>();
    private static ObservableField<String> res_thickness_amper = new ObservableField<>();
    private static ObservableField<String> calc_electrode = new ObservableField<>();
    private static ObservableField<String> jav_thickness = new ObservableField<>();
    private static ObservableField<String> jav_electrode = new ObservableField<>();
    /**
     * Static and set through setContext; every getString call in the getters depends on it.
     */
    private static Context context;


    // Kerekítés a legközelebbi 5-tel osztható egészre.
    public static float otre(Float value2){
        // Example: 12.6 rounds to 13, and remainder 3 > 2 gives 10 + 5 = 15; for 12 the remainder
        // 2 gives 10.
        int value3 = Math.round(value2);
        int v = value3 % 5;
        value3 = value3 - v;
        if(v > 2){
            value3 += 5;
        }
        return value3;
    }

    private Float anyag_jav_diam(Float thickness){
        Float result = .0f;
        // Outside 1..19 the result is 0. The bounds also guarantee i >= 1 when the loop matches,
        // because the first row starts at 1 and the last at 20.
        if ((thickness < 1) ||(thickness > 19)){
            return  result;
        }
        // Column 0 is compared with the thickness; column 1 or 2 of the previous row is returned.
        Float[][] gcz = {
                {1f, 1.6f, 2f},
                {2f, 2f, 2.5f},
                {4f, 2.5f, 3.2f},
                {5f, 3.2f, 3.2f},
                {8f, 4f, 4f},
                {10f, 4f, 5f},
                {15f, 5f, 6f},
                {20f, .0f, .0f}
        };


        for(int i = 0; i < gcz.length; i++){
            // Example for 3.0: row 4 is the first above, rn = 2, ld = 1, ratio 0.5 picks column 1
            // → 2. For 3.5 the ratio is 0.75 → 2.5.
            if (gcz[i][0] > thickness){
                Float rn = gcz[i][0]  - gcz[i-1][0];
                Float ld = thickness - gcz[i-1][0];
                // Exactly halfway still takes the smaller column 1.
                int i1 = (ld/rn > 0.5)? 2 : 1;
                result = gcz[i-1][i1];
                break;
            }
        }

        return result;
    }

    /*
    Eloszátlás lineáris interpolációhoz.
     */
    Float lin_int(Float y1, Float y2, Float x){
        // Example: y1 = 2, y2 = 4, x = 3 gives 0.5. Equal y1 and y2 give Infinity or NaN, because
        // float division does not throw.
        return (x-y1)/(y2-y1);
    }

    private String anyag_jav_thk(Float aa){
        Float vst = inp_thickness;
        Float aljam  = 0f;
        Float felam = 0f;
        Float fr_szor = 0f;

        Float eln = 0f; // Elektroda naratható átmérő max.
        // Only diameters from 1.6 to 5 are calculated.
        if (aa < 1.6){return " ---- ";}
        if (aa > 5 ){return " ---- ";}

      // The cascade snaps down to the nearest listed diameter not above aa, e.g. 3.0 → 2.5, while
      // 5 stays 5.
      if (aa >= 5){eln = 5f;}
      if (aa <  5){eln =  4f; }
      if (aa <  4){eln = 3.2f;}
      if (aa <  3.2){eln = 2.5f;}
      if (aa <  2.5){eln = 2f;}
      if (aa <  2){eln = 1.6f;}

      // Stores the snapped diameter without a notification; getJav_electrode prints this field
      // after the call.
      inp_electrode = eln;

        String eredm ="Hiba";
       Float also = e_amper.getAlso(eln);
       Float felso = e_amper.getFelso(eln);
      // Same 2*(d-1) formula as getCalc_gyokmeret, e.g. 2.5 → 3.0.
      Float eln_9 = 2*(eln - 1f);
       // A thinner plate scales the upper current toward the lower one; otherwise the printed base
       // is capped at eln_9. Example: eln 2.5 gives 65–75 A, and thickness 2 gives 65 + (2/3)·10 ≈
       // 71.7, printed as otre → 70.
       if (eln_9 > inp_thickness){
           fr_szor = (vst/eln_9);
           felso = also + fr_szor*(felso-also);
       } else {
          vst = eln_9;
       }

       eredm = String.format(context.getString(R.string.calculated_base) + "\n", vst);
      eredm += String.format(context.getString(R.string.calculated_amps) + "\n", otre(felso));

      // Each share is rounded by otre; continuing the example, 0.8·71.7 ≈ 57.3 → 55, 0.87 → 60,
      // 0.95 → 70.
      Float f80p = 0.8f * felso;
      eredm += String.format(context.getString(R.string.fugg) + "\n", otre(f80p));
      Float f87p = felso * 0.87f;
      Float f95p = felso * 0.95f;
      eredm += String.format(context.getString(R.string.fejfelett), otre(f87p), otre(f95p));
      return eredm;
    }

    // Tizedesvesszőt pontra cseréli.
    private String vesszotopont(String s){
        // Locale formatting can produce decimal commas; this turns them into points.
        return s.replaceAll(",", ".");
    }

    @Bindable
    public SpannableStringBuilder getJav_electrode() {

        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        try {
            // v2 is read before anyag_jav_thk overwrites inp_electrode, so the electrode line,
            // which reads the field afterwards, shows the snapped diameter.
            Float v1 = inp_thickness;
            Float v2 = inp_electrode;
            String eredm = "";
            String output1 = "";
            String output2 = "";
            if (vtg_changed) {
                eredm = vesszotopont(anyag_jav_thk(v2));
                output1 = vesszotopont(String.format(context.getResources().getString(R.string.anyag_vastagsag) + ": %3.1f \n", v1));
                ssb.clearSpans();
                ssb.append(output1);
                // The span ends at length - 1, so the trailing newline is left uncoloured.
                ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, output1.length() - 1, 0);
                ssb.append(vesszotopont(String.format(context.getResources().getString(R.string.elektroda_atmero) + ": %3.1f \n", inp_electrode)));
                ssb.append(eredm);
                return ssb;
            } else {
                eredm = vesszotopont(anyag_jav_thk(v2));
                output2 = vesszotopont(String.format(context.getResources().getString(R.string.elektroda_atmero) + ": %3.1f \n", inp_electrode));
                ssb.clearSpans();
                ssb.append(output2);
                ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, output2.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.append(vesszotopont(String.format(context.getResources().getString(R.string.anyag_vastagsag) + ": %3.1f \n", v1)));
                ssb.append(eredm);
                return ssb;
            }
        }catch (NumberFormatException | ArithmeticException e){
            ssb.append(" !!! ");
            return ssb;
        }
    }

    public void setContext(Context ctx){
        context = ctx;
    }

    @Bindable
    public Float getInp_electrode() {
        return inp_electrode;
    }

    public void setInp_electrode(Float inp_electrode) {
        this.inp_electrode = inp_electrode;
        // The value is stored before the equality check, so the field updates even when
        // notifications are skipped.
        if (inp_electrode.equals(old_electrode)) return;
        old_electrode = inp_electrode;
        // An electrode edit makes the electrode line lead in getJav_electrode.
        vtg_changed = false;
        notifyPropertyChanged(BR.res_electrode_amper);
        notifyPropertyChanged(BR.calc_gyokmeret);
        notifyPropertyChanged(BR.jav_electrode);
    }

    @Bindable
    public ObservableField<String> getRes_electrode_amper() {
        try {
            Float a2 = getInp_electrode();
            // Example: 3.2 falls in the 30/40 band, giving 96 → 95 and 128 → 130, shown as "  95 -
            // 130 A".
            String align = String.format("%4.0f -%4.0f A", e_amper.getAlso(a2), e_amper.getFelso(a2));
            res_electrode_amper.set(align);
        }catch (Exception e){
            res_electrode_amper.set("0");
        }
        return res_electrode_amper;
    }

    @Bindable
    public ObservableField<String> getCalc_gyokmeret() {
        Float elk = getInp_electrode();
        // Example: diameter 3.2 gives 2·2.2 = 4.4, and that value is what gets printed.
        Float gy9 = 2*(elk -1);
        Float gym = Math.min(elk, gy9)/25.4f*1000;
        String s = context.getResources().getString(R.string.max_gyok) +": %4.1f mm";
        calc_gyokmeret.set(String.format(s, gy9));
        return calc_gyokmeret;
    }

    /**
     * as and fs are static and shared, so each getter recomputes them before reading.
     */
    public static class e_amper{
        private static Float as;
        private static Float fs;

        /**
         * Above 5 no band matches, so as and fs stay null and the getters throw; callers show "0".
         */
        private static void setValues(Float vs){
            as = null; fs = null;
            // Bands multiply the diameter by lower/upper factors: below 2 by 20/25, up to 2.5 by
            // 25/30, up to 3.2 by 30/40, up to 4 by 40/45, up to 5 by 45/50.
            if (vs < 2) {as = vs * 20; fs = vs * 25f;}
            if((vs >= 2) && (vs <=2.5f)){as=vs*25f; fs = vs * 30f;}
            if((vs > 2.5f) && (vs <= 3.2f)){as=vs*30f; fs = vs * 40f;}
            if((vs > 3.2f) && (vs <=4f)){as=vs*40f; fs = vs * 45f;}
            if((vs > 4f) && (vs <= 5f)){as=vs*45f; fs = vs * 50f;}
        }

        public static Float getAlso(Float vs){
            //Automatikusan beállítoja a privát értékeket.
            setValues(vs);
            return otre(as);
        }

        public static Float getFelso(Float vs){
            setValues(vs);
            return otre(fs);
        }
    }

    @Bindable
    public Float getInp_thickness() {
        return inp_thickness;
    }

    // +Szamitás és értékadás.
    public void setInp_thickness(Float inp_thickness) {
        this.inp_thickness = inp_thickness;
        // Repeating the same thickness clears the flag, so the electrode line then leads.
        vtg_changed = !inp_thickness.equals(old_thickness);
        if (!vtg_changed) return;
        old_thickness = inp_thickness;
        notifyPropertyChanged(BR.res_thickness_amper);
        notifyPropertyChanged(BR.calc_electrode);
        notifyPropertyChanged(BR.jav_electrode);
        // Runs after the notifications and is then announced separately; for example thickness 5
        // gives 3.2.
        inp_electrode = anyag_jav_diam(inp_thickness);
        notifyPropertyChanged(BR.inp_electrode);
    }

    @Bindable
    public ObservableField<String> getRes_thickness_amper(){
        // Hiba esetén "0" kerül kiírásra.
        try {
            // The thickness itself is passed to e_amper as a diameter, so thicknesses above 5 show
            // "0"; 5 gives "225 - 250 A".
            Float if1 = inp_thickness.floatValue();
            Float f1 = e_amper.getAlso(if1);
            Float f2 = e_amper.getFelso(if1);
            res_thickness_amper.set(String.format("%4.0f - %4.0f A", f1, f2));
        }catch (Exception e){
            res_thickness_amper.set("0" );
        }
        return res_thickness_amper;
    }

    @Bindable
    public ObservableField<String> getCalc_electrode() {
        Float d1 = inp_thickness.floatValue();
        Float t1 = (1 + 0.5f*d1);
        // Example: 5 → 3.2 mm; thicknesses outside 1..19 show 0.0.
        Float t2 = anyag_jav_diam(d1);
        String s = context.getResources().getString(R.string.javasolt_elektroda) +": %4.1f mm";
        calc_electrode.set(String.format(s, t2));
        return calc_electrode;
    }

    @Bindable
    public String getJav_thickness() {
        // Returns fixed dashes; nothing is calculated.
        return "-----";
    }

}
