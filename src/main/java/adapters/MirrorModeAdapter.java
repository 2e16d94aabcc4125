/*
 * Builds one item per drawable id in activity.frameResources and sets it as the image of the
 * item's root ImageView. A tap reports the bound position to listener, which indexes the same
 * array. The adapter keeps no copy of the array, so replacing it on the activity changes what
 * later counts and binds see once the adapter is told of the change.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlabex.mirrorphotoedtor.R;

import ixlabex.photoeditor.mirrreffect.MirrorActivity;

/**
 * The mirror screen's mode list: one item per entry of the activity's frameResources, showing
 * that frame. The array is read at count and bind time, because the activity sets it after
 * setAdapter.
 */
public class MirrorModeAdapter extends RecyclerView.Adapter<MirrorModeAdapter.Holder> {
    public final MirrorActivity activity;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MirrorModeAdapter(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mirror_mode, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        ((ImageView) holder.itemView).setImageResource(activity.frameResources[position]);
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
        return activity.frameResources == null ? 0 : activity.frameResources.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
