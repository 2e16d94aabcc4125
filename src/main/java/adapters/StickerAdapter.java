package adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlabex.mirrorphotoedtor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The editor's sticker list. Items are asset URIs ("file:///android_asset/sticker/NAME"); each is
 * shown decoded from the assets, and a tap hands the URI to the listener.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    public final Context context;
    public final List<String> stickers;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onStickerClick(String assetPath);
    }

    public StickerAdapter(Context context, List<String> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final String assetPath = stickers.get(position);
        try (InputStream in = context.getAssets().open(assetPath.replace("file:///android_asset/", ""))) {
            ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            ((ImageView) holder.itemView).setImageBitmap(null);
        }
        // Rebinding a recycled holder replaces its previous listener, so a tap always reports this
        // row's URI.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onStickerClick(assetPath);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
