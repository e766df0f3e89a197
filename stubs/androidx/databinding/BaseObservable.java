/*
 * A small working replacement of the called members of the androidx.databinding runtime,
 * written from this app's callers (the binding classes in galnovan.englishnotify.databinding),
 * because the real runtime is not served here.
 */
package androidx.databinding;

/**
 * Base of every binding. The bindings call {@link #notifyPropertyChanged(int)} after a variable
 * setter (BR id 4 or 5). Nothing in this app registers a property-change callback on a binding,
 * so there is no listener list to tell: the call is accepted and has no further effect.
 */
public class BaseObservable {

    public BaseObservable() {
    }

    /**
     * Reports that the bindable property {@code fieldId} changed. Kept as the hook the bindings
     * call; with no registered callbacks in this app there is nobody to notify.
     */
    public void notifyPropertyChanged(int fieldId) {
    }
}
