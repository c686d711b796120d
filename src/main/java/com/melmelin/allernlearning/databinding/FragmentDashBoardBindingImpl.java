/*
 * Builds the dashboard binding from an inflated fragment_dash_board tree and runs its rebind
 * cycle. mapBindings places 14 identified views, plus the LinearLayout root, into a 15-slot array.
 * The constructor then passes those views to FragmentDashBoardBinding in that class's parameter
 * order, tags the root and schedules a rebind. No variables or observed fields exist here, so
 * binding only tracks and clears a single dirty bit.
 */
package com.melmelin.allernlearning.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;

public class FragmentDashBoardBindingImpl extends FragmentDashBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers follow the order in which these ids are registered. img_launcher_top
        // takes slot 1, and book_cover and tv_no_data take the last two (13 and 14).
        sViewsWithIds.put(R.id.img_launcher_top, 1);
        sViewsWithIds.put(R.id.rl_userinfo, 2);
        sViewsWithIds.put(R.id.tv_username, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_profile, 5);
        sViewsWithIds.put(R.id.tv_ticker, 6);
        sViewsWithIds.put(R.id.all_course_container, 7);
        sViewsWithIds.put(R.id.tv_back, 8);
        sViewsWithIds.put(R.id.tv_title_register_new_book, 9);
        sViewsWithIds.put(R.id.course_list, 10);
        sViewsWithIds.put(R.id.subject_list, 11);
        sViewsWithIds.put(R.id.rl_no_data_container, 12);
        sViewsWithIds.put(R.id.book_cover, 13);
        sViewsWithIds.put(R.id.tv_no_data, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDashBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is the root's slot 0 plus the 14 registered ids. If an id is missing from
        // the inflated tree, its slot stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDashBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 7 (all_course_container) is the first argument and slot 13
        // (book_cover) the second, matching the superclass's alphabetical field order rather than
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.melmelin.allernlearning.utils.CustomCircularImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (com.melmelin.allernlearning.utils.RobotoSlabRegularTextview) bindings[6]
            , (com.melmelin.allernlearning.utils.RobotoSlabRegularTextview) bindings[4]
            , (com.melmelin.allernlearning.utils.RobotoSlabRegularTextview) bindings[9]
            , (com.melmelin.allernlearning.utils.RobotoSlabBoldTextview) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping. setRootTag below stores this binding
        // on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so the dirty
        // flag stays set until then.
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
        // This binding has no fields to hold variables, so every id is reported as set and the
        // value is discarded.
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
            // There is nothing to bind, so clearing the flags is the whole of the work and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
