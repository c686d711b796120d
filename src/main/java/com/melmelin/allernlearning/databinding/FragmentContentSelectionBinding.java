/*
 * Exposes nine views of the content-selection layout as typed final fields: a header with back
 * control and title, a chapter info card, a progress area with its bar and text, a second name
 * label and the rvList RecyclerView. Static inflate overloads build the tree from
 * fragment_content_selection, and bind overloads wrap an existing view. Overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and delegate to deprecated variants. Those
 * variants pass the layout id to ViewDataBinding, which constructs the concrete binding returned
 * under this type.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.IconTextView;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

public abstract class FragmentContentSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CardView chapterInfoContainer;

  @NonNull
  public final RelativeLayout headerContainer;

  /**
   * progressContainer and progressbar are distinct fields: a RelativeLayout wrapper and the
   * ProgressBar itself.
   */
  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final IconTextView tvBack;

  /**
   * tvLevel2Name and tvProgressText share the RobotoSlabRegularTextview type, so a mixed-up
   * argument in the constructor would compile without error.
   */
  @NonNull
  public final RobotoSlabRegularTextview tvLevel2Name;

  @NonNull
  public final RobotoSlabRegularTextview tvProgressText;

  @NonNull
  public final RobotoSlabBoldTextview tvTitleChapter;

  /**
   * All nine views are annotated non-null, and the constructor copies them without checks, so a
   * subclass must pass the mapped views in exactly this parameter order.
   */
  protected FragmentContentSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView chapterInfoContainer, RelativeLayout headerContainer,
      RelativeLayout progressContainer, ProgressBar progressbar, RecyclerView rvList,
      IconTextView tvBack, RobotoSlabRegularTextview tvLevel2Name,
      RobotoSlabRegularTextview tvProgressText, RobotoSlabBoldTextview tvTitleChapter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterInfoContainer = chapterInfoContainer;
    this.headerContainer = headerContainer;
    this.progressContainer = progressContainer;
    this.progressbar = progressbar;
    this.rvList = rvList;
    this.tvBack = tvBack;
    this.tvLevel2Name = tvLevel2Name;
    this.tvProgressText = tvProgressText;
    this.tvTitleChapter = tvTitleChapter;
  }

  @NonNull
  public static FragmentContentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static FragmentContentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; root may be null, in which case
    // nothing is attached.
    return ViewDataBinding.<FragmentContentSelectionBinding>inflateInternal(inflater, R.layout.fragment_content_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static FragmentContentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the returned binding's root view to a
    // container.
    return ViewDataBinding.<FragmentContentSelectionBinding>inflateInternal(inflater, R.layout.fragment_content_selection, null, false, component);
  }

  public static FragmentContentSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static FragmentContentSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast to this layout's type.
    return (FragmentContentSelectionBinding)bind(component, view, R.layout.fragment_content_selection);
  }
}
