/*
 * Hides the progress bar of the MirrorActivity that owns the given task; as a view change it must
 * run on the UI thread.
 */
package app.textoverlay;

import android.view.View;

import ixlabex.photoeditor.mirrreffect.MirrorActivity;

public class HideViewRunnable implements Runnable {
    public final MirrorActivity.BackgroundTask owner;

    public HideViewRunnable(MirrorActivity.BackgroundTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.progressBar.setVisibility(View.GONE);
    }
}
