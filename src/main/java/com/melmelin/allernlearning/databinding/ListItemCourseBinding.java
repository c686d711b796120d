/*
 * Declares the views and the two bindable variables of the course list item, plus the static ways
 * to obtain a binding for it. Every inflate overload ends in inflateInternal with the
 * list_item_course layout, and the shorter overloads fill in the default component. bind wraps a
 * view that already exists. The concrete subclass supplies the setters that write mClickListener
 * and mCourse and schedule a rebind.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.databases.product.entity.CustomCourseList;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

/**
 * Views and variables of list_item_course. The subclass supplies the setters and the rebind logic.
 */
public abstract class ListItemCourseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardCourse;

  @NonNull
  public final FrameLayout flCard;

  @NonNull
  public final RobotoSlabBoldTextview name;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RobotoSlabRegularTextview tvProgressText;

  /**
   * Returned by getClickListener and written by the subclass's setter, which also flags the change
   * for rebinding.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected CustomCourseList mCourse;

  protected ListItemCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardCourse, FrameLayout flCard, RobotoSlabBoldTextview name,
      RelativeLayout progressContainer, ProgressBar progressbar,
      RobotoSlabRegularTextview tvProgressText) {
    // The local field count comes from the subclass, and ListItemCourseBindingImpl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCourse = cardCourse;
    this.flCard = flCard;
    this.name = name;
    this.progressContainer = progressContainer;
    this.progressbar = progressbar;
    this.tvProgressText = tvProgressText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setCourse(@Nullable CustomCourseList course);

  @Nullable
  public CustomCourseList getCourse() {
    return mCourse;
  }

  @NonNull
  public static ListItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. When false, root is only consulted for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCourseBinding>inflateInternal(inflater, R.layout.list_item_course, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<ListItemCourseBinding>inflateInternal(inflater, R.layout.list_item_course, null, false, component);
  }

  public static ListItemCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_course. The layout id is passed so the
    // binding built matches that layout.
    return (ListItemCourseBinding)bind(component, view, R.layout.list_item_course);
  }
}
