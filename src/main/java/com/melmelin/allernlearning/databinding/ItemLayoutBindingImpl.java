/*
 * Binds one list row to three variables: a click listener for the whole row, a delete listener for
 * the delete icon, and an item whose text fills the title. Each setter stores its value, sets one
 * bit in mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes
 * and clears those bits, then writes only the views whose bits are set. The constructor maps nine
 * views, clears their tags and calls invalidateAll, so the first pass writes every bound view.
 */
package com.melmelin.allernlearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.BR;
import com.melmelin.allernlearning.R;

public class ItemLayoutBindingImpl extends ItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to a fixed index in the array that mapBindings fills. The three bound
     * views take the lower indexes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 to 2 are bound: the row (click), the title (text) and the delete icon (click).
        // Slots 3 to 8 are id-only views.
        sViewsWithIds.put(R.id.tv_thumbnail, 3);
        sViewsWithIds.put(R.id.text_box, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.expand_field, 6);
        sViewsWithIds.put(R.id.rl_icon_container, 7);
        sViewsWithIds.put(R.id.tv_download_status, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is one more than the highest index placed in sViewsWithIds, so every index cast in
        // the private constructor is within the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The row root is not among the views handed to the superclass, so it is held in its own
        // field for the row click binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view is held in a field. setRootTag then links
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.tvIconDelete.setTag(null);
        setRootTag(root);
        // The field initializer set every bit, and this call replaces them with the single 0x8
        // bit. The masks 0xc, 0x9 and 0xa all include 0x8, so the first pass writes all three
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone already matches every mask in
                // executeBindings, so dropping the other bits loses nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x8 from invalidateAll, means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For a matched id, a value of the wrong type makes the cast throw ClassCastException. An
        // unmatched id returns false and changes nothing.
        if (BR.level3_clickListener == variableId) {
            setLevel3ClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.delete_clickListener == variableId) {
            setDeleteClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.level3levelData == variableId) {
            setLevel3levelData((com.melmelin.allernlearning.databases.product.entity.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLevel3ClickListener(@Nullable android.view.View.OnClickListener Level3ClickListener) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also reads the new listener.
        this.mLevel3ClickListener = Level3ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.level3_clickListener);
        super.requestRebind();
    }
    @Override
    public void setDeleteClickListener(@Nullable android.view.View.OnClickListener DeleteClickListener) {
        this.mDeleteClickListener = DeleteClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.delete_clickListener);
        super.requestRebind();
    }
    @Override
    public void setLevel3levelData(@Nullable com.melmelin.allernlearning.databases.product.entity.Item Level3levelData) {
        this.mLevel3levelData = Level3levelData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.level3levelData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so nothing observed reports here and no
        // field change forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter called while views are
            // being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // level3_clickListener
        android.view.View.OnClickListener level3ClickListener = mLevel3ClickListener;
        // delete_clickListener
        android.view.View.OnClickListener deleteClickListener = mDeleteClickListener;
        // level3levelData
        com.melmelin.allernlearning.databases.product.entity.Item level3levelData = mLevel3levelData;
        // level3levelData.getText()
        java.lang.String level3levelDataGetText = null;

        // 0xc is the item bit plus the full-rebind bit. Example: if only setDeleteClickListener
        // ran, the flags are 0x2, so 0x2 & 0xc and 0x2 & 0x9 are zero, and only the delete icon,
        // under 0xa, gets its listener again.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null item, the text stays null and the title is cleared.
            if (level3levelData != null) {
                // read level3levelData.getText()
                level3levelDataGetText = level3levelData.getText();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setOnClickListener(level3ClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, level3levelDataGetText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvIconDelete.setOnClickListener(deleteClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): level3_clickListener
        flag 1 (0x2L): delete_clickListener
        flag 2 (0x4L): level3levelData
        flag 3 (0x8L): null
    flag mapping end*/
}
