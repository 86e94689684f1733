/*
 * Runs the main screen. onCreate first applies the language saved in the "locale" preferences to
 * the resources, then inflates the bound layout, attaches a new Adatok and gives it a Context.
 * After that it sets hints, colours and listeners, and restores or seeds the inputs. Choosing a
 * language writes the preference and recreates the activity, so onCreate applies it again. The
 * options menu offers the two languages, an animated walkthrough and an about dialog.
 */
package com.prilatec.hegamp;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prilatec.fjutilities.utiliy;
import com.prilatec.hegamp.databinding.ActivityMainBinding;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    TextInputLayout elk;
    TextInputLayout vst;
    private static Locale mylocale;
    /**
     * Static and assigned in onCreate; setLanguage_local depends on onCreate having run first.
     */
    private static SharedPreferences settings;
    ActivityMainBinding binding;

    /**
     * Handles both language buttons; any other id does nothing.
     */
    public View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_angol:
                    setLanguage_local("en");
                    break;
                case R.id.btn_magyar:
                    setLanguage_local("hu");
                    break;
            }

        }
    };


    protected void setLanguage_local(String lang) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("language", lang);
        // commit writes synchronously, so the new language is stored before recreate runs
        // onCreate, which reads it.
        editor.commit();
        recreate();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView so that the inflated layout and every string read later use
        // the chosen locale; Hungarian is the default.
        settings = getBaseContext().getSharedPreferences("locale", MODE_PRIVATE);
        mylocale = new Locale(settings.getString("language", "hu"));
        Resources resources = getBaseContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = mylocale;
        resources.updateConfiguration(configuration, displayMetrics);



        // setContext must come before any input is set below, because the Adatok getters format
        // text from string resources.
        Adatok adatok = new Adatok();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setAdatok(adatok);
        adatok.setContext(getBaseContext());

        Resources r1 = getBaseContext().getResources();
        setTitle(r1.getString(R.string.app_name));
        // Hints and helper texts are read here, after the locale update.
        binding.elektrodaTipl.setHint(r1.getString(R.string.elektroda_atmero));
        binding.elektrodaTipl.setHelperText(r1.getString(R.string.elektroda_helper));
        binding.vastagsagTipl.setHint(r1.getString(R.string.anyag_vastagsag));
        binding.vastagsagTipl.setHelperText(r1.getString(R.string.vastagsag_helper));
        setTitle(r1.getString(R.string.app_name));
        getSupportActionBar().setSubtitle(r1.getString(R.string.app_name_2));

        // The in-layout language buttons are hidden, so the menu is the visible way to switch.
        binding.langButtons.setVisibility(View.GONE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        binding.btnMagyar.setOnClickListener(click);
        binding.btnAngol.setOnClickListener(click);

        utiliy.keret_es_alapszin(binding.elektrodaIn, r1.getColor(R.color.colorInput), r1.getColor(R.color.colorRed));
        utiliy.keret_es_alapszin(binding.vastagsagIn, r1.getColor(R.color.colorInput), r1.getColor(R.color.colorRed ));
        utiliy.keret_es_alapszin(binding.resElektroda, r1.getColor(R.color.colorResult1),r1.getColor(R.color.colorGreen));
        utiliy.keret_es_alapszin(binding.resVastagsag, r1.getColor(R.color.colorResult1),r1.getColor(R.color.colorGreen));
        utiliy.keret_es_alapszin(binding.calcGyokm, r1.getColor(R.color.colorResult2),r1.getColor(R.color.colorBlue));
        utiliy.keret_es_alapszin(binding.calcElekr, r1.getColor(R.color.colorResult2),r1.getColor(R.color.colorBlue));
        utiliy.keret_es_alapszin(binding.calcJavE, r1.getColor(R.color.light_khaki),r1.getColor(R.color.colorBlue));

        // Thickness is restored first because setInp_thickness overwrites the electrode with a
        // table suggestion; the saved electrode is applied after it.
        if (savedInstanceState != null) {
            adatok.setInp_thickness(Float.parseFloat(savedInstanceState.getString("vastagsag")));
            adatok.setInp_electrode(Float.parseFloat(savedInstanceState.getString("elektroda")));
        }
        else adatok.setInp_thickness(5f);
        binding.vastagsagIn.requestFocus();
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        // Stores the model's values, which keep the last number while a field is empty.
        outState.putString("vastagsag", String.valueOf(binding.getAdatok().getInp_thickness()));
        outState.putString("elektroda", String.valueOf(binding.getAdatok().getInp_electrode()));
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_file, menu);
        return true;
    }

    /**
     * Fades from 20% to full opacity. REVERSE with kepkocka repeats gives kepkocka+1 passes of
     * kep_ido ms each, capped at 3000 ms by restrictDuration; calc_animate's 6 and 150 make 7
     * passes, 1050 ms.
     */
    private void blink(View v, int kepkocka, int kep_ido, int startTime){
        Animation anim = new AlphaAnimation(0.2f, 1.0f);
        anim.setStartTime(startTime);
        anim.setStartOffset(0);
        anim.setDuration(kep_ido);
        anim.setRepeatCount(kepkocka);
        anim.setRepeatMode(Animation.REVERSE);
        anim.restrictDuration(3000);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        v.startAnimation(anim);
    }

    @Override
     public boolean onOptionsItemSelected(MenuItem item){

        // Every handled item returns true. For other items super is called, but its result is
        // discarded and false is returned.
        switch (item.getItemId()){

            case R.id.magyar_zaszlo:
                setLanguage_local("hu");
                return true;
            case R.id.angol_zaszlo:
                setLanguage_local("en");
                return true;
            case R.id.id_animacio:
                calc_animate();
                return true;
            case R.id.id_about:

                // A single neutral OK button only dismisses the dialog.
                AlertDialog ad = new AlertDialog.Builder(this).create();
                ad.setTitle(R.string.about);
                Resources r1 = getBaseContext().getResources();
                ad.setMessage(r1.getString(R.string.keszitette_szoveg));
                ad.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                ad.show();
                return true;

            default:
                super.onOptionsItemSelected(item);

        }
        return false;
    }

    /**
     * A demonstration sequence, timed by start delays. The thickness input blinks first. From 2500
     * ms the result text and the electrode input bounce in from 100 px, 4 passes of 300 ms each.
     * Later the result view is moved into the electrode field's slot and then moved back. Finally
     * the suggestion box flashes.
     */
    private void calc_animate(){
        int blink_cnt = 6, blink_anim_time = 150, blink_start_time = 1000;
        blink(binding.vastagsagIn, blink_cnt, blink_anim_time, blink_start_time);

        final TextView btv = findViewById(R.id.calc_elekr); //Elektróda mérete
        Intent in = getIntent();
        int x = in.getIntExtra("x", 0);
        int[] pos = new int[2];
        btv.getLocationOnScreen(pos);
        int x_orig = pos[0];
        int y_pos = binding.calcElekr.getLeft();

        ObjectAnimator ba2 = ObjectAnimator.ofFloat(binding.calcElekr, "translationY", 100f, 0f);
        ba2.setStartDelay(2500);
        ba2.setDuration(300);
        ba2.setRepeatCount(3);
        ba2.setInterpolator(new BounceInterpolator());
        ba2.start();

        ObjectAnimator ba3 = ObjectAnimator.ofFloat(binding.elektrodaIn, "translationX", 100f, 0f);
        ba3.setStartDelay(2500);
        ba3.setDuration(300);
        ba3.setRepeatCount(3);
        ba3.setInterpolator(new BounceInterpolator());
        ba3.start();

        // Captured before any view is removed, so btv is inserted at the electrode input's former
        // position.
        int index = binding.elektrodaTipl.indexOfChild(binding.elektrodaIn);
        btv.animate()
                .translationX(0).setDuration(2000).setStartDelay(3500).setInterpolator(new BounceInterpolator())
                .withStartAction(new Runnable() {
                @Override
                public void run() {
                    // The start action turns the text red, takes the electrode input out of its
                    // layout and places btv there in its place.
                    btv.setTextColor(Color.parseColor("#FFFF0000"));
                    btv.invalidate();
                    binding.elektrodaTipl.removeView(binding.elektrodaIn);
                    binding.resultGyokm.removeView(btv);
                    binding.elektrodaTipl.addView(btv, index);
                }
        });
        btv.animate()
                .alpha(1).setStartDelay(4000).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The end action moves btv back into resultGyokm with black text and zero offset.
                btv.setTranslationX(0);
                btv.setTranslationY(0);
                binding.elektrodaTipl.removeView(btv);
                binding.resultGyokm.addView(btv);
                btv.setTextColor(Color.BLACK);
                btv.setTranslationX(0);
                btv.setTranslationY(0);
            }
        });

        // A javasolt értékek mezőjének villogtatása.
        ValueAnimator amp_anim = ObjectAnimator.ofFloat(binding.calcJavE, "alpha", 0.1f, 1.0f);
        amp_anim.setDuration(500);
        amp_anim.setStartDelay(6500);
        amp_anim.setRepeatCount(3);
        amp_anim.start();

    }

}
