/*
 * Holds typed references to the four views of the barcode_capture layout and offers static ways to
 * obtain them, either by inflating that layout or by wrapping a view already inflated from it.
 * Each overload without a component argument fetches DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin. That twin hands the layout id to the ViewDataBinding base
 * class, which builds the concrete binding, and the result is returned typed as this class.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.ui.dashboard.camera.CameraSourcePreview;
import com.melmelin.allernlearning.ui.dashboard.camera.GraphicOverlay;

public abstract class BarcodeCaptureBinding extends ViewDataBinding {
  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final AppCompatImageView progressBar;

  /**
   * In BarcodeCaptureBindingImpl this is the layout's root view, taken from slot 0 of the mapped
   * views rather than from the id table.
   */
  @NonNull
  public final RelativeLayout topLayout;

  /**
   * _localFieldCount goes straight to the base class; BarcodeCaptureBindingImpl passes 0 and
   * supplies each view already cast to these parameter types.
   */
  protected BarcodeCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GraphicOverlay graphicOverlay, CameraSourcePreview preview, AppCompatImageView progressBar,
      RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
    this.progressBar = progressBar;
    this.topLayout = topLayout;
  }

  @NonNull
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the returned binding still refers
    // to the layout's own views, not to the parent.
    return ViewDataBinding.<BarcodeCaptureBinding>inflateInternal(inflater, R.layout.barcode_capture, root, attachToRoot, component);
  }

  @NonNull
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params apply and the caller must add the binding's
    // root view to a container itself.
    return ViewDataBinding.<BarcodeCaptureBinding>inflateInternal(inflater, R.layout.barcode_capture, null, false, component);
  }

  public static BarcodeCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static BarcodeCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    return (BarcodeCaptureBinding)bind(component, view, R.layout.barcode_capture);
  }
}
