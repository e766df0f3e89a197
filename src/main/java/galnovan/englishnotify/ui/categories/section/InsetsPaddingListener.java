/*
 * Stateless three-argument callback that grows a view's bottom padding by the bottom system window
 * inset. invoke casts its untyped arguments to View, WindowInsetsCompat and Padding and hands them
 * to applyPadding.
 */
package galnovan.englishnotify.ui.categories.section;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import galnovan.englishnotify.common.Padding;

final class InsetsPaddingListener extends Lambda<Unit> implements Function3<Object, Object, Object, Unit> {
    public static final InsetsPaddingListener INSTANCE = new InsetsPaddingListener();

    InsetsPaddingListener() {
        super(3);
    }

    public final void applyPadding(View v, WindowInsetsCompat insets, Padding padding) {
        // Uses the padding passed in rather than the view's current bottom: for example, a bottom
        // of 16 and an inset of 48 give 64; start, top and end keep their current values.
        int bottomPadding = padding.getBottom() + insets.getSystemWindowInsetBottom();
        v.setPaddingRelative(v.getPaddingStart(), v.getPaddingTop(), v.getPaddingEnd(), bottomPadding);
    }

    @Override
    public Unit invoke(Object view, Object insets, Object padding) {
        applyPadding((View) view, (WindowInsetsCompat) insets, (Padding) padding);
        return Unit.INSTANCE;
    }
}
