/*
 * Declares the progress container, progress bar, name and progress text views of the second-level
 * course item, its chapter-list data and click listener variables, and the static factories for
 * list_item_course_level2. The inflate overloads end in inflateInternal, with the default
 * component filled in when none is passed. bind wraps an existing view. The setters are abstract,
 * so a subclass must store the value and schedule the view update.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.databases.product.entity.CustomChapterList;
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

/**
 * Views and variables of list_item_course_level2. The subclass supplies the setters and the rebind
 * logic.
 */
public abstract class ListItemCourseLevel2Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout level2ProgressContainer;

  @NonNull
  public final ProgressBar level2Progressbar;

  @NonNull
  public final RobotoSlabRegularTextview tvLevel2Name;

  @NonNull
  public final RobotoSlabRegularTextview tvLevel2ProgressText;

  /**
   * The getters return these fields as last written by the subclass's setters.
   */
  @Bindable
  protected CustomChapterList mLevel2LevelData;

  @Bindable
  protected View.OnClickListener mLevel2ClickListener;

  protected ListItemCourseLevel2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout level2ProgressContainer, ProgressBar level2Progressbar,
      RobotoSlabRegularTextview tvLevel2Name, RobotoSlabRegularTextview tvLevel2ProgressText) {
    // The local field count is passed straight to the superclass for tracking observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.level2ProgressContainer = level2ProgressContainer;
    this.level2Progressbar = level2Progressbar;
    this.tvLevel2Name = tvLevel2Name;
    this.tvLevel2ProgressText = tvLevel2ProgressText;
  }

  public abstract void setLevel2LevelData(@Nullable CustomChapterList level2LevelData);

  @Nullable
  public CustomChapterList getLevel2LevelData() {
    return mLevel2LevelData;
  }

  public abstract void setLevel2ClickListener(@Nullable View.OnClickListener level2ClickListener);

  @Nullable
  public View.OnClickListener getLevel2ClickListener() {
    return mLevel2ClickListener;
  }

  @NonNull
  public static ListItemCourseLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root. When false, root is only used for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCourseLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCourseLevel2Binding>inflateInternal(inflater, R.layout.list_item_course_level2, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCourseLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCourseLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached.
    return ViewDataBinding.<ListItemCourseLevel2Binding>inflateInternal(inflater, R.layout.list_item_course_level2, null, false, component);
  }

  public static ListItemCourseLevel2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCourseLevel2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is list_item_course_level2.
    return (ListItemCourseLevel2Binding)bind(component, view, R.layout.list_item_course_level2);
  }
}
