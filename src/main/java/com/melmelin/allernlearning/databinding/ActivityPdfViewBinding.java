/*
 * Exposes the eight views of the PDF reader layout (four buttons, a page image, a progress bar and
 * two text views) as public final fields. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_pdf_view. The library then builds
 * the concrete subclass, which passes the views to the protected constructor. The overloads
 * without a component argument only fill in DataBindingUtil.getDefaultComponent() and forward, so
 * the ones that take a component hold the real calls.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.AllernRegularButton;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

/**
 * Typed holder for R.layout.activity_pdf_view. Each field is one view of that layout, set once in the
 * constructor and never null.
 */
public abstract class ActivityPdfViewBinding extends ViewDataBinding {
  @NonNull
  public final AllernRegularButton btnNext;

  @NonNull
  public final AllernRegularButton btnPrevious;

  @NonNull
  public final AllernRegularButton btnZoomIn;

  @NonNull
  public final AllernRegularButton btnZoomOut;

  @NonNull
  public final ImageView ivPage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoSlabRegularTextview tvPageInfo;

  @NonNull
  public final RobotoSlabBoldTextview tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * are stored in the order given, so a subclass must pass each view in its declared position.
   */
  protected ActivityPdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AllernRegularButton btnNext, AllernRegularButton btnPrevious, AllernRegularButton btnZoomIn,
      AllernRegularButton btnZoomOut, ImageView ivPage, ProgressBar progressBar,
      RobotoSlabRegularTextview tvPageInfo, RobotoSlabBoldTextview tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.ivPage = ivPage;
    this.progressBar = progressBar;
    this.tvPageInfo = tvPageInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered with DataBindingUtil.setDefaultComponent, or null if
    // none. With attachToRoot true the inflated tree is added to root; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together here, and the object returned is the concrete subclass
    // the library builds for this layout id.
    return ViewDataBinding.<ActivityPdfViewBinding>inflateInternal(inflater, R.layout.activity_pdf_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree comes back detached and its root's
    // layout_ attributes are not turned into layout params.
    return ViewDataBinding.<ActivityPdfViewBinding>inflateInternal(inflater, R.layout.activity_pdf_view, null, false, component);
  }

  /**
   * Wraps a view tree already inflated elsewhere instead of inflating a new one, and forwards with
   * the default component.
   */
  public static ActivityPdfViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static ActivityPdfViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated R.layout.activity_pdf_view.
    return (ActivityPdfViewBinding)bind(component, view, R.layout.activity_pdf_view);
  }
}
