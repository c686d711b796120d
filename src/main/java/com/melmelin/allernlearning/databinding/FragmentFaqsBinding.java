/*
 * Exposes typed handles for the views of fragment_faqs, which include a header, a back control, a
 * title, an AppCompatImageView held as progressBar, and a WebView for the content. The static
 * inflate overloads hand R.layout.fragment_faqs to ViewDataBinding.inflateInternal. The bind
 * overloads wrap an already inflated view. Either way, the data-binding component creates the
 * concrete subclass.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.IconTextView;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;

public abstract class FragmentFaqsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerContainer;

  /**
   * Typed as an AppCompatImageView, not a ProgressBar, so ProgressBar methods are not available on
   * this field.
   */
  @NonNull
  public final AppCompatImageView progressBar;

  @NonNull
  public final IconTextView tvBack;

  @NonNull
  public final RobotoSlabBoldTextview tvTitleProfile;

  /**
   * Content is loaded through this WebView's own API; this binding sets nothing on it.
   */
  @NonNull
  public final WebView wvFaqs;

  /**
   * Subclasses must pass views in this order, which is alphabetical by field name.
   */
  protected FragmentFaqsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerContainer, AppCompatImageView progressBar, IconTextView tvBack,
      RobotoSlabBoldTextview tvTitleProfile, WebView wvFaqs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.progressBar = progressBar;
    this.tvBack = tvBack;
    this.tvTitleProfile = tvTitleProfile;
    this.wvFaqs = wvFaqs;
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the result matches calling the four-argument overload with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_faqs, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentFaqsBinding>inflateInternal(inflater, R.layout.fragment_faqs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view is returned unattached and its root layout_ attributes have no
    // parent to apply to.
    return ViewDataBinding.<FragmentFaqsBinding>inflateInternal(inflater, R.layout.fragment_faqs, null, false, component);
  }

  public static FragmentFaqsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_faqs, since that id selects the binding
    // class.
    return (FragmentFaqsBinding)bind(component, view, R.layout.fragment_faqs);
  }
}
