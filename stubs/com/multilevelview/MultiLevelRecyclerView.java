// Stand-in for MultiLevelRecyclerView (the library is on no registry the build uses): a
// RecyclerView whose rows are groups that open and close. The app's items carry no child rows, so
// toggling a group flips its open state and redraws its row.
package com.multilevelview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public class MultiLevelRecyclerView extends RecyclerView {
    private final Set<Integer> expanded = new HashSet<>();

    public MultiLevelRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggleItemsGroup(int position) {
        if (!expanded.remove(position)) {
            expanded.add(position);
        }
        getAdapter().notifyItemChanged(position);
    }
}
