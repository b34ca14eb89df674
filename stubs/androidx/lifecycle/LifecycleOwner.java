// Stand-in for androidx.lifecycle.LifecycleOwner (lifecycle-common): a marker for things with a lifecycle.
package androidx.lifecycle;

public interface LifecycleOwner {
}
