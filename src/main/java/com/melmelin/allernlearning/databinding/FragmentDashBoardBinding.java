/*
 * Declares typed handles for the views of fragment_dash_board, plus static entry points that
 * inflate or bind that layout and return its binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_dash_board, and every bind overload ends
 * in the base bind with the same id. The object returned is therefore whichever subclass the
 * data-binding component builds for that layout. The constructor only stores the views it is
 * given, and no field changes after that.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.CustomCircularImageView;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

public abstract class FragmentDashBoardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout allCourseContainer;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final ImageView imgLauncherTop;

  @NonNull
  public final CustomCircularImageView ivProfile;

  @NonNull
  public final RelativeLayout rlNoDataContainer;

  @NonNull
  public final RelativeLayout rlUserinfo;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final RobotoSlabRegularTextview tvTicker;

  @NonNull
  public final RobotoSlabRegularTextview tvTitle;

  @NonNull
  public final RobotoSlabRegularTextview tvTitleRegisterNewBook;

  @NonNull
  public final RobotoSlabBoldTextview tvUsername;

  /**
   * Views arrive in alphabetical field order, and a subclass must pass them in exactly this order.
   * Several arguments share a type (three RelativeLayouts, two ImageViews, two RecyclerViews,
   * three RobotoSlabRegularTextviews), so swapping two of them would still compile but bind the
   * wrong views.
   */
  protected FragmentDashBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout allCourseContainer, ImageView bookCover, RecyclerView courseList,
      ImageView imgLauncherTop, CustomCircularImageView ivProfile, RelativeLayout rlNoDataContainer,
      RelativeLayout rlUserinfo, RecyclerView subjectList, TextView tvBack, TextView tvNoData,
      RobotoSlabRegularTextview tvTicker, RobotoSlabRegularTextview tvTitle,
      RobotoSlabRegularTextview tvTitleRegisterNewBook, RobotoSlabBoldTextview tvUsername) {
    // Passes the count of observed local fields on to the base class, which sizes its listener
    // bookkeeping from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.allCourseContainer = allCourseContainer;
    this.bookCover = bookCover;
    this.courseList = courseList;
    this.imgLauncherTop = imgLauncherTop;
    this.ivProfile = ivProfile;
    this.rlNoDataContainer = rlNoDataContainer;
    this.rlUserinfo = rlUserinfo;
    this.subjectList = subjectList;
    this.tvBack = tvBack;
    this.tvNoData = tvNoData;
    this.tvTicker = tvTicker;
    this.tvTitle = tvTitle;
    this.tvTitleRegisterNewBook = tvTitleRegisterNewBook;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static FragmentDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one; this gives the same result as
    // calling the four-argument form with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_dash_board under root, attaching it only when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<FragmentDashBoardBinding>inflateInternal(inflater, R.layout.fragment_dash_board, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes have no parent to produce
    // LayoutParams for, and the view comes back detached.
    return ViewDataBinding.<FragmentDashBoardBinding>inflateInternal(inflater, R.layout.fragment_dash_board, null, false, component);
  }

  public static FragmentDashBoardBinding bind(@NonNull View view) {
    // Use this for a view that is already inflated, for example inside a fragment's onViewCreated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class gets built, so view must have been inflated from
    // fragment_dash_board.
    return (FragmentDashBoardBinding)bind(component, view, R.layout.fragment_dash_board);
  }
}
