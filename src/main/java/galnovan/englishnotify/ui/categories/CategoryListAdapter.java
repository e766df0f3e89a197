/*
 * Shows Tag items as a radio-button list and reports the chosen category to a CategoryListener.
 * onBindViewHolder gives each row the listener's currently selected name and a shared click
 * handler. A row checks itself when its name matches and records its button as selectedButton.
 * Clicks go through onItemClick, which first runs clearCallback and then does one of three things:
 * drops the click when selection is off, switches the checked button and reports its Tag, or
 * clears the selection when the same button is tapped again. Binding and clicks share
 * selectedButton, so bind must keep it pointing only at a button that still shows the selected
 * row.
 */
package galnovan.englishnotify.ui.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.CategoryListener;
import galnovan.englishnotify.common.Tag;
import galnovan.englishnotify.common.Utils;

public final class CategoryListAdapter extends ListAdapter<Tag, CategoryListAdapter.CategoryViewHolder> {

    private final CategoryListener viewModel;
    /**
     * Button this adapter last checked, or null; set by clicks and by bind, and reset when a
     * recycled button stops showing the selected category.
     */
    private RadioButton selectedButton;
    /**
     * When false, a click only unchecks the tapped button and the listener is not told; starts
     * true.
     */
    private boolean selectable;
    /**
     * Runs first on every click, before the selectable check, so it fires even when selection is
     * off.
     */
    private Function0<Unit> clearCallback;

    public CategoryListAdapter(CategoryListener viewModel) {
        super(new CategoryDiffCallback());
        this.viewModel = viewModel;
        selectable = true;
    }

    /**
     * Tells the listener nothing is selected and unchecks the remembered button. Passing true
     * rebinds every row so rows drawn checked from the old selection redraw unchecked; onItemClick
     * passes false since only the tapped button needs unchecking.
     */
    public final void clearSelection(boolean isNeedNotify) {
        viewModel.selectCategory(null);
        if (selectedButton != null) {
            selectedButton.setChecked(false);
        }
        selectedButton = null;

        if (isNeedNotify) {
            notifyDataSetChanged();
        }
    }

    private static void onItemClick(CategoryListAdapter adapter, View v) {
        RadioButton button = null;
        // Any other view leaves button null, which below reports a null category.
        if (v instanceof  RadioButton) {
            button = (RadioButton) v;
        }

        if (adapter.clearCallback != null) {
            adapter.clearCallback.invoke();
        }

        if (!adapter.selectable) {
            if (button != null) {
                button.setChecked(false);
            }
            return;
        }

        // Buttons are compared by identity: a different button becomes the selection and its Tag
        // (or null if the tag is not a Tag) goes to the listener, while tapping the checked button
        // again unselects it.
        if (!Intrinsics.areEqual(button, adapter.selectedButton)) {
            Tag category = null;
            Object tag = button == null ? null : button.getTag();
            if (tag instanceof Tag) {
                category = (Tag) tag;
            }
            // Unchecks the previous row by hand, since the rows are separate RadioButtons with no
            // group to do it.
            if (adapter.selectedButton != null) {
                adapter.selectedButton.setChecked(false);
            }
            adapter.selectedButton = button;
            adapter.viewModel.selectCategory(category);
        } else {
            adapter.clearSelection(false);
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Tag item = getItem(position);
        // The selected name is read at bind time, so after the listener's selection changes a row
        // only redraws when it is rebound.
        holder.bind(item, viewModel.getSelectedCategory(), v -> CategoryListAdapter.onItemClick(this, v), viewModel);
    }

    public final void setClearCallback(Function0<Unit> clearCallback) {
        this.clearCallback = clearCallback;
    }

    public final void setSelectable(boolean value) {
        selectable = value;
    }

    public final boolean isSelectable() {
        return selectable;
    }

    public final Function0<Unit> getClearCallback() {
        return clearCallback;
    }

    public final CategoryListener getViewModel() {
        return viewModel;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final MaterialRadioButton radioButton;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            radioButton = itemView.findViewById(R.id.radio_button_category);
        }

        public final void bind(Tag item, String selectedCategory, View.OnClickListener onClickListener, CategoryListener categoryListener) {
            // Match is by name: with a selected name of "travel", only the row whose Tag name is
            // "travel" is checked.
            boolean isChecked = Intrinsics.areEqual(item.getName(), selectedCategory);
            MaterialRadioButton button = radioButton;
            if (button != null) {
                button.setTag(item);
                // Label is the formatted name with every "!" removed.
                button.setText(StringsKt.replace(Utils.formatCategory(item.getName()), "!", "", false));
                button.setOnClickListener(onClickListener);
                button.setChecked(isChecked);
                // The listener receives each button under its category name every time the row is
                // bound.
                categoryListener.registerButton(item.getName(), button);
                if (isChecked) {
                    selectedButton = button;
                } else if (selectedButton == button) {
                    // A recycled row no longer shows the selected category.
                    selectedButton = null;
                }
            }
        }
    }

    /**
     * Identity and contents are both judged by name alone, so a Tag whose name is unchanged is
     * never rebound by a list update.
     */
    private static final class CategoryDiffCallback extends DiffUtil.ItemCallback<Tag> {

        @Override
        public boolean areItemsTheSame(Tag oldItem, Tag newItem) {
            return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
        }

        @Override
        public boolean areContentsTheSame(Tag oldItem, Tag newItem) {
            return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
        }
    }
}
