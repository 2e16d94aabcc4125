/*
 * Shows one sample per font file name. Each bind loads a Typeface from the asset path fontfile/
 * plus the name and renders the fixed text Abc in it on the item's root TextView. A tap hands the
 * bare file name, without the fontfile/ folder, to listener, so a receiver rebuilds the asset path
 * itself.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlabex.mirrorphotoedtor.R;

import java.util.List;

/**
 * The text dialog's font list: a sample text in each font of assets/fontfile; a tap hands the
 * font's file name to the listener.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.Holder> {
    public final Context context;
    public final List<String> fonts;
    public OnFontSelectedListener listener;

    public interface OnFontSelectedListener {
        void onFontSelected(String fontName);
    }

    public FontAdapter(Context context, List<String> fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    /**
     * Same effect as assigning the public listener field; passing null turns taps off.
     */
    public void setOnItemClickListener(OnFontSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final String fontName = fonts.get(position);
        TextView sample = (TextView) holder.itemView;
        sample.setText("Abc");
        // A Typeface is created from the assets on every bind, recycled rows included, so every
        // name in fonts must be a file under fontfile.
        sample.setTypeface(Typeface.createFromAsset(context.getAssets(), "fontfile/" + fontName));
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFontSelected(fontName);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
