// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
// registry serves: a value holder that tells its callbacks when a different value is set.
package androidx.databinding;

import java.util.Objects;

public class ObservableField<T> extends BaseObservable {

    private T value;

    public T get() {
        return value;
    }

    public void set(T value) {
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        notifyPropertyChanged(0);
    }
}
