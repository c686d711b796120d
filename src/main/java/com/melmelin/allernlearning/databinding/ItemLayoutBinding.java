/*
 * Holds the eight views of one item_layout row and three bindable properties: two click listeners
 * and an Item. The constructor stores views a subclass has resolved. The property setters are
 * abstract, while each getter returns its protected field, which stays null until a subclass
 * writes it. The static inflate and bind factories use the default DataBindingUtil component when
 * none is given, and all of them target R.layout.item_layout.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.databases.product.entity.Item;

/**
 * Views and variables of item_layout, one content row. The subclass supplies the setters and the
 * rebind logic.
 */
public abstract class ItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout expandField;

  @NonNull
  public final RelativeLayout rlIconContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout textBox;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvIconDelete;

  @NonNull
  public final TextView tvThumbnail;

  @Bindable
  protected View.OnClickListener mLevel3ClickListener;

  @Bindable
  protected View.OnClickListener mDeleteClickListener;

  /**
   * Holds the row's Item, which is null until it is set, so anything that reads it through
   * getLevel3levelData must allow for null.
   */
  @Bindable
  protected Item mLevel3levelData;

  /**
   * Takes the eight view parameters in field-name order and stores each one in the field of the
   * same name.
   */
  protected ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout expandField, RelativeLayout rlIconContainer, TextView subtitle,
      LinearLayout textBox, TextView title, TextView tvDownloadStatus, TextView tvIconDelete,
      TextView tvThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandField = expandField;
    this.rlIconContainer = rlIconContainer;
    this.subtitle = subtitle;
    this.textBox = textBox;
    this.title = title;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvIconDelete = tvIconDelete;
    this.tvThumbnail = tvThumbnail;
  }

  /**
   * This setter is abstract, so the subclass decides how a new listener is stored and when the row
   * is rebound.
   */
  public abstract void setLevel3ClickListener(@Nullable View.OnClickListener level3ClickListener);

  @Nullable
  public View.OnClickListener getLevel3ClickListener() {
    return mLevel3ClickListener;
  }

  public abstract void setDeleteClickListener(@Nullable View.OnClickListener deleteClickListener);

  @Nullable
  public View.OnClickListener getDeleteClickListener() {
    return mDeleteClickListener;
  }

  public abstract void setLevel3levelData(@Nullable Item level3levelData);

  @Nullable
  public Item getLevel3levelData() {
    return mLevel3levelData;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the row is added to root; with false, root is used only for layout
    // parameters, per LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutBinding>inflateInternal(inflater, R.layout.item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no container layout parameters.
    return ViewDataBinding.<ItemLayoutBinding>inflateInternal(inflater, R.layout.item_layout, null, false, component);
  }

  public static ItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of an inflated item_layout.
    return (ItemLayoutBinding)bind(component, view, R.layout.item_layout);
  }
}
