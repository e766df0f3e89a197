/*
 * A small working replacement of the called members of the androidx.databinding runtime,
 * written from this app's callers (galnovan.englishnotify.databinding.*,
 * galnovan.englishnotify.DataBinderMapperImpl), because the real runtime is not served here.
 */
package androidx.databinding;

/**
 * Marker type for the component handed to bindings. The app's bindings only pass it along;
 * this app has no binding adapters that need an instance, so it stays empty.
 */
public interface DataBindingComponent {
}
