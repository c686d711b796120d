/*
 * Gives the book registration intro screen typed access to eight views: a scan button, a skip
 * button, a progress image and five step labels. The inflate overloads build
 * R.layout.activity_book_register_intro through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that has already been inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). ActivityBookRegisterIntroBindingImpl looks the views up
 * and passes them to the protected constructor.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.AllernBoldButton;
import com.melmelin.allernlearning.utils.AllernRegularButton;
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

/**
 * Typed holder for R.layout.activity_book_register_intro. Each field is one view of that layout, set
 * once in the constructor and never null.
 */
public abstract class ActivityBookRegisterIntroBinding extends ViewDataBinding {
  @NonNull
  public final AllernBoldButton btnScan;

  @NonNull
  public final AllernRegularButton btnSkip;

  /**
   * Declared as an AppCompatImageView, not a ProgressBar widget.
   */
  @NonNull
  public final AppCompatImageView progressBar;

  @NonNull
  public final RobotoSlabRegularTextview tvStep1;

  @NonNull
  public final RobotoSlabRegularTextview tvStep2;

  @NonNull
  public final RobotoSlabRegularTextview tvStep3;

  @NonNull
  public final RobotoSlabRegularTextview tvStep4;

  @NonNull
  public final RobotoSlabRegularTextview tvStep5;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   * ActivityBookRegisterIntroBindingImpl passes 0.
   */
  protected ActivityBookRegisterIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AllernBoldButton btnScan, AllernRegularButton btnSkip, AppCompatImageView progressBar,
      RobotoSlabRegularTextview tvStep1, RobotoSlabRegularTextview tvStep2,
      RobotoSlabRegularTextview tvStep3, RobotoSlabRegularTextview tvStep4,
      RobotoSlabRegularTextview tvStep5) {
    // The base class stores the root and the component before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScan = btnScan;
    this.btnSkip = btnSkip;
    this.progressBar = progressBar;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvStep5 = tvStep5;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityBookRegisterIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static ActivityBookRegisterIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding for its root.
    return ViewDataBinding.<ActivityBookRegisterIntroBinding>inflateInternal(inflater, R.layout.activity_book_register_intro, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached and receives no parent layout parameters.
   */
  @NonNull
  public static ActivityBookRegisterIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static ActivityBookRegisterIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is created detached. The caller must add it to a parent.
    return ViewDataBinding.<ActivityBookRegisterIntroBinding>inflateInternal(inflater, R.layout.activity_book_register_intro, null, false, component);
  }

  /**
   * For a view that is already inflated, such as one a caller inflated itself. The default
   * component is used.
   */
  public static ActivityBookRegisterIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static ActivityBookRegisterIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated R.layout.activity_book_register_intro.
    return (ActivityBookRegisterIntroBinding)bind(component, view, R.layout.activity_book_register_intro);
  }
}
