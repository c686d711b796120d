/*
 * Concrete binding for the vnotes_icon_container layout, which has no variables or expressions; it
 * only finds the views and hands them to the parent's fields. A static table maps 32 view ids to
 * slots 1 to 32 of a 33-slot array, and slot 0 holds the root RelativeLayout. Construction scans
 * the root once with mapBindings, casts each slot to the parent constructor's parameter types,
 * tags the root with this binding, and then invalidates. executeBindings only clears the dirty
 * flags, so a rebind changes no view.
 */
package com.melmelin.allernlearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.R;

/**
 * Builds the parent's view fields from one scan of the inflated tree.
 */
public class VnotesIconContainerBindingImpl extends VnotesIconContainerBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are indexes into the bindings array filled by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.icon_container maps to 1, so bindings[1] becomes iconContainer. Every
        // index must be unique and below 33, the array size passed to mapBindings.
        sViewsWithIds.put(R.id.icon_container, 1);
        sViewsWithIds.put(R.id.play_container, 2);
        sViewsWithIds.put(R.id.vnotes_play_icon, 3);
        sViewsWithIds.put(R.id.vnotes_play_text, 4);
        sViewsWithIds.put(R.id.pdf_container, 5);
        sViewsWithIds.put(R.id.pdf_icon, 6);
        sViewsWithIds.put(R.id.tv_watermark, 7);
        sViewsWithIds.put(R.id.no_video_avl, 8);
        sViewsWithIds.put(R.id.video_loading_progressbar, 9);
        sViewsWithIds.put(R.id.video_speed_container, 10);
        sViewsWithIds.put(R.id.default_speed_tv, 11);
        sViewsWithIds.put(R.id.first_speed_tv, 12);
        sViewsWithIds.put(R.id.second_speed_tv, 13);
        sViewsWithIds.put(R.id.bottom_vnote_container, 14);
        sViewsWithIds.put(R.id.exo_progress, 15);
        sViewsWithIds.put(R.id.vNotesCueConatiner, 16);
        sViewsWithIds.put(R.id.top_container, 17);
        sViewsWithIds.put(R.id.vcv_img_fullscreen, 18);
        sViewsWithIds.put(R.id.title, 19);
        sViewsWithIds.put(R.id.rating_container, 20);
        sViewsWithIds.put(R.id.unlike_container, 21);
        sViewsWithIds.put(R.id.spark_button_unlike, 22);
        sViewsWithIds.put(R.id.txt_unlike_count, 23);
        sViewsWithIds.put(R.id.like_container, 24);
        sViewsWithIds.put(R.id.spark_button_like, 25);
        sViewsWithIds.put(R.id.txt_like_count, 26);
        sViewsWithIds.put(R.id.downloadContainer, 27);
        sViewsWithIds.put(R.id.txtDownloadIcon, 28);
        sViewsWithIds.put(R.id.tv_progress, 29);
        sViewsWithIds.put(R.id.video_download_status, 30);
        sViewsWithIds.put(R.id.txtDownload, 31);
        sViewsWithIds.put(R.id.vcv_img_audio, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the view tree once and fills a 33-slot array: slot 0 is the root, and
     * slots 1 to 32 come from the id table.
     */
    public VnotesIconContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private VnotesIconContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which matches onFieldChange always returning
        // false. The casts follow the parent constructor's parameter order, not slot order;
        // bindings[14] is the first argument because bottomVnoteContainer is the first parameter.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (com.melmelin.allernlearning.utils.IconTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.SeekBar) bindings[15]
            , (com.melmelin.allernlearning.utils.IconTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (com.melmelin.allernlearning.utils.RobotoSlabBoldTextview) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (com.melmelin.allernlearning.utils.IconTextView) bindings[13]
            , (com.varunest.sparkbutton.SparkButton) bindings[25]
            , (com.varunest.sparkbutton.SparkButton) bindings[22]
            , (com.melmelin.allernlearning.utils.RobotoSlabRegularTextview) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.melmelin.allernlearning.utils.RobotoSlabRegularTextview) bindings[29]
            , (com.melmelin.allernlearning.utils.RobotoSlabBoldTextview) bindings[7]
            , (com.melmelin.allernlearning.utils.RobotoSlabRegularTextview) bindings[31]
            , (com.melmelin.allernlearning.utils.IconTextView) bindings[28]
            , (com.melmelin.allernlearning.utils.RobotoSlabRegularTextview) bindings[26]
            , (com.melmelin.allernlearning.utils.RobotoSlabRegularTextview) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (com.melmelin.allernlearning.utils.IconTextView) bindings[18]
            , (com.melmelin.allernlearning.utils.HoloCircularProgressBar) bindings[30]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the layout's root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that the data-binding scan relied on to find this view, so the tag is
        // free after binding.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil lookup on the same view
        // returns this instance instead of building another.
        setRootTag(root);
        // Sets the one dirty flag and schedules a first pass through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads of mDirtyFlags share this lock with the writes in invalidateAll and
        // executeBindings.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no binding expressions, so clearing the flags is the whole rebind; after
        // this, hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
