/*
 * Binds a chapter-list entry onto a card: the entry's display name goes into tvLevel2Name and a
 * click listener goes onto the root card. Each setter stores its value, sets a bit in mDirtyFlags,
 * notifies observers and requests a rebind. executeBindings later reads and clears those bits
 * under the object lock and updates only the views whose inputs changed. The bits are 0x1 for the
 * level data, 0x2 for the listener and 0x4 for the full refresh that invalidateAll sets.
 */
package com.melmelin.allernlearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.BR;
import com.melmelin.allernlearning.R;

public class ListItemCourseLevel2BindingImpl extends ListItemCourseLevel2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 4 hold views that are only looked up by id; slots 0 and 1, the root card and
        // the name view, are not listed here and are read by the constructor directly.
        sViewsWithIds.put(R.id.level2_progress_container, 2);
        sViewsWithIds.put(R.id.level2_progressbar, 3);
        sViewsWithIds.put(R.id.tv_level2_progress_text, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemCourseLevel2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers slots 0 through 4 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemCourseLevel2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order: slot 2 progress container, 3
        // progress bar, 1 name, 4 progress text; a local field count of 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (com.melmelin.allernlearning.utils.RobotoSlabRegularTextview) bindings[1]
            , (com.melmelin.allernlearning.utils.RobotoSlabRegularTextview) bindings[4]
            );
        // The root card is kept privately because it is written in executeBindings (its click
        // listener) but is not exposed by the superclass.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLevel2Name.setTag(null);
        setRootTag(root);
        // Forces the first pass to apply both bindings before any setter runs; with nothing set,
        // the name text becomes null and the card gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x4 overlaps both masks used in executeBindings (0x5
                // and 0x6), so every view is rewritten.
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
        // The ids must match the ids passed to notifyPropertyChanged in the setters. Any other
        // id returns false so the caller can tell it was not taken.
        if (BR.level2_levelData == variableId) {
            // A value of the wrong type for this id fails the cast with ClassCastException.
            setLevel2LevelData((com.melmelin.allernlearning.databases.product.entity.CustomChapterList) variable);
        }
        else if (BR.level2_clickListener == variableId) {
            setLevel2ClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLevel2LevelData(@Nullable com.melmelin.allernlearning.databases.product.entity.CustomChapterList Level2LevelData) {
        // Only the flag update is synchronized; the field itself is written outside the lock.
        this.mLevel2LevelData = Level2LevelData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bits from several setter calls accumulate in mDirtyFlags until executeBindings clears
        // them, so they are applied together in one pass.
        notifyPropertyChanged(BR.level2_levelData);
        super.requestRebind();
    }
    @Override
    public void setLevel2ClickListener(@Nullable android.view.View.OnClickListener Level2ClickListener) {
        this.mLevel2ClickListener = Level2ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.level2_clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields were registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a setter running during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // level2LevelData
        com.melmelin.allernlearning.databases.product.entity.CustomChapterList level2LevelData = mLevel2LevelData;
        // level2ClickListener
        android.view.View.OnClickListener level2ClickListener = mLevel2ClickListener;
        // level2LevelData.getLevelDisplayName()
        java.lang.String level2LevelDataGetLevelDisplayName = null;
        // Example: after only setLevel2ClickListener the flags are 0x2; 0x2 & 0x5 is 0, so the
        // name is left alone, while 0x2 & 0x6 is 2, so the listener is re-applied.
        if ((dirtyFlags & 0x5L) != 0) {
            // read level2LevelData != null ? level2LevelData.getLevelDisplayName() : null
            level2LevelDataGetLevelDisplayName = (level2LevelData != null) ? level2LevelData.getLevelDisplayName() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener is passed through as given.
            this.mboundView0.setOnClickListener(level2ClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null level data object leaves the name text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel2Name, level2LevelDataGetLevelDisplayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): level2LevelData
        flag 1 (0x2L): level2ClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
