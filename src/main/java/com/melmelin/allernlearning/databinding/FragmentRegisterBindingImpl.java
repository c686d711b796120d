/*
 * Resolves the registration layout's sixteen id-bearing views, plus its ScrollView root, and runs
 * a binding cycle with no expressions. The public constructor builds a 17-slot array with
 * mapBindings. The private constructor casts each slot, passes the views to
 * FragmentRegisterBinding in that class's parameter order, then calls invalidateAll, which sets
 * the lone dirty bit and requests a rebind. executeBindings clears the bit, which ends the pending
 * state that hasPendingBindings reports.
 */
package com.melmelin.allernlearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.AllernBoldButton;
import com.melmelin.allernlearning.utils.AllernRegularEdittext;
import com.melmelin.allernlearning.utils.AllernRegularTextInputLayout;
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

/**
 * Registration binding without variables. Its single dirty bit tracks only whether the first binding
 * pass is still pending.
 */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots follow this map's order, so edt_mobile_no is slot 6 even though it is the third view
     * passed up, and the cast indices below must match these values.
     */
    private static final  SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ScrollView, which has no id entry, so the ids start at 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_fullname, 1);
        sViewsWithIds.put(R.id.edt_password, 2);
        sViewsWithIds.put(R.id.ll_countrycode, 3);
        sViewsWithIds.put(R.id.spn_countrycode, 4);
        sViewsWithIds.put(R.id.otplayout, 5);
        sViewsWithIds.put(R.id.edt_mobile_no, 6);
        sViewsWithIds.put(R.id.otp_container, 7);
        sViewsWithIds.put(R.id.et1, 8);
        sViewsWithIds.put(R.id.et2, 9);
        sViewsWithIds.put(R.id.et3, 10);
        sViewsWithIds.put(R.id.et4, 11);
        sViewsWithIds.put(R.id.resend_otp_container, 12);
        sViewsWithIds.put(R.id.tv_timer, 13);
        sViewsWithIds.put(R.id.tv_resend, 14);
        sViewsWithIds.put(R.id.txt_terms, 15);
        sViewsWithIds.put(R.id.btnsubmit, 16);
    }
    @NonNull
    private final ScrollView mboundView0;

    /**
     * All ones at first, and invalidateAll in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;
    public FragmentRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the 16 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0] is the ScrollView root, and bindings[1] to bindings[16] follow the id map; for
     * example, bindings[4] is the AppCompatSpinner for spn_countrycode.
     */
    private FragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AllernBoldButton) bindings[16]
            , (AllernRegularEdittext) bindings[1]
            , (AllernRegularEdittext) bindings[6]
            , (AllernRegularEdittext) bindings[2]
            , (AllernRegularEdittext) bindings[8]
            , (AllernRegularEdittext) bindings[9]
            , (AllernRegularEdittext) bindings[10]
            , (AllernRegularEdittext) bindings[11]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (AllernRegularTextInputLayout) bindings[5]
            , (LinearLayout) bindings[12]
            , (AppCompatSpinner) bindings[4]
            , (RobotoSlabRegularTextview) bindings[14]
            , (RobotoSlabRegularTextview) bindings[13]
            , (RobotoSlabRegularTextview) bindings[15]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root view's plain tag, and setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier value collapses to bit 0, the one flag this binding has.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that writes it, since Java does not guarantee
            // atomic access to a long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id without storing it, because no variables exist in this layout.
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
