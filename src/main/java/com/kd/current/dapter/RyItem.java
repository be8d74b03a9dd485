package com.kd.current.dapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts a list on a RecyclerView: each row inflates itemLayout and is filled and answered through
 * the BindAdapter set with setBinding.
 */
public class RyItem<T> {

    public interface BindAdapter<T> {
        /** position: the row's index in the list; viewType: the type given to boundControl. */
        void bind(T data, ViewHolder holder, int position, int viewType);

        void onBindItemClick(View v, ViewHolder holder, int position, int viewType);

        void onBindItemLongClick(View v, ViewHolder holder, int position, int viewType);

        /** A tap on one of the child ids given to boundControl; childId is the id of that child. */
        void onBindChildClick(ViewHolder holder, int position, int viewType, int childId);
    }

    private BindAdapter<T> binding;

    public void setBinding(BindAdapter<T> binding) {
        this.binding = binding;
    }

    /**
     * @param childIds    ids of views in a row whose taps reach onBindChildClick, or null
     * @param adapter     the adapter already made for this list, or null to make one
     * @param viewType    handed to every callback
     * @param scroll      false for a list inside a scrolling page
     * @param spanCount   columns (rows when horizontal)
     * @param orientation RecyclerView.VERTICAL (1) or HORIZONTAL (0)
     */
    public CommonAdapter<T> boundControl(ArrayList<Integer> childIds, CommonAdapter<T> adapter, int viewType,
                                         List<T> list, RecyclerView recyclerView, Context context,
                                         boolean scroll, int itemLayout, int spanCount, int orientation) {
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(context, spanCount, orientation, false);
        manager.setScrollEnabled(scroll);
        recyclerView.setLayoutManager(manager);
        if (adapter == null) {
            adapter = new CommonAdapter<>(itemLayout, viewType, list, childIds, binding);
        } else {
            adapter.setData(list);
        }
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
