/*
 * Concrete binding for barcode_capture that looks up its views once and passes them to
 * BarcodeCaptureBinding. The constructor calls invalidateAll, which sets a dirty flag and asks the
 * base class to schedule a rebind. executeBindings has no expressions to evaluate, so it only
 * clears that flag, and hasPendingBindings reports whether the flag is set.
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
import com.melmelin.allernlearning.ui.dashboard.camera.CameraSourcePreview;
import com.melmelin.allernlearning.ui.dashboard.camera.GraphicOverlay;

public class BarcodeCaptureBindingImpl extends BarcodeCaptureBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root view, so three ids plus the root give the size 4 used below.
     */
    private static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview, 1);
        sViewsWithIds.put(R.id.graphicOverlay, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    /**
     * Nonzero means a rebind is pending; every method that reads or writes it does so inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public BarcodeCaptureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BarcodeCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.preview was put at 1, so bindings[1] is cast to CameraSourcePreview and
        // passed as the preview argument; argument order follows the superclass constructor, not
        // the slot numbers.
        super(bindingComponent, root, 0
            , (GraphicOverlay) bindings[2]
            , (CameraSourcePreview) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            );
        this.topLayout.setTag(null);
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
