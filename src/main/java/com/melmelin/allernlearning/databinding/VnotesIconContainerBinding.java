/*
 * Holds a typed reference to each view with an id in the vnotes_icon_container layout, and offers
 * static factories that either inflate that layout or bind a view tree that is already inflated.
 * Every factory routes through the androidx data-binding base class, which builds the binding for
 * the layout resource; the overloads without a component pass DataBindingUtil's default component.
 * The fields are final and set once in the protected constructor, so a binding instance refers to
 * the same views for its whole life. Callers read views through these fields instead of looking
 * them up by id.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.varunest.sparkbutton.SparkButton;
import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.HoloCircularProgressBar;
import com.melmelin.allernlearning.utils.IconTextView;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

/**
 * Abstract, so instances come only from the static factories or a subclass; the factories return
 * whatever binding the data-binding library maps to R.layout.vnotes_icon_container.
 */
public abstract class VnotesIconContainerBinding extends ViewDataBinding {
  /**
   * Each field below is marked non-null and takes the constructor argument of the same name; the
   * annotation is a promise to callers and is not checked at run time.
   */
  @NonNull
  public final LinearLayout bottomVnoteContainer;

  @NonNull
  public final IconTextView defaultSpeedTv;

  @NonNull
  public final RelativeLayout downloadContainer;

  @NonNull
  public final SeekBar exoProgress;

  @NonNull
  public final IconTextView firstSpeedTv;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final RobotoSlabBoldTextview noVideoAvl;

  @NonNull
  public final LinearLayout pdfContainer;

  @NonNull
  public final TextView pdfIcon;

  @NonNull
  public final LinearLayout playContainer;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final IconTextView secondSpeedTv;

  @NonNull
  public final SparkButton sparkButtonLike;

  @NonNull
  public final SparkButton sparkButtonUnlike;

  @NonNull
  public final RobotoSlabRegularTextview title;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final RobotoSlabRegularTextview tvProgress;

  @NonNull
  public final RobotoSlabBoldTextview tvWatermark;

  @NonNull
  public final RobotoSlabRegularTextview txtDownload;

  @NonNull
  public final IconTextView txtDownloadIcon;

  @NonNull
  public final RobotoSlabRegularTextview txtLikeCount;

  @NonNull
  public final RobotoSlabRegularTextview txtUnlikeCount;

  @NonNull
  public final LinearLayout unlikeContainer;

  @NonNull
  public final FrameLayout vNotesCueConatiner;

  @NonNull
  public final TextView vcvImgAudio;

  @NonNull
  public final IconTextView vcvImgFullscreen;

  @NonNull
  public final HoloCircularProgressBar videoDownloadStatus;

  @NonNull
  public final ProgressBar videoLoadingProgressbar;

  @NonNull
  public final LinearLayout videoSpeedContainer;

  @NonNull
  public final TextView vnotesPlayIcon;

  @NonNull
  public final TextView vnotesPlayText;

  /**
   * _localFieldCount goes to the base class, which sizes its tracking of observable fields by it.
   * The view arguments must stay in the same order as the subclass passes them. Several share a
   * type (LinearLayout, TextView, IconTextView, the two text view subclasses), so a swapped order
   * would still compile and would silently put the wrong view in a field.
   */
  protected VnotesIconContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomVnoteContainer, IconTextView defaultSpeedTv,
      RelativeLayout downloadContainer, SeekBar exoProgress, IconTextView firstSpeedTv,
      LinearLayout iconContainer, LinearLayout likeContainer, RobotoSlabBoldTextview noVideoAvl,
      LinearLayout pdfContainer, TextView pdfIcon, LinearLayout playContainer,
      LinearLayout ratingContainer, IconTextView secondSpeedTv, SparkButton sparkButtonLike,
      SparkButton sparkButtonUnlike, RobotoSlabRegularTextview title, RelativeLayout topContainer,
      RobotoSlabRegularTextview tvProgress, RobotoSlabBoldTextview tvWatermark,
      RobotoSlabRegularTextview txtDownload, IconTextView txtDownloadIcon,
      RobotoSlabRegularTextview txtLikeCount, RobotoSlabRegularTextview txtUnlikeCount,
      LinearLayout unlikeContainer, FrameLayout vNotesCueConatiner, TextView vcvImgAudio,
      IconTextView vcvImgFullscreen, HoloCircularProgressBar videoDownloadStatus,
      ProgressBar videoLoadingProgressbar, LinearLayout videoSpeedContainer,
      TextView vnotesPlayIcon, TextView vnotesPlayText) {
    // Java requires the base constructor to run first, so the base class holds the root and
    // component before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomVnoteContainer = bottomVnoteContainer;
    this.defaultSpeedTv = defaultSpeedTv;
    this.downloadContainer = downloadContainer;
    this.exoProgress = exoProgress;
    this.firstSpeedTv = firstSpeedTv;
    this.iconContainer = iconContainer;
    this.likeContainer = likeContainer;
    this.noVideoAvl = noVideoAvl;
    this.pdfContainer = pdfContainer;
    this.pdfIcon = pdfIcon;
    this.playContainer = playContainer;
    this.ratingContainer = ratingContainer;
    this.secondSpeedTv = secondSpeedTv;
    this.sparkButtonLike = sparkButtonLike;
    this.sparkButtonUnlike = sparkButtonUnlike;
    this.title = title;
    this.topContainer = topContainer;
    this.tvProgress = tvProgress;
    this.tvWatermark = tvWatermark;
    this.txtDownload = txtDownload;
    this.txtDownloadIcon = txtDownloadIcon;
    this.txtLikeCount = txtLikeCount;
    this.txtUnlikeCount = txtUnlikeCount;
    this.unlikeContainer = unlikeContainer;
    this.vNotesCueConatiner = vNotesCueConatiner;
    this.vcvImgAudio = vcvImgAudio;
    this.vcvImgFullscreen = vcvImgFullscreen;
    this.videoDownloadStatus = videoDownloadStatus;
    this.videoLoadingProgressbar = videoLoadingProgressbar;
    this.videoSpeedContainer = videoSpeedContainer;
    this.vnotesPlayIcon = vnotesPlayIcon;
    this.vnotesPlayText = vnotesPlayText;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with root null, the layout params
   * of the layout's top view have no parent to resolve against.
   */
  @NonNull
  public static VnotesIconContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VnotesIconContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and binds the result in one step; the explicit type
    // argument only fixes the generic return type.
    return ViewDataBinding.<VnotesIconContainerBinding>inflateInternal(inflater, R.layout.vnotes_icon_container, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static VnotesIconContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VnotesIconContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the one-argument overload but with a caller-chosen
    // component.
    return ViewDataBinding.<VnotesIconContainerBinding>inflateInternal(inflater, R.layout.vnotes_icon_container, null, false, component);
  }

  /**
   * The view must be the root of an inflated vnotes_icon_container layout, since binding is looked
   * up by that layout id.
   */
  public static VnotesIconContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VnotesIconContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (VnotesIconContainerBinding)bind(component, view, R.layout.vnotes_icon_container);
  }
}
