/*
 * Concrete binding for the contact-us layout. It resolves all eleven views in one mapBindings
 * pass, passes ten to FragmentContactUsBinding and keeps the root RelativeLayout. No expressions
 * are bound, so after the constructor's invalidateAll the only state is a dirty flag.
 * executeBindings clears that flag and hasPendingBindings reads it.
 */
package com.melmelin.allernlearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.AllernBoldButton;
import com.melmelin.allernlearning.utils.AllernRegularButton;
import com.melmelin.allernlearning.utils.AllernRegularEdittext;
import com.melmelin.allernlearning.utils.AllernRegularTextInputLayout;
import com.melmelin.allernlearning.utils.IconTextView;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;

public class FragmentContactUsBindingImpl extends FragmentContactUsBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each view id maps to a slot from 1 to 10 in the order put here, from header_container to
     * btn_send; with the root at 0, mapBindings needs 11 slots.
     */
    private static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_title_profile, 3);
        sViewsWithIds.put(R.id.tv_help, 4);
        sViewsWithIds.put(R.id.spn_support_type, 5);
        sViewsWithIds.put(R.id.supportLayout, 6);
        sViewsWithIds.put(R.id.support, 7);
        sViewsWithIds.put(R.id.ll_bottom_container, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
        sViewsWithIds.put(R.id.btn_send, 10);
    }
    /**
     * Root RelativeLayout from slot 0; the superclass has no field for it, so it lives here.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentContactUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvHelp and tvTitleProfile are both RobotoSlabBoldTextview: slot 4 (tv_help) must go to
        // tvHelp and slot 3 (tv_title_profile) to tvTitleProfile. Swapping these two casts would
        // still compile but silently exchange the fields.
        super(bindingComponent, root, 0
            , (AllernRegularButton) bindings[9]
            , (AllernBoldButton) bindings[10]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[8]
            , (AppCompatSpinner) bindings[5]
            , (AllernRegularEdittext) bindings[7]
            , (AllernRegularTextInputLayout) bindings[6]
            , (IconTextView) bindings[2]
            , (RobotoSlabBoldTextview) bindings[4]
            , (RobotoSlabBoldTextview) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set under the lock and requestRebind is called after the lock is released, so
     * scheduling never runs while this object's monitor is held.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
