// Stands in for AndroidX's androidx.recyclerview.widget.RecyclerView: a ViewGroup that creates,
// binds and keeps every item of its adapter as a direct child (no recycling), placed by its
// layout manager in a row, a column or a grid, and scrolled by dragging.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private LayoutManager layoutManager;
    private Adapter adapter;
    private boolean filled;
    private int cellWidth, contentWidth, contentHeight;
    private float lastX, lastY;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null && this.adapter.recyclerView == this) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        dataChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** The items are made again at the next layout, so what the adapter reads on bind may be set later. */
    void dataChanged() {
        filled = false;
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        filled = true;
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Always passes view type 0, where RecyclerView passes the adapter's
            // getItemViewType(position) for each item.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            LayoutParams params = holder.itemView.getLayoutParams();
            addViewInLayout(holder.itemView, -1, params != null ? params : generateDefaultLayoutParams(), true);
        }
    }

    private boolean isHorizontal() {
        // With no layout manager this stub lays the items out as one column, while RecyclerView
        // skips layout and shows no items until a layout manager is set.
        return layoutManager != null && layoutManager.orientation == HORIZONTAL;
    }

    private int spanCount() {
        return layoutManager != null ? Math.max(1, layoutManager.spanCount) : 1;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Also fills a list that is still hidden (GONE), so its items exist once it is shown.
        if (!filled) {
            fill();
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (!filled) {
            fill();
        }
        int innerWidth = Math.max(0, MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom());
        int cellWidthSpec, cellHeightSpec;
        if (isHorizontal()) {
            cellWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            cellHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.getMode(heightSpec));
        } else {
            cellWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth / spanCount(), MeasureSpec.getMode(widthSpec));
            cellHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        cellWidth = MeasureSpec.getSize(cellWidthSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            child.measure(getChildMeasureSpec(cellWidthSpec, lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(cellHeightSpec, lp.topMargin + lp.bottomMargin, lp.height));
            if (MeasureSpec.getMode(cellWidthSpec) == MeasureSpec.UNSPECIFIED && !isHorizontal()) {
                cellWidth = Math.max(cellWidth, lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin);
            }
        }
        arrange(false);
        setMeasuredDimension(resolveSize(contentWidth, widthSpec), resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(true);
        scrollTo(getScrollX(), getScrollY());
    }

    /** Goes through the items in order (one row, or rows of spanCount), placing them if layout is set. */
    private void arrange(boolean layout) {
        boolean horizontal = isHorizontal();
        int span = spanCount();
        int x = 0, y = 0, lineHeight = 0;
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (!horizontal && i > 0 && i % span == 0) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x + lp.leftMargin;
                int top = getPaddingTop() + y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += horizontal ? lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin : cellWidth;
            lineHeight = Math.max(lineHeight, lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin);
            contentWidth = Math.max(contentWidth, x);
        }
        contentWidth += getPaddingLeft() + getPaddingRight();
        contentHeight = y + lineHeight + getPaddingTop() + getPaddingBottom();
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(Math.max(0, Math.min(x, contentWidth - getWidth())),
                Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A tap still reaches the item; a drag is taken over and scrolls the list.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.hypot(event.getX() - lastX,
                event.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only dragging scrolls, on both axes, and release gives no fling, unlike RecyclerView,
        // which flings and scrolls only along its layout manager's orientation.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy((int) (lastX - event.getX()), (int) (lastY - event.getY()));
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /**
         * Holds one list per adapter, so setting the adapter on a second list unhooks the first,
         * whereas a RecyclerView adapter notifies every list it is set on.
         */
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.dataChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Holds how the items are placed; RecyclerView itself places them. */
    public abstract static class LayoutManager {
        int orientation = VERTICAL;
        int spanCount = 1;
    }
}
