/*
 * Feeds a RecyclerView grid from a list of picture files. Each bind decodes the file at a reduced
 * size through BitmapUtils.decodeSampled and sets it on the cell, which must be an ImageView
 * because the inflated item root is cast to one. A tap first reports the position to itemListener,
 * if one is set. It then hands a SaveItemCallback for this adapter and position to
 * AdManager.showAdThen, which runs it at once.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlabex.mirrorphotoedtor.R;

import ads.AdManager;

import app.textoverlay.SaveItemCallback;

import imaging.BitmapUtils;

import ixlabex.photoeditor.mirrreffect.MycreationActivity;

import java.io.File;
import java.util.List;

/**
 * The saved pictures in a grid. A tap tells itemListener and then, after the ad step, opens
 * SaveActivity for that file through SaveItemCallback.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {
    /**
     * Supplies the display metrics used to size cells, and is the activity given to
     * AdManager.showAdThen.
     */
    public final MycreationActivity outer;
    public final List<File> files;
    /**
     * Set directly, with no setter; a null listener only skips the report, and the save flow still
     * runs.
     */
    public ImageItemListener itemListener;

    public interface ImageItemListener {
        void onItemClick(int position);
    }

    public ImageGridAdapter(MycreationActivity outer, List<File> files) {
        this.outer = outer;
        this.files = files;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creation, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Two columns: each picture is decoded at about half the screen width, not at full size.
        int cellSize = outer.getResources().getDisplayMetrics().widthPixels / 2;
        ((ImageView) holder.itemView).setImageBitmap(BitmapUtils.decodeSampled(files.get(position), cellSize, cellSize));
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemClick(position);
                }
                AdManager.showAdThen(outer, new SaveItemCallback(ImageGridAdapter.this, position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
