/*
 * Holds the five named views of the sign-in layout and offers static factories that create a
 * binding for it. The inflate overloads without a component fetch DataBindingUtil's default one
 * and delegate to the overloads that take it, which call inflateInternal with
 * R.layout.fragment_login. bind does the same for a view that is already inflated and casts the
 * result to this type.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.AllernBoldButton;
import com.melmelin.allernlearning.utils.AllernRegularEdittext;
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

/**
 * Typed holder for R.layout.fragment_login, the sign-in screen. Every field is set once in
 * the constructor and never null.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final AllernBoldButton btnLogin;

  @NonNull
  public final AllernRegularEdittext edtMobileNo;

  @NonNull
  public final AllernRegularEdittext edtPassword;

  @NonNull
  public final RobotoSlabRegularTextview tvForgotPassword;

  @NonNull
  public final RobotoSlabRegularTextview tvRegister;

  /**
   * The subclass passes in the views it resolved by id, and _localFieldCount goes unchanged to
   * ViewDataBinding; FragmentLoginBindingImpl passes 0.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AllernBoldButton btnLogin, AllernRegularEdittext edtMobileNo, AllernRegularEdittext edtPassword, RobotoSlabRegularTextview tvForgotPassword, RobotoSlabRegularTextview tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.edtMobileNo = edtMobileNo;
    this.edtPassword = edtPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters, as LayoutInflater defines.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // The default component is null unless the app has set one through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when the view is the root of an inflated fragment_login
    // layout.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
