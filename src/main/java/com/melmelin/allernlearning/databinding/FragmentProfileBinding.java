/*
 * Holds the fourteen named views of the profile layout and offers static factories that inflate or
 * bind it. Every field is final and is assigned once in the constructor, which a subclass calls
 * with views it has already resolved. The component-free inflate and bind overloads fetch
 * DataBindingUtil's default component and delegate to the overloads that take one. Those overloads
 * pass R.layout.fragment_profile to inflateInternal or to the base bind, then cast the result to
 * this type.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.IconTextView;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

/**
 * Typed holder for R.layout.fragment_profile. It declares no variables.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final RobotoSlabBoldTextview contactHeader;

  @NonNull
  public final RobotoSlabRegularTextview contactValue;

  @NonNull
  public final RobotoSlabBoldTextview courseHeader;

  /**
   * This field is typed only as a LinearLayout, so no list or adapter API is available on it; the
   * same holds for downloadDeviceList.
   */
  @NonNull
  public final LinearLayout courseList;

  @NonNull
  public final LinearLayout downloadDeviceList;

  @NonNull
  public final RelativeLayout rlOfflineVideoContainer;

  @NonNull
  public final IconTextView tvBack;

  @NonNull
  public final RobotoSlabRegularTextview tvChangePassword;

  @NonNull
  public final RobotoSlabBoldTextview tvDownloadHeader;

  @NonNull
  public final RobotoSlabRegularTextview tvDownloadLimit;

  /**
   * This field is typed as a plain View, so any text or widget method needs a cast by the caller;
   * vwBottomDivider is typed the same way.
   */
  @NonNull
  public final View tvDownloadStatus;

  @NonNull
  public final RobotoSlabRegularTextview tvLogout;

  @NonNull
  public final RobotoSlabBoldTextview tvUsername;

  @NonNull
  public final View vwBottomDivider;

  /**
   * Views arrive in field-name order; the subclass passes them in that order.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoSlabBoldTextview contactHeader, RobotoSlabRegularTextview contactValue,
      RobotoSlabBoldTextview courseHeader, LinearLayout courseList, LinearLayout downloadDeviceList,
      RelativeLayout rlOfflineVideoContainer, IconTextView tvBack,
      RobotoSlabRegularTextview tvChangePassword, RobotoSlabBoldTextview tvDownloadHeader,
      RobotoSlabRegularTextview tvDownloadLimit, View tvDownloadStatus,
      RobotoSlabRegularTextview tvLogout, RobotoSlabBoldTextview tvUsername, View vwBottomDivider) {
    // _localFieldCount is passed to ViewDataBinding unchanged, and FragmentProfileBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactHeader = contactHeader;
    this.contactValue = contactValue;
    this.courseHeader = courseHeader;
    this.courseList = courseList;
    this.downloadDeviceList = downloadDeviceList;
    this.rlOfflineVideoContainer = rlOfflineVideoContainer;
    this.tvBack = tvBack;
    this.tvChangePassword = tvChangePassword;
    this.tvDownloadHeader = tvDownloadHeader;
    this.tvDownloadLimit = tvDownloadLimit;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvLogout = tvLogout;
    this.tvUsername = tvUsername;
    this.vwBottomDivider = vwBottomDivider;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root; with false, root only provides layout
    // parameters, as LayoutInflater defines.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no container layout parameters.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // The default component is null unless the app has set one through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated fragment_profile layout.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
