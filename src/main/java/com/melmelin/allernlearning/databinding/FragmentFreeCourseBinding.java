/*
 * Exposes typed handles for the views of fragment_free_course: a RecyclerView for courses, a
 * header, a back control, a no-data label and a title. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_free_course, and every bind overload in
 * the base bind with that id. The concrete binding from the data-binding component supplies the
 * views to the constructor, and the fields stay fixed after that.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.IconTextView;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;

public abstract class FragmentFreeCourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final IconTextView tvBack;

  /**
   * Shares its type with tvTitle, so the constructor's argument order alone decides which view
   * each field holds.
   */
  @NonNull
  public final RobotoSlabBoldTextview tvNoData;

  @NonNull
  public final RobotoSlabBoldTextview tvTitle;

  /**
   * Arguments follow alphabetical field order. Passing tvTitle's view in tvNoData's position would
   * compile and silently swap the two labels.
   */
  protected FragmentFreeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView courseList, RelativeLayout headerContainer, IconTextView tvBack,
      RobotoSlabBoldTextview tvNoData, RobotoSlabBoldTextview tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseList = courseList;
    this.headerContainer = headerContainer;
    this.tvBack = tvBack;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentFreeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; this is the same as the four-argument form with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_free_course under root and attaches it only if attachToRoot is true.
    return ViewDataBinding.<FragmentFreeCourseBinding>inflateInternal(inflater, R.layout.fragment_free_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFreeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes produce no LayoutParams, and the view
    // comes back detached.
    return ViewDataBinding.<FragmentFreeCourseBinding>inflateInternal(inflater, R.layout.fragment_free_course, null, false, component);
  }

  public static FragmentFreeCourseBinding bind(@NonNull View view) {
    // Use this for a view already inflated from fragment_free_course.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreeCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, so a view from another layout will not produce
    // this type.
    return (FragmentFreeCourseBinding)bind(component, view, R.layout.fragment_free_course);
  }
}
