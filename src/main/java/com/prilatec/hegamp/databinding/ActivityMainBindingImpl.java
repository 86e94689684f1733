/*
 * Keeps the activity_main views in step with an Adatok object in both directions. When Adatok or
 * one of its four ObservableField<String> members reports a change, onFieldChange sets bits in
 * mDirtyFlags and the base schedules a rebind. executeBindings then takes a snapshot of the flags,
 * clears them, reads only the values whose bits are set and writes them to the views. Two
 * InverseBindingListeners, installed as text watchers on the first pass, send edits from
 * elektrodaIn and vastagsagIn back to Adatok's Float inputs. mDirtyFlags is shared between these
 * paths and is only touched inside synchronized(this).
 */
package com.prilatec.hegamp.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilatec.hegamp.BR;
import com.prilatec.hegamp.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are needed but bound to no
        // expression. They use indices 8 to 16; the bound views fill 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lang_buttons, 8);
        sViewsWithIds.put(R.id.btn_angol, 9);
        sViewsWithIds.put(R.id.btn_magyar, 10);
        sViewsWithIds.put(R.id.input_fields, 11);
        sViewsWithIds.put(R.id.elektroda_tipl, 12);
        sViewsWithIds.put(R.id.vastagsag_tipl, 13);
        sViewsWithIds.put(R.id.result_amper, 14);
        sViewsWithIds.put(R.id.result_gyokm, 15);
        sViewsWithIds.put(R.id.result_jav, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener elektrodaInandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits elektrodaIn. It reads the current text and gives it to parse
        // along with Adatok's current inp_electrode, then stores the result through
        // setInp_electrode.
        @Override
        public void onChange() {
            // Inverse of Adatok.inp_electrode
            //         is Adatok.setInp_electrode((java.lang.Float) newValue)
            java.lang.String inp_electrodeAdatokInpElectrodeJavaLangStringNull = null;
            java.lang.Float inp_electrodeAdatokGetInpElectrode = null;
            // localize variables for thread safety
            // adatok != null
            boolean adatokJavaLangObjectNull = false;
            // adatok
            com.prilatec.hegamp.Adatok adatok = mAdatok;
            // adatok.inp_electrode
            inp_electrodeAdatokInpElectrodeJavaLangStringNull = TextViewBindingAdapter.getTextString(elektrodaIn);
            // adatok != null
            adatokJavaLangObjectNull = (adatok) != (null);
            // With no Adatok set, the edit stays only in the view and nothing is written back.
            if (adatokJavaLangObjectNull) {


                inp_electrodeAdatokGetInpElectrode = adatok.getInp_electrode();
                adatok.setInp_electrode(ActivityMainBindingImpl.parse(inp_electrodeAdatokInpElectrodeJavaLangStringNull, inp_electrodeAdatokGetInpElectrode));
            }
        }
    };
    /**
     * Same round trip as the electrode listener, for vastagsagIn and inp_thickness.
     */
    private InverseBindingListener vastagsagInandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Adatok.inp_thickness
            //         is Adatok.setInp_thickness((java.lang.Float) newValue)
            java.lang.String inp_thicknessAdatokInpThicknessJavaLangStringNull = null;
            java.lang.Float inp_thicknessAdatokGetInpThickness = null;
            // localize variables for thread safety
            // adatok != null
            boolean adatokJavaLangObjectNull = false;
            // adatok
            com.prilatec.hegamp.Adatok adatok = mAdatok;
            // adatok.inp_thickness
            inp_thicknessAdatokInpThicknessJavaLangStringNull = TextViewBindingAdapter.getTextString(vastagsagIn);
            // adatok != null
            adatokJavaLangObjectNull = (adatok) != (null);
            // Without an Adatok the thickness edit is dropped in the same way.
            if (adatokJavaLangObjectNull) {


                inp_thicknessAdatokGetInpThickness = adatok.getInp_thickness();
                adatok.setInp_thickness(ActivityMainBindingImpl.parse(inp_thicknessAdatokInpThicknessJavaLangStringNull, inp_thicknessAdatokGetInpThickness));
            }
        }
    };

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 17-entry array: indices 0 to 7 come from bound
        // views, 8 to 16 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observable slots 0 to 4, which match the cases in onFieldChange. Array
        // positions are not in field order; for example calcElekr is bindings[6] and vastagsagIn
        // is bindings[2].
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            );
        // Clears the tags that mapBindings used to find the bound views, so later tag lookups do
        // not see them.
        this.calcElekr.setTag(null);
        this.calcGyokm.setTag(null);
        this.calcJavE.setTag(null);
        this.elektrodaIn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resElektroda.setTag(null);
        this.resVastagsag.setTag(null);
        this.vastagsagIn.setTag(null);
        // Ties the root view to this binding so that a later lookup from the root finds this
        // instance.
        setRootTag(root);
        // Schedules the first full pass. This pass is also the one that attaches the text
        // watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because bit 8 alone is enough: every mask in
                // executeBindings includes 0x100. For example, 0x100 & 0x181 is not zero, so
                // jav_electrode is read again as well.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports work pending whenever any dirty bit is set; there are no included bindings to ask.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.adatok is accepted, and any other id returns false. A value of the wrong type for
     * that id fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adatok == variableId) {
            setAdatok((com.prilatec.hegamp.Adatok) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdatok(@Nullable com.prilatec.hegamp.Adatok Adatok) {
        // Slot 0 listens to the Adatok object's property changes. Registering again moves the
        // listener from the previous object to the new one, or removes it for null.
        updateRegistration(0, Adatok);
        this.mAdatok = Adatok;
        synchronized(this) {
            // Bit 0 appears in every read mask, so a new Adatok refreshes every value taken from
            // it, but it does not set bit 8, so the watchers are not attached again.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know that the adatok variable changed, after the field
        // and the flag are already in place.
        notifyPropertyChanged(BR.adatok);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. Returning true tells the base that the
     * change needs a rebind; false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdatok((com.prilatec.hegamp.Adatok) object, fieldId);
            case 1 :
                return onChangeAdatokCalcElectrode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAdatokResThicknessAmper((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAdatokCalcGyokmeret((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAdatokResElectrodeAmper((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Turns each Adatok property id into its own bit so only the dependent views are refreshed.
     * For example, BR.inp_electrode sets 0x20, which meets only the 0x121 mask, so only
     * elektrodaIn is rewritten; BR._all sets 0x1 and refreshes every view.
     */
    private boolean onChangeAdatok(com.prilatec.hegamp.Adatok Adatok, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.inp_electrode) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.inp_thickness) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.res_electrode_amper) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.res_thickness_amper) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.calc_gyokmeret) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.calc_electrode) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.jav_electrode) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Property ids that no view depends on return false and cause no rebind.
        return false;
    }
    /**
     * Slots 1 to 4 react only to BR._all because an ObservableField reports a set as a
     * whole-object change. Each one sets the same bit as the matching Adatok property id.
     */
    private boolean onChangeAdatokCalcElectrode(androidx.databinding.ObservableField<java.lang.String> AdatokCalcElectrode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdatokResThicknessAmper(androidx.databinding.ObservableField<java.lang.String> AdatokResThicknessAmper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdatokCalcGyokmeret(androidx.databinding.ObservableField<java.lang.String> AdatokCalcGyokmeret, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdatokResElectrodeAmper(androidx.databinding.ObservableField<java.lang.String> AdatokResElectrodeAmper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock before doing any view work. A change that arrives
     * during the writes sets fresh bits and triggers another pass instead of being wiped out by a
     * late reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableStringBuilder adatokJavElectrode = null;
        androidx.databinding.ObservableField<java.lang.String> adatokCalcElectrode = null;
        java.lang.String adatokCalcElectrodeGet = null;
        java.lang.String adatokInpThicknessJavaLangStringNull = null;
        androidx.databinding.ObservableField<java.lang.String> adatokResThicknessAmper = null;
        java.lang.String adatokResThicknessAmperGet = null;
        androidx.databinding.ObservableField<java.lang.String> adatokCalcGyokmeret = null;
        java.lang.String adatokCalcGyokmeretGet = null;
        androidx.databinding.ObservableField<java.lang.String> adatokResElectrodeAmper = null;
        java.lang.String adatokResElectrodeAmperGet = null;
        java.lang.String adatokInpElectrodeJavaLangStringNull = null;
        com.prilatec.hegamp.Adatok adatok = mAdatok;
        int adatokInpThicknessJavaLangStringNullAdatokInpThicknessJavaLangStringLength = 0;
        int adatokInpElectrodeJavaLangStringNullAdatokInpElectrodeJavaLangStringLength = 0;

        // 0x1ff covers bits 0 to 8. When no bit is set, all locals keep their null or zero
        // defaults, and the write blocks below are skipped too because they use the same masks.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bits 0, 7 and 8: a new Adatok, a jav_electrode change, or a full
            // invalidation.
            if (((dirtyFlags & 0x181L) != 0)) {
                    // read adatok.jav_electrode
                    adatokJavElectrode = adatok != null ? adatok.getJav_electrode() : null;
            }
            // The string concatenation turns a missing Adatok or a null Float into the text
            // "null". A value of 2.5f gives "2.5", length 3, and that length later places the
            // cursor.
            if (((dirtyFlags & 0x141L) != 0)) {
                    // read "" + adatok.inp_thickness
                    adatokInpThicknessJavaLangStringNull = ("" + (adatok != null ? adatok.getInp_thickness() : null));
                    // read ("" + adatok.inp_thickness).length()
                    adatokInpThicknessJavaLangStringNullAdatokInpThicknessJavaLangStringLength = ((adatokInpThicknessJavaLangStringNull).length());
            }
            // 0x103 means Adatok, its calc_electrode field, or a full pass. The field object is
            // read again here because Adatok may now return a different ObservableField.
            if (((dirtyFlags & 0x103L) != 0)) {

                    if (adatok != null) {
                        // read adatok.calc_electrode
                        adatokCalcElectrode = adatok.getCalc_electrode();
                    }
                    // Moves slot 1's listener to the current field object, or removes it when the
                    // field is null, so that sets on a replaced field are not missed.
                    updateRegistration(1, adatokCalcElectrode);


                    if (adatokCalcElectrode != null) {
                        // read adatok.calc_electrode.get()
                        adatokCalcElectrodeGet = adatokCalcElectrode.get();
                    }
            }
            // Same pattern for res_thickness_amper on slot 2, bit 0x4.
            if (((dirtyFlags & 0x105L) != 0)) {

                    if (adatok != null) {
                        // read adatok.res_thickness_amper
                        adatokResThicknessAmper = adatok.getRes_thickness_amper();
                    }
                    updateRegistration(2, adatokResThicknessAmper);


                    if (adatokResThicknessAmper != null) {
                        // read adatok.res_thickness_amper.get()
                        adatokResThicknessAmperGet = adatokResThicknessAmper.get();
                    }
            }
            // Same pattern for calc_gyokmeret on slot 3, bit 0x8.
            if (((dirtyFlags & 0x109L) != 0)) {

                    if (adatok != null) {
                        // read adatok.calc_gyokmeret
                        adatokCalcGyokmeret = adatok.getCalc_gyokmeret();
                    }
                    updateRegistration(3, adatokCalcGyokmeret);


                    if (adatokCalcGyokmeret != null) {
                        // read adatok.calc_gyokmeret.get()
                        adatokCalcGyokmeretGet = adatokCalcGyokmeret.get();
                    }
            }
            // Same pattern for res_electrode_amper on slot 4, bit 0x10.
            if (((dirtyFlags & 0x111L) != 0)) {

                    if (adatok != null) {
                        // read adatok.res_electrode_amper
                        adatokResElectrodeAmper = adatok.getRes_electrode_amper();
                    }
                    updateRegistration(4, adatokResElectrodeAmper);


                    if (adatokResElectrodeAmper != null) {
                        // read adatok.res_electrode_amper.get()
                        adatokResElectrodeAmperGet = adatokResElectrodeAmper.get();
                    }
            }
            // Builds elektrodaIn's text the same way as the thickness text, so a null
            // inp_electrode shows as "null".
            if (((dirtyFlags & 0x121L) != 0)) {
                    // read "" + adatok.inp_electrode
                    adatokInpElectrodeJavaLangStringNull = ("" + (adatok != null ? adatok.getInp_electrode() : null));
                    // read ("" + adatok.inp_electrode).length()
                    adatokInpElectrodeJavaLangStringNullAdatokInpElectrodeJavaLangStringLength = ((adatokInpElectrodeJavaLangStringNull).length());
            }
        }
        // Each write uses the same mask as its read, so a view is only given a value that was read
        // in this pass; a null read writes null.
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calcElekr, adatokCalcElectrodeGet);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calcGyokm, adatokCalcGyokmeretGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calcJavE, adatokJavElectrode);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elektrodaIn, adatokInpElectrodeJavaLangStringNull);
            // Setting the text resets the cursor, so it is moved to the end of the new text, for
            // example position 3 for "2.5".
            this.elektrodaIn.setSelection(adatokInpElectrodeJavaLangStringNullAdatokInpElectrodeJavaLangStringLength);
        }
        // Only bit 8 reaches this block, meaning the first pass or invalidateAll. That way each
        // edit field keeps the single watcher that runs its InverseBindingListener.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.elektrodaIn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, elektrodaInandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vastagsagIn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vastagsagInandroidTextAttrChanged);
        }
        // Refreshes resElektroda from res_thickness_amper whenever Adatok or that field changes.
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resElektroda, adatokResThicknessAmperGet);
        }
        // Refreshes resVastagsag from res_electrode_amper whenever Adatok or that field changes.
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resVastagsag, adatokResElectrodeAmperGet);
        }
        // The thickness text is written back and the cursor is moved to its end, mirroring
        // elektrodaIn.
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vastagsagIn, adatokInpThicknessJavaLangStringNull);
            this.vastagsagIn.setSelection(adatokInpThicknessJavaLangStringNullAdatokInpThicknessJavaLangStringLength);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adatok
        flag 1 (0x2L): adatok.calc_electrode
        flag 2 (0x4L): adatok.res_thickness_amper
        flag 3 (0x8L): adatok.calc_gyokmeret
        flag 4 (0x10L): adatok.res_electrode_amper
        flag 5 (0x20L): adatok.inp_electrode
        flag 6 (0x40L): adatok.inp_thickness
        flag 7 (0x80L): adatok.jav_electrode
        flag 8 (0x100L): null
    flag mapping end*/
}
