/*
 * Declares the callbacks a category list shares with its owner. The selection query and button
 * registration use plain name strings, while the change notice passes a Tag.
 */
package galnovan.englishnotify.common

import com.google.android.material.radiobutton.MaterialRadioButton

/**
 * The owner of a single-choice category list (CategoryListAdapter): it keeps the chosen category,
 * hears of every bound radio button, and is told when the choice changes (null clears it).
 */
interface CategoryListener {

    /** The chosen category's name, or null/"" when none is chosen. */
    fun getSelectedCategory(): String?

    fun registerButton(category: String, radioButton: MaterialRadioButton)

    /**
     * Takes a Tag rather than a name. Tags compare equal by name, so a Tag rebuilt from the same
     * key means the same category.
     */
    fun selectCategory(tag: Tag?)
}
