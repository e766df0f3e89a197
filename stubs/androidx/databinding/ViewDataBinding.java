/*
 * A small working replacement of the called members of the androidx.databinding runtime,
 * written from this app's callers (the binding classes in galnovan.englishnotify.databinding,
 * common/BaseViewModelFragment.kt and common/BaseActivity.java), because the real runtime is
 * not served here.
 */
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Base of the app's binding classes.
 *
 * <p>How it works here:
 * <ul>
 *   <li>{@link #mapBindings} walks the inflated view tree once and fills the slots the binding's
 *       constructor reads: the root tagged {@code layout/...} is slot 0, a view tagged
 *       {@code binding_N} is slot N, and an untagged view whose id is a key of
 *       {@code viewsWithIds} goes to that slot. The first view found (pre-order) keeps a slot.</li>
 *   <li>{@link #requestRebind()} posts one {@link #executePendingBindings()} to the main looper.
 *       While a lifecycle owner is set and not at least STARTED nothing runs; the pass runs when
 *       the owner reaches STARTED.</li>
 *   <li>{@link #updateLiveDataRegistration(int, LiveData)} observes a LiveData through the
 *       lifecycle owner; a change calls {@code onFieldChange(localFieldId, liveData, 0)}, and if
 *       the subclass accepts it, {@link #requestRebind()}.</li>
 * </ul>
 */
public abstract class ViewDataBinding extends BaseObservable {

    /** Type of the included-layout table the generated constructors pass; this app has none. */
    public static final class IncludedLayouts {
        private IncludedLayouts() {
        }
    }

    private static final String ROOT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    private final LiveDataListener[] mLocalFieldObservers;
    /**
     * Rebinds are posted to the main looper's message queue. The library instead posts a
     * Choreographer frame callback on API 16 and up, so there a pass waits for the next frame.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            if (!isLifecycleOwnerStarted()) {
                // Runs from OnStartListener once the owner starts.
                return;
            }
            // This stub binds whether or not the root view is attached to a window; the library's
            // runnable defers the pass until the root is attached.
            executePendingBindings();
        }
    };

    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private LifecycleOwner mLifecycleOwner;
    private OnStartListener mOnStartListener;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an"
                    + " instance of DataBindingComponent: " + bindingComponent.getClass());
        }
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    /** The root view of the bound layout. */
    public View getRoot() {
        return mRoot;
    }

    /** The lifecycle owner LiveData is observed through, or null. */
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Sets the lifecycle owner through which observed LiveData are watched. LiveData already
     * registered move to the new owner (or stop being observed when it is null).
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener();
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /**
     * Runs the pending bindings now, on the calling (main) thread, if there are any. A call made
     * while bindings are executing is turned into a later rebind.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Marks every binding expression dirty. The app's generated classes that use this name
     * override it with their own dirty flags; this base version only schedules a pass.
     */
    public void invalidateAll() {
        // The library declares invalidateAll abstract. Here a binding that does not override it
        // gets this body, which schedules a pass but marks nothing dirty itself.
        requestRebind();
    }

    /** True while there are changes that {@link #executeBindings()} has not applied yet. */
    public abstract boolean hasPendingBindings();

    /** Applies the dirty expressions to the views. */
    protected abstract void executeBindings();

    /**
     * An observed field changed. Returns true when the subclass marked something dirty, which
     * makes this base class request a rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Schedules one {@link #executePendingBindings()} on the main thread. */
    protected void requestRebind() {
        if (!isLifecycleOwnerStarted()) {
            // OnStartListener runs the pass when the owner reaches STARTED.
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUiHandler.post(mRebindRunnable);
    }

    /** Stores this binding on its root view under the view tag key R.id.dataBinding. */
    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    /**
     * Observes {@code observable} as local field {@code localFieldId}, replacing what that field
     * observed before; null stops observing. Returns true when the registration changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveDataListener current = mLocalFieldObservers[localFieldId];
        if (current == null) {
            if (observable == null) {
                return false;
            }
        } else {
            if (current.mLiveData == observable) {
                return false;
            }
            current.unregister();
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable != null) {
            LiveDataListener listener = new LiveDataListener(localFieldId, observable);
            mLocalFieldObservers[localFieldId] = listener;
            listener.setLifecycleOwner(mLifecycleOwner);
        }
        return true;
    }

    /**
     * Walks the view tree under {@code root} (pre-order) and returns the views of the
     * {@code numBindings} slots; a slot no view fills stays null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // The includes argument is ignored, so included layouts are not bound into their slots as
        // the library does. The root also always goes to slot 0, where the library takes the
        // number after the root tag's last underscore.
        Object[] bindings = new Object[numBindings];
        mapView(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapView(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        Object tag = view.getTag();
        boolean tagged = false;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith(ROOT_TAG_PREFIX)) {
                tagged = true;
                fill(bindings, 0, view);
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                int index = parseIndex(text, BINDING_TAG_PREFIX.length());
                if (index >= 0) {
                    tagged = true;
                    fill(bindings, index, view);
                }
            }
        }
        if (!tagged && viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0) {
                    fill(bindings, index, view);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                mapView(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static void fill(Object[] bindings, int index, View view) {
        // A slot number past the array is dropped here; the library indexes the array without this
        // check and throws.
        if (index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
    }

    /** The decimal number after {@code start}, or -1 if that part is empty or not all digits. */
    private static int parseIndex(String text, int start) {
        int length = text.length();
        if (start >= length || length - start > 9) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < length; i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** Inflates {@code layoutId} and returns its binding, with the given binding component. */
    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an"
                    + " instance of DataBindingComponent: " + bindingComponent.getClass());
        }
        return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /** The SDK level the app runs on. */
    public static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /** null unboxes to false. */
    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /** null unboxes to 0. */
    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    private boolean isLifecycleOwnerStarted() {
        LifecycleOwner owner = mLifecycleOwner;
        return owner == null
                || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private void handleFieldChange(int localFieldId, Object object) {
        // This also runs while a LiveData is being registered, since observe can deliver the
        // current value at once. The library skips field changes during registration; this stub
        // passes them to onFieldChange.
        if (onFieldChange(localFieldId, object, 0)) {
            requestRebind();
        }
    }

    /** Runs deferred bindings when the lifecycle owner starts. */
    private final class OnStartListener implements LifecycleEventObserver {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                executePendingBindings();
            }
        }
    }

    /** Watches one LiveData for one local field, through the binding's lifecycle owner. */
    private final class LiveDataListener implements Observer<Object> {
        private final int mLocalFieldId;
        final LiveData<?> mLiveData;
        private LifecycleOwner mObservingOwner;
        private boolean mActive = true;

        /**
         * As an inner class, this listener holds the binding strongly. The library reaches the
         * binding through a weak reference, so an observed LiveData does not keep it alive.
         */
        LiveDataListener(int localFieldId, LiveData<?> liveData) {
            mLocalFieldId = localFieldId;
            mLiveData = liveData;
        }

        void setLifecycleOwner(LifecycleOwner owner) {
            if (mObservingOwner == owner) {
                return;
            }
            if (mObservingOwner != null) {
                mLiveData.removeObserver(this);
            }
            mObservingOwner = owner;
            if (owner != null && mActive) {
                mLiveData.observe(owner, this);
            }
        }

        void unregister() {
            mActive = false;
            if (mObservingOwner != null) {
                mLiveData.removeObserver(this);
                mObservingOwner = null;
            }
        }

        @Override
        public void onChanged(Object value) {
            if (mActive) {
                handleFieldChange(mLocalFieldId, mLiveData);
            }
        }
    }
}
