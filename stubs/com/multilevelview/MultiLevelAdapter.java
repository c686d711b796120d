// Stand-in for MultiLevelRecyclerView's adapter (the library is on no registry the build uses):
// a RecyclerView adapter over the given items.
package com.multilevelview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MultiLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<?> items;

    public MultiLevelAdapter(List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
