// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: holds its settings.
package androidx.recyclerview.widget;

/**
 * This stub holds the flag but animates nothing.
 */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {

    private boolean mSupportsChangeAnimations = true;

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        mSupportsChangeAnimations = supportsChangeAnimations;
    }

    public boolean getSupportsChangeAnimations() {
        return mSupportsChangeAnimations;
    }
}
