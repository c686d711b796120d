/*
 * Concrete binding for the change-password layout. The constructor maps the layout's views into an
 * 11-slot array, hands ten of them to the superclass constructor and keeps the root ScrollView
 * itself. It then calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings later only clears that mark, and hasPendingBindings reports whether it is still
 * set.
 */
package com.melmelin.allernlearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.AllernBoldButton;
import com.melmelin.allernlearning.utils.AllernRegularEdittext;
import com.melmelin.allernlearning.utils.AllernRegularTextInputLayout;
import com.melmelin.allernlearning.utils.IconTextView;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ten ids fill slots 1 to 10; slot 0 holds the root, which has no entry here, giving the array
     * size of 11 passed to mapBindings.
     */
    private static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_title_profile, 3);
        sViewsWithIds.put(R.id.input_current_password_layout, 4);
        sViewsWithIds.put(R.id.input_current_password, 5);
        sViewsWithIds.put(R.id.input_new_password_layout, 6);
        sViewsWithIds.put(R.id.input_new_password, 7);
        sViewsWithIds.put(R.id.input_confirm_new_password_layout, 8);
        sViewsWithIds.put(R.id.input_confirm_new_password, 9);
        sViewsWithIds.put(R.id.update_password_button, 10);
    }
    /**
     * Root view of the layout, taken from slot 0; it is not among the superclass constructor
     * arguments, so this class keeps it.
     */
    @NonNull
    private final ScrollView mboundView0;

    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor; both values count as
     * pending because hasPendingBindings only tests for nonzero.
     */
    private long mDirtyFlags = -1L;
    public FragmentChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects; for example slot 9, registered for
        // input_confirm_new_password, becomes the first AllernRegularEdittext argument. Passing 0
        // local fields means no observable fields are registered.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (AllernRegularEdittext) bindings[9]
            , (AllernRegularTextInputLayout) bindings[8]
            , (AllernRegularEdittext) bindings[5]
            , (AllernRegularTextInputLayout) bindings[4]
            , (AllernRegularEdittext) bindings[7]
            , (AllernRegularTextInputLayout) bindings[6]
            , (IconTextView) bindings[2]
            , (RobotoSlabBoldTextview) bindings[3]
            , (AllernBoldButton) bindings[10]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag, which then ties this binding to the root
        // view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and returns true without storing anything, since
        // executeBindings reads no variables.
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
