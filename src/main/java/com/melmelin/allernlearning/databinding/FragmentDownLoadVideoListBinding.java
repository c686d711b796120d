/*
 * Exposes typed handles for the views of fragment_down_load_video_list, which include a course
 * spinner, a RecyclerView for the video list and a text view shown when there are no videos. The
 * static inflate and bind overloads all resolve to ViewDataBinding with
 * R.layout.fragment_down_load_video_list. The data-binding component picks the concrete subclass,
 * and that subclass passes the mapped views to the constructor.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.IconTextView;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;

public abstract class FragmentDownLoadVideoListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RecyclerView listDownloadedVideo;

  /**
   * An AppCompatSpinner; fill it through an adapter set on this field.
   */
  @NonNull
  public final AppCompatSpinner spnCourse;

  @NonNull
  public final IconTextView tvBack;

  @NonNull
  public final RobotoSlabBoldTextview tvNoVideo;

  @NonNull
  public final RobotoSlabBoldTextview tvTitleDownload;

  /**
   * Subclasses must pass views in this alphabetical field order. tvNoVideo and tvTitleDownload
   * share a type, so swapping them would compile without error but point each field at the other
   * view.
   */
  protected FragmentDownLoadVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout headerContainer, RecyclerView listDownloadedVideo,
      AppCompatSpinner spnCourse, IconTextView tvBack, RobotoSlabBoldTextview tvNoVideo,
      RobotoSlabBoldTextview tvTitleDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.listDownloadedVideo = listDownloadedVideo;
    this.spnCourse = spnCourse;
    this.tvBack = tvBack;
    this.tvNoVideo = tvNoVideo;
    this.tvTitleDownload = tvTitleDownload;
  }

  @NonNull
  public static FragmentDownLoadVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the result is the same as calling the four-argument form with
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownLoadVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only if attachToRoot is true, and returns the
    // binding typed as this class.
    return ViewDataBinding.<FragmentDownLoadVideoListBinding>inflateInternal(inflater, R.layout.fragment_down_load_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownLoadVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownLoadVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root element's layout_ attributes go unused and the view
    // is returned on its own.
    return ViewDataBinding.<FragmentDownLoadVideoListBinding>inflateInternal(inflater, R.layout.fragment_down_load_video_list, null, false, component);
  }

  public static FragmentDownLoadVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownLoadVideoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must come from fragment_down_load_video_list, because the layout id decides which
    // binding is created.
    return (FragmentDownLoadVideoListBinding)bind(component, view, R.layout.fragment_down_load_video_list);
  }
}
