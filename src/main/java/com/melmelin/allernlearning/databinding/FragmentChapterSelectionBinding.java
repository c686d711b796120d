/*
 * Exposes the chapter-selection layout's header, back control, title and RecyclerView as typed
 * final fields. Static entry points either inflate fragment_chapter_selection or bind to a view
 * already inflated from it. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts, which pass
 * the layout resource to ViewDataBinding. The base class constructs the concrete binding, and the
 * result is returned under this abstract type.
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

public abstract class FragmentChapterSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final IconTextView tvBack;

  @NonNull
  public final RobotoSlabBoldTextview tvTitleSubjectName;

  /**
   * Fields are assigned once here and are final, so each stays tied to the view the subclass
   * passes in for the life of the binding.
   */
  protected FragmentChapterSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView chapterList, RelativeLayout headerContainer,
      IconTextView tvBack, RobotoSlabBoldTextview tvTitleSubjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterList = chapterList;
    this.headerContainer = headerContainer;
    this.tvBack = tvBack;
    this.tvTitleSubjectName = tvTitleSubjectName;
  }

  @NonNull
  public static FragmentChapterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params, but the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static FragmentChapterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChapterSelectionBinding>inflateInternal(inflater, R.layout.fragment_chapter_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChapterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static FragmentChapterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach inflate the tree standalone, so the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentChapterSelectionBinding>inflateInternal(inflater, R.layout.fragment_chapter_selection, null, false, component);
  }

  public static FragmentChapterSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static FragmentChapterSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast to this layout's type.
    return (FragmentChapterSelectionBinding)bind(component, view, R.layout.fragment_chapter_selection);
  }
}
