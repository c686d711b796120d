/*
 * Holds the sixteen named views of the registration layout and offers static factories for it.
 * Among those views are several text fields, a country-code spinner, a text-input layout and
 * several containers. The constructor assigns every final field once from views a subclass has
 * already resolved. Component-free inflate and bind overloads fetch DataBindingUtil's default
 * component and delegate to the overloads that take one, which use R.layout.fragment_register and
 * cast the result to this type.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.AllernBoldButton;
import com.melmelin.allernlearning.utils.AllernRegularEdittext;
import com.melmelin.allernlearning.utils.AllernRegularTextInputLayout;
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

/**
 * Typed holder for R.layout.fragment_register, the registration screen. Every field is set once in
 * the constructor and never null.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AllernBoldButton btnsubmit;

  @NonNull
  public final AllernRegularEdittext edtFullname;

  @NonNull
  public final AllernRegularEdittext edtMobileNo;

  @NonNull
  public final AllernRegularEdittext edtPassword;

  /**
   * et1 to et4 are four separate AllernRegularEdittext fields, so code that handles them all must
   * name each one.
   */
  @NonNull
  public final AllernRegularEdittext et1;

  @NonNull
  public final AllernRegularEdittext et2;

  @NonNull
  public final AllernRegularEdittext et3;

  @NonNull
  public final AllernRegularEdittext et4;

  @NonNull
  public final LinearLayout llCountrycode;

  @NonNull
  public final LinearLayout otpContainer;

  @NonNull
  public final AllernRegularTextInputLayout otplayout;

  @NonNull
  public final LinearLayout resendOtpContainer;

  /**
   * The selection is read through the AppCompatSpinner API, e.g. getSelectedItemPosition.
   */
  @NonNull
  public final AppCompatSpinner spnCountrycode;

  @NonNull
  public final RobotoSlabRegularTextview tvResend;

  @NonNull
  public final RobotoSlabRegularTextview tvTimer;

  @NonNull
  public final RobotoSlabRegularTextview txtTerms;

  /**
   * The parameters are ordered by field name, not by layout position. A subclass that passed views
   * out of order would put the wrong widget into a field of the same type, for example by swapping
   * et1 and et2.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AllernBoldButton btnsubmit, AllernRegularEdittext edtFullname, AllernRegularEdittext edtMobileNo, AllernRegularEdittext edtPassword, AllernRegularEdittext et1, AllernRegularEdittext et2, AllernRegularEdittext et3, AllernRegularEdittext et4, LinearLayout llCountrycode, LinearLayout otpContainer, AllernRegularTextInputLayout otplayout, LinearLayout resendOtpContainer, AppCompatSpinner spnCountrycode, RobotoSlabRegularTextview tvResend, RobotoSlabRegularTextview tvTimer, RobotoSlabRegularTextview txtTerms) {
    // _localFieldCount goes straight to ViewDataBinding, and FragmentRegisterBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnsubmit = btnsubmit;
    this.edtFullname = edtFullname;
    this.edtMobileNo = edtMobileNo;
    this.edtPassword = edtPassword;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.llCountrycode = llCountrycode;
    this.otpContainer = otpContainer;
    this.otplayout = otplayout;
    this.resendOtpContainer = resendOtpContainer;
    this.spnCountrycode = spnCountrycode;
    this.tvResend = tvResend;
    this.tvTimer = tvTimer;
    this.txtTerms = txtTerms;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root; with false, root is used only for
    // layout parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  public static FragmentRegisterBinding bind(@NonNull View view) {
    // The default component is null unless the app has set one through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated fragment_register layout.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
