/*
 * Adapts a list to a RecyclerView in which every row inflates the same layout and reports the same
 * view type. Listeners are attached once per holder when it is created, and each one reads the
 * holder's current position at tap time, so rows that have moved or been recycled report the right
 * index to the BindAdapter.
 */
package com.kd.current.dapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One layout per row; rows are filled and their taps answered by a RyItem.BindAdapter.
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private final int itemLayout;
    private final int viewType;
    private List<T> data;
    private final List<Integer> childIds;
    private final RyItem.BindAdapter<T> binding;

    public CommonAdapter(int itemLayout, int viewType, List<T> data, List<Integer> childIds, RyItem.BindAdapter<T> binding) {
        this.itemLayout = itemLayout;
        this.viewType = viewType;
        this.data = data;
        this.childIds = childIds;
        this.binding = binding;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows. setData alone does not redraw anything; RyItem.boundControl
        // follows it with setAdapter.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the row was removed or is waiting for a layout, so the tap is
                // ignored.
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION)
                    binding.onBindItemClick(v, holder, holder.getBindingAdapterPosition(), viewType);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION)
                    binding.onBindItemLongClick(v, holder, holder.getBindingAdapterPosition(), viewType);
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            }
        });
        // Each child id must exist in itemLayout, because getView returns null for a missing id
        // and setting a listener on it throws.
        if (childIds != null) {
            for (final Integer id : childIds) {
                holder.getView(id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION)
                            binding.onBindChildClick(holder, holder.getBindingAdapterPosition(), viewType, id);
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        binding.bind(data.get(position), holder, position, viewType);
    }
}
