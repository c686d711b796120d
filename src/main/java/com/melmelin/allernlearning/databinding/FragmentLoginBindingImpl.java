/*
 * Resolves the sign-in layout's five id-bearing views and a LinearLayout root, then runs a binding
 * cycle with nothing to bind. The public constructor maps views through mapBindings and forwards
 * them, reordered, to FragmentLoginBinding. invalidateAll sets the lone dirty bit and requests a
 * rebind. executeBindings clears that bit, after which hasPendingBindings returns false.
 */
package com.melmelin.allernlearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.AllernBoldButton;
import com.melmelin.allernlearning.utils.AllernRegularEdittext;
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

/**
 * Sign-in binding without variables. Its single dirty bit tracks only whether the first binding
 * pass is still pending.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The slot given to each id here is the index the private constructor casts; for example,
     * edt_password is slot 2 and fills edtPassword.
     */
    private static final  SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, which has no id entry, so the ids start at 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_mobile_no, 1);
        sViewsWithIds.put(R.id.edt_password, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
        sViewsWithIds.put(R.id.tv_register, 4);
        sViewsWithIds.put(R.id.tv_forgot_password, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the 5 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow FragmentLoginBinding's parameter order, not slot order: btnLogin is
        // slot 3 and tvRegister is slot 4.
        super(bindingComponent, root, 0
            , (AllernBoldButton) bindings[3]
            , (AllernRegularEdittext) bindings[1]
            , (AllernRegularEdittext) bindings[2]
            , (RobotoSlabRegularTextview) bindings[5]
            , (RobotoSlabRegularTextview) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set before requestRebind, so hasPendingBindings already reports true
                // when the rebind runs.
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

    /**
     * Returns true for any id and stores nothing, because this layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, which matches the local field count of 0 passed to
        // the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
