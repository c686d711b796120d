/*
 * Declares the image, progress bar and progress text views of the first-level course item, the
 * click listener and subject-list variables, and the static factories for the
 * list_item_course_level1 layout. The inflate overloads route through inflateInternal with the
 * default component unless one is given. bind wraps a view that already exists. The setters are
 * abstract, so the subclass decides how a new value reaches the views.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.databases.product.entity.CustomSubjectList;
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

/**
 * Views and variables of list_item_course_level1. The subclass supplies the setters and the rebind
 * logic.
 */
public abstract class ListItemCourseLevel1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RobotoSlabRegularTextview tvProgressText;

  /**
   * Read back by getClickListener and getLevelData, and written by the subclass's setters.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected CustomSubjectList mLevelData;

  protected ListItemCourseLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbnail, ProgressBar progressbar, RobotoSlabRegularTextview tvProgressText) {
    // ListItemCourseLevel1BindingImpl passes zero here, so no observed fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.progressbar = progressbar;
    this.tvProgressText = tvProgressText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setLevelData(@Nullable CustomSubjectList levelData);

  @Nullable
  public CustomSubjectList getLevelData() {
    return mLevelData;
  }

  @NonNull
  public static ListItemCourseLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, and attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCourseLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCourseLevel1Binding>inflateInternal(inflater, R.layout.list_item_course_level1, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCourseLevel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCourseLevel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back unattached.
    return ViewDataBinding.<ListItemCourseLevel1Binding>inflateInternal(inflater, R.layout.list_item_course_level1, null, false, component);
  }

  public static ListItemCourseLevel1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCourseLevel1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_item_course_level1.
    return (ListItemCourseLevel1Binding)bind(component, view, R.layout.list_item_course_level1);
  }
}
