// Stand-in for the data-binding runtime, which no registry serves: the component that a data-binding
// build generates for an app's binding adapters; this app has none.
package androidx.databinding;

public interface DataBindingComponent {
}
