package app.textoverlay;

import android.content.Intent;

import adapter.ImageGridAdapter;
import ixlabex.photoeditor.mirrreffect.SaveActivity;

import ads.AdManager;

public class SaveItemCallback implements AdManager.PermissionCallback {

    /**
     * Gives access to the outer activity and its creations list.
     */
    public final ImageGridAdapter owner;

    public final int position;

    public SaveItemCallback(ImageGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onProceed() {
        Intent intent = new Intent(owner.outer, SaveActivity.class);
        // position is fixed at construction and must still index creations when the callback
        // fires.
        intent.putExtra("imgurl", owner.outer.creations.get(position).getAbsolutePath());
        owner.outer.startActivity(intent);
    }
}
