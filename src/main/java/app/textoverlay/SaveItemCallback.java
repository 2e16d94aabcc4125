package app.textoverlay;

import android.content.Intent;

import ixlabex.photoeditor.mirrreffect.MycreationActivity;
import ixlabex.photoeditor.mirrreffect.SaveActivity;

import ads.AdManager;

public class SaveItemCallback implements AdManager.PermissionCallback {

    /**
     * Gives access to the outer activity and its creationFiles list.
     */
    public final MycreationActivity.CreationAdapter owner;

    public final int position;

    public SaveItemCallback(MycreationActivity.CreationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSaveReady() {
        Intent intent = new Intent(owner.outer, SaveActivity.class);
        // position is fixed at construction and must still index creationFiles when the callback
        // fires.
        intent.putExtra("imgurl", owner.outer.creationFiles.get(position).getAbsolutePath());
        owner.outer.startActivity(intent);
    }
}
