/*
 * Maps the forgot-password layout's views into typed fields and runs a binding cycle that has
 * nothing to bind. The public constructor resolves views by id through mapBindings, and the
 * private one hands them to the superclass. It then calls invalidateAll, which sets the single
 * dirty bit and requests a rebind. executeBindings later only clears that bit. hasPendingBindings
 * reads the same flag under the object lock, so it returns true from construction until the first
 * executeBindings.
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
import com.melmelin.allernlearning.utils.IconTextView;

/**
 * Forgot-password binding without variables. Its single dirty bit tracks only whether the first binding
 * pass is still pending.
 */
public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, and each cast in the private
     * constructor must use that same slot; for example, input_mobile_no is slot 2.
     */
    private static final  SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, which has no id entry, so the ids start at 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.input_mobile_no, 2);
        sViewsWithIds.put(R.id.update_password_button, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll lowers it to 1 before
     * construction finishes.
     */
    private long mDirtyFlags = -1L;
    public FragmentForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the 3 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AllernRegularEdittext) bindings[2]
            , (IconTextView) bindings[1]
            , (AllernBoldButton) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's plain tag, and setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            // Any set bit counts as pending work, e.g. 1 after invalidateAll and 0 after
            // executeBindings.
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
