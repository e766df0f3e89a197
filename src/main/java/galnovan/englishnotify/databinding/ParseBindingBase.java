/*
 * Holds the views of the parse layout as public final fields, together with the protected
 * viewModel field that subclasses set in setViewModel. The constructor hands the local field count
 * to ViewDataBinding and stores each view exactly as passed, so callers must supply views in
 * parameter order. ParseBinding builds these views from its mapped array and uses
 * ownCategoryContainer, recyclerView and ownCategoryInput to show the parse-enabled state.
 */
package galnovan.englishnotify.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import galnovan.englishnotify.ui.parse.ParseViewModel;

/**
 * Abstract base whose only abstract method is setViewModel.
 */
public abstract class ParseBindingBase extends ViewDataBinding {
    // views
    public final LinearLayout parseDelimitersContainer;
    /**
     * Each view field is final and assigned once in the constructor, so a binding keeps the same
     * view objects for its lifetime.
     */
    public final TextInputLayout parseContainer;
    public final TextInputLayout delimiterInnerContainer;
    public final TextInputLayout delimiterWordsContainer;
    public final TextInputLayout ownCategoryContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    public final TextInputEditText ownCategoryInput;
    public final TextInputEditText delimiterInnerInput;
    public final TextInputEditText delimiterWordsInput;
    public final TextView descriptionText;
    public final TextView ownCategoryText;
    public final TextInputEditText wordsInput;
    // variables
    protected ParseViewModel viewModel;

    /**
     * Views are matched to fields by position only. Two parameters of the same type swapped at the
     * call site would compile but fill the wrong fields.
     */
    protected ParseBindingBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout parseDelimitersContainer
        , TextInputLayout parseContainer
        , TextInputLayout delimiterInnerContainer
        , TextInputLayout delimiterWordsContainer
        , TextInputLayout ownCategoryContainer
        , CoordinatorLayout coordinatorLayout
        , RecyclerView recyclerView
        , TextInputEditText ownCategoryInput
        , TextInputEditText delimiterInnerInput
        , TextInputEditText delimiterWordsInput
        , TextView descriptionText
        , TextView ownCategoryText
        , TextInputEditText wordsInput
    ) {
        // localFieldCount is the number of LiveData slots the subclass observes; ParseBinding
        // passes 1.
        super(bindingComponent, root, localFieldCount);
        this.parseDelimitersContainer = parseDelimitersContainer;
        this.parseContainer = parseContainer;
        this.delimiterInnerContainer = delimiterInnerContainer;
        this.delimiterWordsContainer = delimiterWordsContainer;
        this.ownCategoryContainer = ownCategoryContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.ownCategoryInput = ownCategoryInput;
        this.delimiterInnerInput = delimiterInnerInput;
        this.delimiterWordsInput = delimiterWordsInput;
        this.descriptionText = descriptionText;
        this.ownCategoryText = ownCategoryText;
        this.wordsInput = wordsInput;
    }

    // setters
    public abstract void setViewModel(ParseViewModel viewModel);
}
