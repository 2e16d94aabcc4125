/*
 * Binds a list of FilterItem entries to a RecyclerView. Each item's root view is cast to a
 * TextView and shows the entry's name. A tap reports the bound position to listener, so the caller
 * can look the filter up in the same list.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlabex.mirrorphotoedtor.R;

import ixlabex.photoeditor.mirrreffect.MirrorActivity;

import java.util.List;

import models.FilterItem;

/**
 * The mirror screen's filter list: one item per filter, showing its name.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    public final MirrorActivity activity;
    public final List<FilterItem> filters;
    /**
     * Set directly, with no setter; while it is null, taps do nothing.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public FilterAdapter(MirrorActivity activity, List<FilterItem> filters) {
        this.activity = activity;
        this.filters = filters;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        ((TextView) holder.itemView).setText(filters.get(position).name);
        // The reported index points into filters, so the caller must read the same list in the
        // same order.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
