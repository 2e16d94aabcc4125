// Stands in for AndroidX's androidx.recyclerview.widget.LinearLayoutManager: items in one row
// (HORIZONTAL) or one column (VERTICAL). Every caller passes reverseLayout false; it is not kept.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
