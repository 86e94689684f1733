/*
 * Holds typed references to the views of the activity_main layout, plus the Adatok object that the
 * layout reads from and writes to. Callers get an instance through inflate, which inflates the
 * layout, or through bind, which wraps an already inflated root; both pass R.layout.activity_main
 * to the ViewDataBinding base. A concrete subclass supplies setAdatok, which stores the object in
 * mAdatok for getAdatok to return. The overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.prilatec.hegamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilatec.hegamp.Adatok;
import com.prilatec.hegamp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAngol;

  @NonNull
  public final Button btnMagyar;

  @NonNull
  public final MaterialTextView calcElekr;

  @NonNull
  public final MaterialTextView calcGyokm;

  @NonNull
  public final MaterialTextView calcJavE;

  @NonNull
  public final EditText elektrodaIn;

  @NonNull
  public final TextInputLayout elektrodaTipl;

  @NonNull
  public final LinearLayout inputFields;

  @NonNull
  public final LinearLayout langButtons;

  @NonNull
  public final MaterialTextView resElektroda;

  @NonNull
  public final MaterialTextView resVastagsag;

  @NonNull
  public final LinearLayout resultAmper;

  @NonNull
  public final LinearLayout resultGyokm;

  @NonNull
  public final LinearLayout resultJav;

  @NonNull
  public final TextInputEditText vastagsagIn;

  @NonNull
  public final TextInputLayout vastagsagTipl;

  @Bindable
  protected Adatok mAdatok;

  /**
   * _localFieldCount sets how many observable slots the base tracks for this binding; the view
   * arguments are stored exactly as the caller passes them.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAngol, Button btnMagyar, MaterialTextView calcElekr, MaterialTextView calcGyokm,
      MaterialTextView calcJavE, EditText elektrodaIn, TextInputLayout elektrodaTipl,
      LinearLayout inputFields, LinearLayout langButtons, MaterialTextView resElektroda,
      MaterialTextView resVastagsag, LinearLayout resultAmper, LinearLayout resultGyokm,
      LinearLayout resultJav, TextInputEditText vastagsagIn, TextInputLayout vastagsagTipl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAngol = btnAngol;
    this.btnMagyar = btnMagyar;
    this.calcElekr = calcElekr;
    this.calcGyokm = calcGyokm;
    this.calcJavE = calcJavE;
    this.elektrodaIn = elektrodaIn;
    this.elektrodaTipl = elektrodaTipl;
    this.inputFields = inputFields;
    this.langButtons = langButtons;
    this.resElektroda = resElektroda;
    this.resVastagsag = resVastagsag;
    this.resultAmper = resultAmper;
    this.resultGyokm = resultGyokm;
    this.resultJav = resultJav;
    this.vastagsagIn = vastagsagIn;
    this.vastagsagTipl = vastagsagTipl;
  }

  /**
   * The implementation registers for change notifications on the given object, stores it, and
   * schedules a rebind; passing null is allowed.
   */
  public abstract void setAdatok(@Nullable Adatok adatok);

  @Nullable
  public Adatok getAdatok() {
    return mAdatok;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the result matches the deprecated overload called
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: the layout is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so any layout parameters that depend on a parent
    // are not applied.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_main hierarchy, since the base binds it
    // using that layout id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
