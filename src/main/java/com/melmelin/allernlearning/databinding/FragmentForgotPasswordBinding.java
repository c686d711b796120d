/*
 * Wraps the forgot-password layout's mobile number edit text, back icon and update button for
 * typed access. Every static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_forgot_password. The library then creates the concrete subclass,
 * which passes the three views to the protected constructor. The overloads without a component
 * simply fill in DataBindingUtil.getDefaultComponent().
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
import com.melmelin.allernlearning.utils.IconTextView;

/**
 * Typed holder for R.layout.fragment_forgot_password, the forgot-password screen. Every field is set once in
 * the constructor and never null.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AllernRegularEdittext inputMobileNo;

  @NonNull
  public final IconTextView tvBack;

  @NonNull
  public final AllernBoldButton updatePasswordButton;

  /**
   * _localFieldCount is handed to the base class as the number of observed fields, and the views
   * are stored without checks.
   */
  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AllernRegularEdittext inputMobileNo, IconTextView tvBack, AllernBoldButton updatePasswordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputMobileNo = inputMobileNo;
    this.tvBack = tvBack;
    this.updatePasswordButton = updatePasswordButton;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the tree is returned detached and its root's layout_
    // attributes are not applied.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    // Works on a tree that is already inflated, such as one from setContentView, and creates no
    // new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id, so the cast holds only for the
    // root of a fragment_forgot_password tree.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
