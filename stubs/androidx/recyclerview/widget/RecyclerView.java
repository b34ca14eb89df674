// Stand-in for androidx.recyclerview.widget.RecyclerView: shows one item view per adapter
// position, made by the adapter's onCreateViewHolder and filled by its onBindViewHolder, laid out
// by its LinearLayoutManager; a notify binds the changed positions again.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private Adapter mAdapter;
    private LayoutManager mLayout;
    private ItemAnimator mItemAnimator = new DefaultItemAnimator();
    private int mPendingScrollPosition = NO_POSITION;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerView = null;
        }
        for (ViewHolder holder : mHolders) {
            if (mAdapter != null) {
                mAdapter.onViewRecycled(holder);
            }
        }
        mHolders.clear();
        removeAllViews();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerView = this;
            adapter.onAttachedToRecyclerView(this);
            rebind(0, adapter.getItemCount());
        }
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    /**
     * Has no effect in this stub.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = findContainingViewHolder(child);
        return holder == null ? NO_POSITION : holder.mPosition;
    }

    public ViewHolder findContainingViewHolder(View view) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == view) {
                return holder;
            }
        }
        return null;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    /**
     * Brings the item into view as LinearLayoutManager does, at the next layout when one is due:
     * no scroll when it shows whole, else its start or end edge to the list's.
     */
    public void scrollToPosition(int position) {
        if (position >= 0 && position < mHolders.size()) {
            mPendingScrollPosition = position;
            if (!isLayoutRequested()) {
                applyScroll();
            }
        }
    }

    /** Scrolls to the pending position, if any, keeping the scroll within the content (items that all fit stay at the top). */
    private void applyScroll() {
        int position = mPendingScrollPosition;
        mPendingScrollPosition = NO_POSITION;
        boolean vertical = isVertical();
        int padStart = vertical ? getPaddingTop() : getPaddingLeft();
        int padEnd = vertical ? getPaddingBottom() : getPaddingRight();
        int size = vertical ? getHeight() : getWidth();
        int scroll = vertical ? getScrollY() : getScrollX();
        boolean requested = position >= 0 && position < mHolders.size();
        if (requested) {
            View item = mHolders.get(position).itemView;
            int start = (vertical ? item.getTop() : item.getLeft()) - padStart;
            int end = (vertical ? item.getBottom() : item.getRight()) + padEnd - size;
            if (start < scroll) {
                scroll = start;
            } else if (end > scroll) {
                scroll = Math.min(start, end);
            }
        }
        scrollWithinItems(scroll);
        if (requested) {
            notifyScrolled(0, 0);
        }
    }

    public void smoothScrollToPosition(int position) {
        // This stub jumps at once, where the library animates the scroll.
        scrollToPosition(position);
    }

    /** Scrolls along the list, no further than its items reach. */
    @Override
    public void scrollBy(int x, int y) {
        scrollWithinItems(isVertical() ? getScrollY() + y : getScrollX() + x);
        // Listeners get the asked-for distances even when clamping moved less, while the library
        // reports the distance actually scrolled.
        notifyScrolled(x, y);
    }

    private void scrollWithinItems(int offset) {
        boolean vertical = isVertical();
        int end = 0;
        for (int i = 0; i < getChildCount(); i++) {
            end = Math.max(end, vertical ? getChildAt(i).getBottom() : getChildAt(i).getRight());
        }
        int range = Math.max(0, end + (vertical ? getPaddingBottom() - getHeight() : getPaddingRight() - getWidth()));
        int to = Math.max(0, Math.min(range, offset));
        // This stub scrolls by moving this view's own scroll offset, so getScrollX and getScrollY
        // change, whereas the library moves the children and ignores scrollTo.
        scrollTo(vertical ? 0 : to, vertical ? to : 0);
    }

    public void smoothScrollBy(int dx, int dy) {
        // This stub jumps at once, where the library animates the scroll.
        scrollBy(dx, dy);
    }

    private void notifyScrolled(int dx, int dy) {
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) {
            l.onScrolled(this, dx, dy);
            // This stub reports idle on every scroll though the state never left idle, while the
            // library calls this only when the state changes.
            l.onScrollStateChanged(this, SCROLL_STATE_IDLE);
        }
    }

    boolean isVertical() {
        return !(mLayout instanceof LinearLayoutManager)
                || ((LinearLayoutManager) mLayout).getOrientation() == VERTICAL;
    }

    /** Binds positions [start, end) again, making a new holder where the view type changed. */
    void rebind(int start, int end) {
        int count = mAdapter.getItemCount();
        while (mHolders.size() > count) {
            ViewHolder holder = mHolders.remove(mHolders.size() - 1);
            removeView(holder.itemView);
            mAdapter.onViewRecycled(holder);
        }
        start = Math.min(start, mHolders.size());
        end = mHolders.size() < count ? count : Math.min(end, count);
        // Every adapter position gets its own bound view, with none recycled, while the library
        // makes views only for items in or near view.
        for (int pos = start; pos < end; pos++) {
            int type = mAdapter.getItemViewType(pos);
            ViewHolder holder = pos < mHolders.size() ? mHolders.get(pos) : null;
            if (holder == null || holder.mItemViewType != type) {
                ViewHolder fresh = mAdapter.onCreateViewHolder(this, type);
                fresh.mItemViewType = type;
                if (holder != null) {
                    removeView(holder.itemView);
                    mAdapter.onViewRecycled(holder);
                    mHolders.set(pos, fresh);
                } else {
                    mHolders.add(fresh);
                }
                addView(fresh.itemView, pos);
                holder = fresh;
            }
            holder.mPosition = pos;
            holder.mOwner = this;
            mAdapter.onBindViewHolder(holder, pos);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int spans = mLayout instanceof GridLayoutManager ? ((GridLayoutManager) mLayout).getSpanCount() : 1;
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        int crossSize = (vertical ? widthSize - getPaddingLeft() - getPaddingRight()
                : heightSize - getPaddingTop() - getPaddingBottom()) / spans;
        int crossSpec = (vertical ? MeasureSpec.getMode(widthSpec) : MeasureSpec.getMode(heightSpec))
                == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, crossSize), spans > 1 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int main = 0;
        int cross = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int size = lp == null ? -1 : vertical ? lp.height : lp.width;
            int mainSpec = size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY) : free;
            int fill = lp == null ? 0 : vertical ? lp.width : lp.height;
            int itemCross = fill == ViewGroup.LayoutParams.MATCH_PARENT && MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(crossSpec), MeasureSpec.EXACTLY) : crossSpec;
            child.measure(vertical ? itemCross : mainSpec, vertical ? mainSpec : itemCross);
            int childMain = vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
            int childCross = vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
            line = Math.max(line, childMain);
            cross = Math.max(cross, childCross * spans);
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                main += line;
                line = 0;
            }
        }
        int padMain = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int padCross = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int w = resolveSize((vertical ? cross + padCross : main + padMain), widthSpec);
        int h = resolveSize((vertical ? main + padMain : cross + padCross), heightSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        int spans = mLayout instanceof GridLayoutManager ? ((GridLayoutManager) mLayout).getSpanCount() : 1;
        int cell = ((vertical ? r - l - getPaddingLeft() - getPaddingRight()
                : b - t - getPaddingTop() - getPaddingBottom())) / spans;
        int main = vertical ? getPaddingTop() : getPaddingLeft();
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int crossStart = (vertical ? getPaddingLeft() : getPaddingTop()) + (i % spans) * cell;
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            if (vertical) {
                child.layout(crossStart, main, crossStart + cw, main + ch);
            } else {
                child.layout(main, crossStart, main + cw, crossStart + ch);
            }
            line = Math.max(line, vertical ? ch : cw);
            if (i % spans == spans - 1) {
                main += line;
                line = 0;
            }
        }
        applyScroll();
    }

    /** Makes and binds the item views of a RecyclerView. */
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_POSITION;
        }

        public void onViewRecycled(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.rebind(0, getItemCount());
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemChanged(int position, Object payload) {
            // This stub drops the payload, and binding uses only the two-argument
            // onBindViewHolder.
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            if (mRecyclerView != null) {
                mRecyclerView.rebind(positionStart, positionStart + itemCount);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            if (mRecyclerView != null) {
                // This stub binds every position from here to the end again, where the library
                // shifts the later holders without binding them.
                mRecyclerView.rebind(positionStart, getItemCount());
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            if (mRecyclerView != null) {
                // This stub rebinds to the end here as it does for inserts.
                mRecyclerView.rebind(positionStart, getItemCount());
            }
        }
    }

    /** One item view and its place in the adapter. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        RecyclerView mOwner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mOwner == null ? NO_POSITION : mPosition;
        }

        public final int getBindingAdapterPosition() {
            // This stub gives the same value as getAdapterPosition, while in the library the two
            // differ when adapters are nested in a ConcatAdapter.
            return getAdapterPosition();
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    /** Places the item views; the RecyclerView lays them out in a line or a grid. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View findViewByPosition(int position) {
            ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(position);
            }
        }
    }

    /** Animates item changes; nothing is animated here. */
    public abstract static class ItemAnimator {
        private long mChangeDuration = 250;

        public void setChangeDuration(long changeDuration) {
            mChangeDuration = changeDuration;
        }

        public long getChangeDuration() {
            return mChangeDuration;
        }
    }

    /** Told when a RecyclerView scrolls. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
