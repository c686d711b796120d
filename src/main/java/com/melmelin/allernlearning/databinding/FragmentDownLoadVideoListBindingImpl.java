/*
 * Builds the download-list binding from an inflated fragment_down_load_video_list tree.
 * mapBindings fills a 7-slot array: the RelativeLayout root in slot 0 and six identified views in
 * slots 1 to 6. The constructor passes those views to the superclass in its field order, tags the
 * root and marks the binding dirty. Without variables or observed fields, a rebind only clears
 * mDirtyFlags.
 */
package com.melmelin.allernlearning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;

public class FragmentDownLoadVideoListBindingImpl extends FragmentDownLoadVideoListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Registration order sets the slots: header_container is 1 and tv_no_video is 6, which is
        // why the array below has 7 slots.
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_title_download, 3);
        sViewsWithIds.put(R.id.spn_course, 4);
        sViewsWithIds.put(R.id.list_downloaded_video, 5);
        sViewsWithIds.put(R.id.tv_no_video, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDownLoadVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDownLoadVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: slot 1 (header) first, slot 5
        // (list) second, slot 4 (spinner) third, and slot 3 (title) last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (com.melmelin.allernlearning.utils.IconTextView) bindings[2]
            , (com.melmelin.allernlearning.utils.RobotoSlabBoldTextview) bindings[6]
            , (com.melmelin.allernlearning.utils.RobotoSlabBoldTextview) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then puts this binding on the root so it can be
        // looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is bit 0. While it is set, hasPendingBindings returns true.
                mDirtyFlags = 0x1L;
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
        // Any id and value are accepted and nothing is stored, because this binding keeps no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever triggers a rebind. The local field count
        // of 0 leaves nothing registered to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so only the dirty bits are reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
