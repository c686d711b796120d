/*
 * Exposes the course-name and validity text views of user_profile_course, along with static
 * factories that inflate or bind that layout. No bindable variables are declared, so the two
 * public fields are the only way this binding reaches its views. Overloads without a component
 * pass DataBindingUtil's default component to the ones that take it.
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

public abstract class UserProfileCourseBinding extends ViewDataBinding {
  @NonNull
  public final RobotoSlabRegularTextview tvCoursename;

  @NonNull
  public final RobotoSlabRegularTextview tvValidity;

  /**
   * The subclass supplies both text views after looking them up; they are stored in final fields.
   */
  protected UserProfileCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoSlabRegularTextview tvCoursename, RobotoSlabRegularTextview tvValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoursename = tvCoursename;
    this.tvValidity = tvValidity;
  }

  @NonNull
  public static UserProfileCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates user_profile_course into root according to attachToRoot and returns its binding
    // typed as this class.
    return ViewDataBinding.<UserProfileCourseBinding>inflateInternal(inflater, R.layout.user_profile_course, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<UserProfileCourseBinding>inflateInternal(inflater, R.layout.user_profile_course, null, false, component);
  }

  public static UserProfileCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a user_profile_course layout.
    return (UserProfileCourseBinding)bind(component, view, R.layout.user_profile_course);
  }
}
