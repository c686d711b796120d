/*
 * Binds the first-level course card: a click listener on the root card and the subject list's
 * display name in the bold text view. The setters store a value, set a bit in mDirtyFlags under
 * the object's lock and request a rebind. executeBindings then clears the bits and writes only the
 * matching views. Construction maps five views, clears their tags and forces a full first pass
 * through invalidateAll.
 */
package com.melmelin.allernlearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.BR;
import com.melmelin.allernlearning.R;

public class ListItemCourseLevel1BindingImpl extends ListItemCourseLevel1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three id-only views to indexes 2 to 4 of the array filled by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root card and slot 1 the subject name, both bound. Slots 2 to 4 are
        // id-only views.
        sViewsWithIds.put(R.id.iv_thumbnail, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
        sViewsWithIds.put(R.id.tv_progress_text, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.melmelin.allernlearning.utils.RobotoSlabBoldTextview mboundView1;

    public ListItemCourseLevel1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4: two bound views and three id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemCourseLevel1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (com.melmelin.allernlearning.utils.RobotoSlabRegularTextview) bindings[4]
            );
        // Neither the root card nor the name view is a superclass field, so both are kept here for
        // binding.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melmelin.allernlearning.utils.RobotoSlabBoldTextview) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x4, which both masks (0x6 and 0x5)
        // include, so both views are written on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches each mask, so assigning it loses nothing.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A matched id with a value of the wrong type throws ClassCastException from the cast.
        // Other ids return false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.levelData == variableId) {
            setLevelData((com.melmelin.allernlearning.databases.product.entity.CustomSubjectList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setLevelData(@Nullable com.melmelin.allernlearning.databases.product.entity.CustomSubjectList LevelData) {
        // The field is stored before its bit is set, so the pass triggered by that bit reads the
        // new data.
        this.mLevelData = LevelData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.levelData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a change made during this pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // levelData
        com.melmelin.allernlearning.databases.product.entity.CustomSubjectList levelData = mLevelData;
        // levelData.getLevelDisplayName()
        java.lang.String levelDataGetLevelDisplayName = null;

        // Example: setLevelData(null) leaves flags at 0x2. 0x2 & 0x6 is nonzero, so the name is
        // set to null, while 0x2 & 0x5 is zero, so the card's listener stays as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            if (levelData != null) {
                // read levelData.getLevelDisplayName()
                levelDataGetLevelDisplayName = levelData.getLevelDisplayName();
            }
        }
        // A null listener is passed through and removes the card's click listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, levelDataGetLevelDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): levelData
        flag 2 (0x4L): null
    flag mapping end*/
}
