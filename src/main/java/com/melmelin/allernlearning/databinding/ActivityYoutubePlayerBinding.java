package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.IconTextView;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;

/**
 * Typed holder for R.layout.activity_youtube_player. Each field is one view of that layout, set once
 * in the constructor and never null.
 */
public abstract class ActivityYoutubePlayerBinding extends ViewDataBinding {
  @NonNull
  public final RobotoSlabBoldTextview noVideoAvl;

  @NonNull
  public final IconTextView tvBack;

  @NonNull
  public final RobotoSlabBoldTextview tvTitleProfile;

  protected ActivityYoutubePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoSlabBoldTextview noVideoAvl, IconTextView tvBack,
      RobotoSlabBoldTextview tvTitleProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noVideoAvl = noVideoAvl;
    this.tvBack = tvBack;
    this.tvTitleProfile = tvTitleProfile;
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityYoutubePlayerBinding>inflateInternal(inflater, R.layout.activity_youtube_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityYoutubePlayerBinding>inflateInternal(inflater, R.layout.activity_youtube_player, null, false, component);
  }

  public static ActivityYoutubePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static ActivityYoutubePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated R.layout.activity_youtube_player.
    return (ActivityYoutubePlayerBinding)bind(component, view, R.layout.activity_youtube_player);
  }
}
