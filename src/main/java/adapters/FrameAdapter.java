/*
 * Lists frame overlays from the assets. The constructor fills frames with a "None" entry at index
 * 0, followed by the names that AssetManager.list reports for the frame folder. Binding shows the
 * text for index 0 and a bitmap decoded from frame/NAME for every other index. A tap passes the
 * entry, "None" or a bare file name, to listener.
 */
package adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlabex.mirrorphotoedtor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The editor's frame list: "None" first, then the file names in assets/frame, each shown from the
 * assets. A tap hands "None" or the bare file name to the listener.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.Holder> {
    public final Context context;
    public final List<String> frames = new ArrayList<>();
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onStickerClick(String path);
    }

    public FrameAdapter(Context context) {
        this.context = context;
        frames.add("None");
        // If listing the folder throws, the error is printed and frames keeps only "None", so the
        // list shows one item.
        try {
            frames.addAll(Arrays.asList(context.getAssets().list("frame")));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final String name = frames.get(position);
        if (position == 0) {
            holder.text.setText(name);
            // Holders are reused, so each branch clears the field the other branch sets; otherwise
            // a recycled row could show a stale frame or label.
            holder.image.setImageBitmap(null);
        } else {
            holder.text.setText(null);
            try (InputStream in = context.getAssets().open("frame/" + name)) {
                holder.image.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // A frame that cannot be opened is shown blank rather than failing the bind.
                holder.image.setImageBitmap(null);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The name has no frame/ prefix, so a receiver that opens the asset must add
                    // it and must treat "None" as no frame.
                    listener.onStickerClick(name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.frame_item_image);
            text = itemView.findViewById(R.id.frame_item_text);
        }
    }
}
