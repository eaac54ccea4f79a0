// Stand-in for androidx.databinding.ObservableField (the data-binding runtime, which no registry here serves).
package androidx.databinding;

/** Holds one value; setting a different value notifies the callbacks (and so the bindings observing it). */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
