/*
 * Stand-in for Alibaba's vlayout (see LayoutHelper): one RecyclerView adapter made of several
 * sub-adapters shown one after another. Positions and changes of each sub-adapter are mapped to
 * the combined list; with hasConsistItemType the sub-adapters' view types are used as they are
 * (so they must not clash), otherwise each sub-adapter gets its own range of types.
 */
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A part of the combined list: a RecyclerView adapter with the helper that lays it out. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private static final int TYPE_RANGE = 1 << 16;

    private final boolean hasConsistItemType;
    private final List<Adapter> adapters = new ArrayList<>();
    /** The helper each sub-adapter asked for when it was added. */
    private final Map<Adapter, LayoutHelper> helpers = new HashMap<>();
    private final Map<Adapter, RecyclerView.AdapterDataObserver> observers = new HashMap<>();
    /** With consistent types: the sub-adapter that reported each view type. */
    private final Map<Integer, Adapter> adapterByType = new HashMap<>();

    /**
     * The layout manager is ignored in this stub, unlike vlayout, whose DelegateAdapter hands the
     * sub-adapters' layout helpers to it so each part is laid out by its own helper; here the
     * helpers are only stored.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.hasConsistItemType = hasConsistItemType;
    }

    public void addAdapter(Adapter adapter) {
        addAdapter(adapters.size(), adapter);
    }

    public void addAdapter(int index, Adapter adapter) {
        index = Math.max(0, Math.min(index, adapters.size()));
        adapters.add(index, adapter);
        helpers.put(adapter, adapter.onCreateLayoutHelper());
        RecyclerView.AdapterDataObserver observer = new SubObserver(adapter);
        observers.put(adapter, observer);
        adapter.registerAdapterDataObserver(observer);
        notifyDataSetChanged();
    }

    public void removeAdapter(Adapter adapter) {
        if (!adapters.remove(adapter)) {
            return;
        }
        adapter.unregisterAdapterDataObserver(observers.remove(adapter));
        helpers.remove(adapter);
        notifyDataSetChanged();
    }

    public int getAdaptersCount() {
        return adapters.size();
    }

    public Adapter findAdapterByIndex(int index) {
        return index >= 0 && index < adapters.size() ? adapters.get(index) : null;
    }

    /** The first position of the sub-adapter in the combined list. */
    private int offsetOf(Adapter adapter) {
        int offset = 0;
        for (Adapter a : adapters) {
            if (a == adapter) {
                return offset;
            }
            offset += a.getItemCount();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter a : adapters) {
            count += a.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int offset = 0;
        for (int i = 0; i < adapters.size(); i++) {
            Adapter a = adapters.get(i);
            int count = a.getItemCount();
            if (position < offset + count) {
                int type = a.getItemViewType(position - offset);
                if (hasConsistItemType) {
                    adapterByType.put(type, a);
                    return type;
                }
                return i * TYPE_RANGE + type;
            }
            offset += count;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + offset);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (hasConsistItemType) {
            return adapterByType.get(viewType).onCreateViewHolder(parent, viewType);
        }
        return adapters.get(viewType / TYPE_RANGE).onCreateViewHolder(parent, viewType % TYPE_RANGE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int offset = 0;
        for (Adapter a : adapters) {
            int count = a.getItemCount();
            if (position < offset + count) {
                a.onBindViewHolder(holder, position - offset);
                return;
            }
            offset += count;
        }
    }

    /** Passes a sub-adapter's changes on with its offset in the combined list. */
    private final class SubObserver extends RecyclerView.AdapterDataObserver {
        private final Adapter adapter;

        SubObserver(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(offsetOf(adapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(offsetOf(adapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(offsetOf(adapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int offset = offsetOf(adapter);
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(offset + fromPosition + i, offset + toPosition + i);
            }
        }
    }
}
