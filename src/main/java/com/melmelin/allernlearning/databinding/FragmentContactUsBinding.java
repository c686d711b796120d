/*
 * Gives the contact-us layout typed access to its ten views: a header with back control and two
 * bold titles, the spnSupportType spinner, the support input with its layout, and a bottom
 * container holding btnCancel and btnSend. The inflate overloads build the tree from
 * fragment_contact_us, and the bind overloads wrap a view already inflated from it. Versions
 * without a component argument fetch DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated versions, which call into ViewDataBinding. FragmentContactUsBindingImpl supplies the
 * views through the constructor.
 */
package com.melmelin.allernlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.AllernBoldButton;
import com.melmelin.allernlearning.utils.AllernRegularButton;
import com.melmelin.allernlearning.utils.AllernRegularEdittext;
import com.melmelin.allernlearning.utils.AllernRegularTextInputLayout;
import com.melmelin.allernlearning.utils.IconTextView;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;

public abstract class FragmentContactUsBinding extends ViewDataBinding {
  @NonNull
  public final AllernRegularButton btnCancel;

  @NonNull
  public final AllernBoldButton btnSend;

  @NonNull
  public final RelativeLayout headerContainer;

  /**
   * In the implementing class this container is slot 8, placed in the id table between support (7)
   * and the two buttons (9 and 10).
   */
  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final AppCompatSpinner spnSupportType;

  /**
   * support and supportLayout are separate fields: the AllernRegularEdittext at slot 7 and the
   * AllernRegularTextInputLayout that wraps it at slot 6.
   */
  @NonNull
  public final AllernRegularEdittext support;

  @NonNull
  public final AllernRegularTextInputLayout supportLayout;

  @NonNull
  public final IconTextView tvBack;

  @NonNull
  public final RobotoSlabBoldTextview tvHelp;

  @NonNull
  public final RobotoSlabBoldTextview tvTitleProfile;

  /**
   * Arguments arrive in field-name order, not in the order the ids were mapped; the subclass does
   * that reordering when it casts each slot.
   */
  protected FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AllernRegularButton btnCancel, AllernBoldButton btnSend, RelativeLayout headerContainer,
      LinearLayout llBottomContainer, AppCompatSpinner spnSupportType,
      AllernRegularEdittext support, AllernRegularTextInputLayout supportLayout,
      IconTextView tvBack, RobotoSlabBoldTextview tvHelp, RobotoSlabBoldTextview tvTitleProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.headerContainer = headerContainer;
    this.llBottomContainer = llBottomContainer;
    this.spnSupportType = spnSupportType;
    this.support = support;
    this.supportLayout = supportLayout;
    this.tvBack = tvBack;
    this.tvHelp = tvHelp;
    this.tvTitleProfile = tvTitleProfile;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @NonNull
  @Deprecated
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root is returned unattached and without parent-derived
    // layout params.
    return ViewDataBinding.<FragmentContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, null, false, component);
  }

  public static FragmentContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use carefully.
   */
  @Deprecated
  public static FragmentContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this layout's type.
    return (FragmentContactUsBinding)bind(component, view, R.layout.fragment_contact_us);
  }
}
