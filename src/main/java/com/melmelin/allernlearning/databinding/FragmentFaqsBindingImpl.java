/*
 * Builds the FAQ screen binding by mapping five view ids to slots, casting the slots into the
 * FragmentFaqsBinding fields, and tagging the root with this binding. A single dirty flag carries
 * all the state: invalidateAll sets it and asks the library for a rebind, hasPendingBindings tests
 * it, and executeBindings clears it. There are no values to push into views. Each read and write
 * of the flag holds the object's lock.
 */
package com.melmelin.allernlearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.IconTextView;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;

/**
 * FAQ binding without variables; its single dirty bit tracks only the first binding pass.
 */
public class FragmentFaqsBindingImpl extends FragmentFaqsBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, so the ids start at 1, in layout order.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_title_profile, 3);
        sViewsWithIds.put(R.id.wv_faqs, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * All 64 bits set (-1) reads as pending until executeBindings zeroes it. invalidateAll, called
     * in the constructor, lowers it to bit 0 only.
     */
    private long mDirtyFlags = -1L;
    public FragmentFaqsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFaqsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor (field names), each index as in the id map.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (AppCompatImageView) bindings[5]
            , (IconTextView) bindings[2]
            , (RobotoSlabBoldTextview) bindings[3]
            , (WebView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the plain tag that mapBindings used on the root, so the root is left carrying
        // only this binding through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and any nonzero value means a pass is due.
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
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
