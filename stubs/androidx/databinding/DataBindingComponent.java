// Stand-in for androidx.databinding.DataBindingComponent (normally generated): no binding adapters here.
package androidx.databinding;

public interface DataBindingComponent {
}
