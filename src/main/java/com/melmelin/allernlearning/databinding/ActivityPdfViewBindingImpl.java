/*
 * Connects the PDF reader layout's views to the parent's typed fields. The layout binds no
 * expressions, so the only work is finding the views and tracking the one pending first pass.
 * mapBindings walks the root with the eight-entry id table and returns nine views. The private
 * constructor casts them and passes them up, then invalidateAll requests the first
 * executeBindings, which only clears the flag.
 */
package com.melmelin.allernlearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.AllernRegularButton;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

/**
 * PDF reader binding without variables. Its single dirty bit tracks only whether the first binding
 * pass is still pending.
 */
public class ActivityPdfViewBindingImpl extends ActivityPdfViewBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, which has no id entry, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_page, 2);
        sViewsWithIds.put(R.id.btn_previous, 3);
        sViewsWithIds.put(R.id.tv_page_info, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
        sViewsWithIds.put(R.id.btn_zoom_out, 6);
        sViewsWithIds.put(R.id.btn_zoom_in, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ActivityPdfViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPdfViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order is the parent constructor's: slot 5 (btn_next), then 3 (btn_previous), 7
        // (btn_zoom_in), 6 (btn_zoom_out), 2, 8, 4 and 1. Adding a view means a new slot here, a
        // new table entry and a higher count than 9.
        super(bindingComponent, root, 0
            , (AllernRegularButton) bindings[5]
            , (AllernRegularButton) bindings[3]
            , (AllernRegularButton) bindings[7]
            , (AllernRegularButton) bindings[6]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[8]
            , (RobotoSlabRegularTextview) bindings[4]
            , (RobotoSlabBoldTextview) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's view tag before setRootTag records this binding on it.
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
            // Once constructed, the only values are 1 (after invalidateAll) and 0 (after
            // executeBindings).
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
        // The local field count of 0 means nothing is observed, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
