// Stand-in for the data-binding runtime, which no registry serves: told when a view's bound
// attribute changes, so that a two-way binding writes it back to the model.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
