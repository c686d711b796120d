/*
 * Binds the book registration layout's views to the parent's typed fields by slot. No expressions
 * are bound, so a binding pass writes nothing to any view. The public constructor has mapBindings
 * fill nine slots from the root and the eight-entry id table. The private constructor then casts
 * each slot, tags the root and marks the first pass as pending. Once executeBindings has run,
 * hasPendingBindings reports false until invalidateAll is called again.
 */
package com.melmelin.allernlearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.AllernBoldButton;
import com.melmelin.allernlearning.utils.AllernRegularButton;
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

/**
 * Book registration binding without variables. Its single dirty bit tracks only whether the first
 * binding pass is still pending.
 */
public class ActivityBookRegisterIntroBindingImpl extends ActivityBookRegisterIntroBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null and fills its slots only from
        // the root and the id table.
        sIncludes = null;
        // Slot 0 is the root, which has no id entry, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.tv_step1, 2);
        sViewsWithIds.put(R.id.tv_step2, 3);
        sViewsWithIds.put(R.id.tv_step3, 4);
        sViewsWithIds.put(R.id.tv_step4, 5);
        sViewsWithIds.put(R.id.tv_step5, 6);
        sViewsWithIds.put(R.id.btn_skip, 7);
        sViewsWithIds.put(R.id.btn_scan, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1, so a pass is
     * pending from the start either way.
     */
    private long mDirtyFlags = -1L;
    public ActivityBookRegisterIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBookRegisterIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not the slot order: slot
        // 8 (btn_scan) goes first and slot 7 (btn_skip) second. A view whose class differs from
        // its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (AllernBoldButton) bindings[8]
            , (AllernRegularButton) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (RobotoSlabRegularTextview) bindings[2]
            , (RobotoSlabRegularTextview) bindings[3]
            , (RobotoSlabRegularTextview) bindings[4]
            , (RobotoSlabRegularTextview) bindings[5]
            , (RobotoSlabRegularTextview) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup on that root finds this object.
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

    /**
     * There are no variables: every id is answered with true and nothing is stored.
     */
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
