/*
 * Shows every entry of the Mirror Effect folder on external storage in a two-column grid, or the
 * empty-state text when the folder is missing or empty. The folder is read once in onCreate. When
 * it is missing, the code tries to create it, only logs whether mkdir succeeded, and attaches no
 * adapter.
 */
package ixlabex.photoeditor.mirrreffect;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ImageGridAdapter;

import ads.AdManager;

import com.ixlabex.mirrorphotoedtor.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MycreationActivity extends AppCompatActivity {
    public RecyclerView gridView;
    public ImageGridAdapter adapter;
    public TextView emptyText;
    public ImageView backButton;

    /**
     * Starts as an empty list so it is never null; onCreate replaces it with the fixed-size list
     * that Arrays.asList builds over the listed array.
     */
    public List<File> creations = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreation);

        AdManager.setupAds(MycreationActivity.this);

        gridView = findViewById(R.id.grid_creat);
        emptyText = findViewById(R.id.emptygrid);
        backButton = findViewById(R.id.backImage);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridView.setLayoutManager(gridLayoutManager);

        // The path is the external storage root plus "/Mirror Effect/"; every entry in it goes to
        // the adapter, with no filter on file type.
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/Mirror Effect/");

        if (file.exists()) {
            File[] dirFiles = file.listFiles();
            // listFiles returns null when the path is not a readable directory; that is shown as
            // an empty folder.
            if (dirFiles == null) {
                dirFiles = new File[0];
            }
            // File.listFiles gives no ordering guarantee, so the grid order is whatever the file
            // system returns.
            creations = Arrays.asList(dirFiles);
            Log.e("fdfnjfk", "onCreate: " + creations.size());

            // Only the zero case changes emptyText; otherwise it keeps the visibility set in the
            // layout.
            if (creations.size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
            }

            adapter = new ImageGridAdapter(MycreationActivity.this, creations);
            gridView.setAdapter(adapter);
            adapter.itemListener = new ImageGridAdapter.ImageItemListener() {
                @Override
                public void onItemClick(int image) {
                    // Taps on saved images do nothing here.
                }
            };
        } else {
            try {
                Log.e("fdfnjfk", "onCreate: " + file.mkdir());
            } catch (Exception exception) {
                Log.e("fdfnjfk", "onCreate: " + exception.getMessage());
            }

            emptyText.setVisibility(View.VISIBLE);
        }
    }
}
