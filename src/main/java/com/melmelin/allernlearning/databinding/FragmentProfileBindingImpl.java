/*
 * Resolves the profile layout's fourteen id-bearing views, plus its ScrollView root, and runs a
 * binding cycle with no expressions. The public constructor gathers the views with mapBindings
 * into a 15-slot array. The private constructor casts each slot, forwards the views to
 * FragmentProfileBinding, then calls invalidateAll, which sets the single dirty bit and requests a
 * rebind. executeBindings only clears that bit, and hasPendingBindings reports whether it is still
 * set.
 */
package com.melmelin.allernlearning.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;
import com.melmelin.allernlearning.utils.IconTextView;
import com.melmelin.allernlearning.utils.RobotoSlabBoldTextview;
import com.melmelin.allernlearning.utils.RobotoSlabRegularTextview;

/**
 * Profile binding without variables; its single dirty bit tracks only the first binding pass.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each slot index here must equal the index cast in the private constructor; for example,
     * tv_download_status is slot 10 and lands in tvDownloadStatus as a plain View.
     */
    private static final  SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ScrollView, so the ids start at 1, in layout order.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.tv_username, 2);
        sViewsWithIds.put(R.id.course_header, 3);
        sViewsWithIds.put(R.id.course_list, 4);
        sViewsWithIds.put(R.id.contact_header, 5);
        sViewsWithIds.put(R.id.contact_value, 6);
        sViewsWithIds.put(R.id.vw_bottom_divider, 7);
        sViewsWithIds.put(R.id.rl_offline_video_container, 8);
        sViewsWithIds.put(R.id.tv_download_header, 9);
        sViewsWithIds.put(R.id.tv_download_status, 10);
        sViewsWithIds.put(R.id.download_device_list, 11);
        sViewsWithIds.put(R.id.tv_download_limit, 12);
        sViewsWithIds.put(R.id.tv_change_password, 13);
        sViewsWithIds.put(R.id.tv_logout, 14);
    }
    @NonNull
    private final ScrollView mboundView0;

    /**
     * All bits are set at first, and the constructor's invalidateAll replaces this with 1 before
     * construction finishes.
     */
    private long mDirtyFlags = -1L;
    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array from mapBindings, in which slot 0 is the ScrollView root and slots 1 to
     * 14 hold the mapped views.
     */
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor (field names), each index as in the id map.
        super(bindingComponent, root, 0
            , (RobotoSlabBoldTextview) bindings[5]
            , (RobotoSlabRegularTextview) bindings[6]
            , (RobotoSlabBoldTextview) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[8]
            , (IconTextView) bindings[1]
            , (RobotoSlabRegularTextview) bindings[13]
            , (RobotoSlabBoldTextview) bindings[9]
            , (RobotoSlabRegularTextview) bindings[12]
            , (View) bindings[10]
            , (RobotoSlabRegularTextview) bindings[14]
            , (RobotoSlabBoldTextview) bindings[2]
            , (View) bindings[7]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root view's plain tag, and setRootTag below records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, so any earlier state collapses to one pending pass.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, e.g. the flag is 1 after
            // invalidateAll and 0 after the pass.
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
        // Returning false means no field change schedules a rebind from here, because no fields
        // are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
