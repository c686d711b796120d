/*
 * Exposes the single device-name text view of user_download_device_list, along with static
 * factories that inflate or bind that layout. The binding declares no variables or setters, so
 * tvDeviceName is the only member through which a view is reached. Overloads without a component
 * pass DataBindingUtil's default component on.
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
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

public abstract class UserDownloadDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final RobotoSlabRegularTextview tvDeviceName;

  /**
   * The subclass passes in the text view it found in the inflated layout; it is stored once and
   * never replaced.
   */
  protected UserDownloadDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoSlabRegularTextview tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static UserDownloadDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDownloadDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates user_download_device_list into root according to attachToRoot and returns the
    // binding typed as this class.
    return ViewDataBinding.<UserDownloadDeviceListBinding>inflateInternal(inflater, R.layout.user_download_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static UserDownloadDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDownloadDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root view.
    return ViewDataBinding.<UserDownloadDeviceListBinding>inflateInternal(inflater, R.layout.user_download_device_list, null, false, component);
  }

  public static UserDownloadDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDownloadDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a user_download_device_list layout.
    return (UserDownloadDeviceListBinding)bind(component, view, R.layout.user_download_device_list);
  }
}
