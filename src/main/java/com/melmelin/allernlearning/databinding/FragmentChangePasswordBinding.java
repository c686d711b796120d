/*
 * Gives typed access to the change-password layout: a header container, a back icon, a title,
 * three password edit texts, three AllernRegularTextInputLayout fields and an update button. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_change_password. The library then creates the concrete binding, which hands
 * the views to the protected constructor. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate, so the work happens in the ones that take a
 * component.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.AllernBoldButton;
import com.melmelin.allernlearning.utils.AllernRegularEdittext;
import com.melmelin.allernlearning.utils.AllernRegularTextInputLayout;
import com.melmelin.allernlearning.utils.IconTextView;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;

/**
 * Typed holder for R.layout.fragment_change_password. It declares no variables.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final AllernRegularEdittext inputConfirmNewPassword;

  @NonNull
  public final AllernRegularTextInputLayout inputConfirmNewPasswordLayout;

  @NonNull
  public final AllernRegularEdittext inputCurrentPassword;

  @NonNull
  public final AllernRegularTextInputLayout inputCurrentPasswordLayout;

  @NonNull
  public final AllernRegularEdittext inputNewPassword;

  @NonNull
  public final AllernRegularTextInputLayout inputNewPasswordLayout;

  @NonNull
  public final IconTextView tvBack;

  @NonNull
  public final RobotoSlabBoldTextview tvTitleProfile;

  @NonNull
  public final AllernBoldButton updatePasswordButton;

  /**
   * Views arrive in field-name order, as FragmentChangePasswordBindingImpl passes them.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout headerContainer,
      AllernRegularEdittext inputConfirmNewPassword,
      AllernRegularTextInputLayout inputConfirmNewPasswordLayout,
      AllernRegularEdittext inputCurrentPassword,
      AllernRegularTextInputLayout inputCurrentPasswordLayout, AllernRegularEdittext inputNewPassword,
      AllernRegularTextInputLayout inputNewPasswordLayout, IconTextView tvBack,
      RobotoSlabBoldTextview tvTitleProfile, AllernBoldButton updatePasswordButton) {
    // _localFieldCount tells the base class how many observable fields the subclass watches. The
    // ten views are then stored exactly as passed, with no null or type check here.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.inputConfirmNewPassword = inputConfirmNewPassword;
    this.inputConfirmNewPasswordLayout = inputConfirmNewPasswordLayout;
    this.inputCurrentPassword = inputCurrentPassword;
    this.inputCurrentPasswordLayout = inputCurrentPasswordLayout;
    this.inputNewPassword = inputNewPassword;
    this.inputNewPasswordLayout = inputNewPasswordLayout;
    this.tvBack = tvBack;
    this.tvTitleProfile = tvTitleProfile;
    this.updatePasswordButton = updatePasswordButton;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last registered,
    // otherwise null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params, which suits a fragment's onCreateView, where the fragment manager attaches
    // the view itself.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the tree comes back detached, so the root's layout_
    // attributes produce no layout params.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    // Binds to an existing tree instead of inflating one, for example a view the fragment has
    // already created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_change_password tree, because the
    // library picks the binding class from the layout id.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
