/*
 * Abstract binding base that exposes the notification settings layout's views as public final
 * fields: ten ImageViews, four SwitchMaterial switches, twelve TextViews, a CoordinatorLayout and
 * a ScrollView. The protected constructor assigns each field once and passes the binding
 * component, root and observed-slot count to ViewDataBinding. A ViewModelNotifications is held in
 * mViewModel, and any concrete subclass must implement setViewModel.
 */
package galnovan.englishnotify.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import galnovan.englishnotify.ui.notifications.ViewModelNotifications;

/**
 * Declares no executeBindings, so a concrete subclass must implement it along with setViewModel
 * and the other abstract ViewDataBinding methods.
 */
public abstract class NotificationSettingsBinding extends ViewDataBinding {
  /**
   * All view fields are final and assigned only in the constructor, so the views a binding refers
   * to never change after it is built.
   */
  @NonNull
  public final ImageView imageNotificationsDeletable;
  @NonNull
  public final ImageView imageNotificationsOnlyExistWords;
  @NonNull
  public final ImageView imageNotificationsShowOnlyOne;
  @NonNull
  public final ImageView imageView3;
  @NonNull
  public final ImageView imageView4;
  @NonNull
  public final ImageView imageView5;
  @NonNull
  public final ImageView imageView6;
  @NonNull
  public final ImageView imageViewNotificationsNightTime;
  @NonNull
  public final ImageView imageViewNotificationsTest;
  @NonNull
  public final ImageView imageViewNotificationsView;
  @NonNull
  public final CoordinatorLayout containerNotifications;
  @NonNull
  public final ScrollView scrollViewNotifications;
  /**
   * The four switches are exposed like any other view; this class attaches no listeners and sets
   * no checked state on them.
   */
  @NonNull
  public final SwitchMaterial switchSound;
  @NonNull
  public final SwitchMaterial switchReceiveNotifications;
  @NonNull
  public final SwitchMaterial switchTranslation;
  @NonNull
  public final SwitchMaterial switchAnswerInput;
  @NonNull
  public final TextView textCategoriesCategories;
  @NonNull
  public final TextView textNotificationLearnLanguage;
  @NonNull
  public final TextView textLearnLanguageValue;
  @NonNull
  public final TextView textCategoryValue;
  @NonNull
  public final TextView textNotificationsNightTime;
  @NonNull
  public final TextView textNightTimeValue;
  @NonNull
  public final TextView textNotificationsTest;
  @NonNull
  public final TextView textTestCountValue;
  @NonNull
  public final TextView textNotificationsView;
  @NonNull
  public final TextView textNotificationsViewValue;
  @NonNull
  public final TextView textView6;
  @NonNull
  public final TextView textRepeatTimeValue;

  /**
   * Null until assigned. The field is protected, so only this class, its subclasses or the package
   * can set it.
   */
  protected ViewModelNotifications mViewModel;

  /**
   * Each parameter is copied into the field of the same name. Swapping two arguments of the same
   * type, such as two TextViews, would still compile and store the wrong view in each field.
   */
  protected NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageNotificationsDeletable, ImageView imageNotificationsOnlyExistWords,
      ImageView imageNotificationsShowOnlyOne, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, ImageView imageView6, ImageView imageViewNotificationsNightTime,
      ImageView imageViewNotificationsTest, ImageView imageViewNotificationsView,
      CoordinatorLayout containerNotifications, ScrollView scrollViewNotifications,
      SwitchMaterial switchSound, SwitchMaterial switchReceiveNotifications,
      SwitchMaterial switchTranslation, SwitchMaterial switchAnswerInput,
      TextView textCategoriesCategories, TextView textNotificationLearnLanguage,
      TextView textLearnLanguageValue, TextView textCategoryValue,
      TextView textNotificationsNightTime, TextView textNightTimeValue,
      TextView textNotificationsTest, TextView textTestCountValue, TextView textNotificationsView,
      TextView textNotificationsViewValue, TextView textView6, TextView textRepeatTimeValue) {
    // Java requires the super call to come before the field assignments. _localFieldCount fixes
    // how many observable slots the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageNotificationsDeletable = imageNotificationsDeletable;
    this.imageNotificationsOnlyExistWords = imageNotificationsOnlyExistWords;
    this.imageNotificationsShowOnlyOne = imageNotificationsShowOnlyOne;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageViewNotificationsNightTime = imageViewNotificationsNightTime;
    this.imageViewNotificationsTest = imageViewNotificationsTest;
    this.imageViewNotificationsView = imageViewNotificationsView;
    this.containerNotifications = containerNotifications;
    this.scrollViewNotifications = scrollViewNotifications;
    this.switchSound = switchSound;
    this.switchReceiveNotifications = switchReceiveNotifications;
    this.switchTranslation = switchTranslation;
    this.switchAnswerInput = switchAnswerInput;
    this.textCategoriesCategories = textCategoriesCategories;
    this.textNotificationLearnLanguage = textNotificationLearnLanguage;
    this.textLearnLanguageValue = textLearnLanguageValue;
    this.textCategoryValue = textCategoryValue;
    this.textNotificationsNightTime = textNotificationsNightTime;
    this.textNightTimeValue = textNightTimeValue;
    this.textNotificationsTest = textNotificationsTest;
    this.textTestCountValue = textTestCountValue;
    this.textNotificationsView = textNotificationsView;
    this.textNotificationsViewValue = textNotificationsViewValue;
    this.textView6 = textView6;
    this.textRepeatTimeValue = textRepeatTimeValue;
  }

  /**
   * Accepts null; the subclass implementation decides whether to store it in mViewModel and
   * request a rebind.
   */
  public abstract void setViewModel(@Nullable ViewModelNotifications ViewModel);
}
