/*
 * Fills a free-course card from a CustomCourseList and a click listener. The course name goes into
 * name, and the course's selected flag is passed to UserCourseAdapterKt.setVisibility for both an
 * inner text view and the progress container. The listener goes onto the card. It uses the same
 * dirty-bit scheme as the other bindings: 0x1 for the listener, 0x2 for the course and 0x4 for a
 * full refresh. executeBindings snapshots and clears the bits under the lock, then updates only
 * the views whose inputs changed.
 */
package com.melmelin.allernlearning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.BR;
import com.melmelin.allernlearning.R;

public class ListItemFreeCourseBindingImpl extends ListItemFreeCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 6 are looked up by id only; slots 0 to 3 are the card, name, inner text view
        // and progress container, which the constructor reads by index.
        sViewsWithIds.put(R.id.fl_card, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
        sViewsWithIds.put(R.id.tv_progress_text, 6);
    }
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemFreeCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemFreeCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order: card 0, frame 4, name 1, progress
        // container 3, progress bar 5, progress text 6.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (com.melmelin.allernlearning.utils.RobotoSlabBoldTextview) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (com.melmelin.allernlearning.utils.RobotoSlabRegularTextview) bindings[6]
            );
        this.cardCourse.setTag(null);
        // The slot-2 text view is kept privately because only its visibility is bound and the
        // superclass does not expose it.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        this.progressContainer.setTag(null);
        setRootTag(root);
        // The first pass runs with a null course, so the selected flag is false and the name is
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both masks 0x5 and 0x6, so every view is rewritten on the next
                // pass.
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
        // The ids match those notified in the setters. Other ids return false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.course == variableId) {
            // A value of the wrong type for this id fails the cast with ClassCastException.
            setCourse((com.melmelin.allernlearning.databases.product.entity.CustomCourseList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Writes the field outside the lock; only the bit update is synchronized.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setCourse(@Nullable com.melmelin.allernlearning.databases.product.entity.CustomCourseList Course) {
        // Setting the course, even to the same object, marks bit 0x2 so that the name and both
        // visibilities are recomputed.
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are tracked (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setter that runs after this snapshot sets a new bit for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // course.isSelectedCourse()
        boolean courseIsSelectedCourse = false;
        // course.getCourseName()
        java.lang.String courseGetCourseName = null;
        // course
        com.melmelin.allernlearning.databases.product.entity.CustomCourseList course = mCourse;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null course, both locals keep their defaults, false and null, so the card is
            // bound as not selected with no name.
            if (course != null) {
                // read course.isSelectedCourse()
                courseIsSelectedCourse = course.isSelectedCourse();
                // read course.getCourseName()
                courseGetCourseName = course.getCourseName();
            }
        }
        // Example: after setCourse alone the flags are 0x2; 0x2 & 0x6 is nonzero, so the name and
        // both visibilities are updated, while 0x2 & 0x5 is 0, so the card listener is left as it
        // was.
        if ((dirtyFlags & 0x6L) != 0) {
            // The same boolean drives the inner text view and the progress container, so the two
            // always change together.
            com.melmelin.allernlearning.ui.dashboard.UserCourseAdapterKt.setVisibility(this.mboundView2, courseIsSelectedCourse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, courseGetCourseName);
            com.melmelin.allernlearning.ui.dashboard.UserCourseAdapterKt.setVisibility(this.progressContainer, courseIsSelectedCourse);
        }
        // Runs on the listener bit or a full refresh; a null listener is applied as given.
        if ((dirtyFlags & 0x5L) != 0) {
            this.cardCourse.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): course
        flag 2 (0x4L): null
    flag mapping end*/
}
