/*
 * Keeps one public final reference per view of the settings screen, all set once by the protected
 * constructor, plus the ViewModelSettings the bindings read. A subclass calls the constructor with
 * its binding component, root view and observed-field count, which go straight to ViewDataBinding,
 * followed by the views in parameter order. The model arrives later through setViewModel. No field
 * can be reassigned, so a binding stays tied to the one set of views it was built with.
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

import galnovan.englishnotify.ui.settings.ViewModelSettings;

/**
 * Exposes the settings screen's views and the ViewModelSettings variable. SettingsBinding provides
 * setViewModel and the bindings.
 */
public abstract class AbstractSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSettingsAppInfo;
  @NonNull
  public final ImageView imageSettingsDesign;
  @NonNull
  public final ImageView imageSettingsInfoOwnWords;
  @NonNull
  public final ImageView imageSettingsInfoTraining;
  @NonNull
  public final ImageView imageSettingsLoadDictionary;
  @NonNull
  public final ImageView imageSettingsNotificationLearnPoints;
  @NonNull
  public final ImageView imageSettingsProgressInTraining;
  @NonNull
  public final ImageView imageSettingsReceiveHelp;
  @NonNull
  public final ImageView imageSettingsSaveDitionary;
  @NonNull
  public final ImageView imageSettingsOptionInfo;
  @NonNull
  public final ImageView imageSettingsSubscribe;
  @NonNull
  public final ImageView imageSettingsSubscriptionInfo;
  @NonNull
  public final ImageView imageSettingsSwapProgress;
  @NonNull
  public final ImageView imageSettingsTheme;
  @NonNull
  public final ImageView imageSettingsTrueAnswersToLearn;
  @NonNull
  public final ImageView imageSettingsUpdatesHistory;
  @NonNull
  public final ImageView imageSettingsVoiceInput;
  /**
   * imageView2 and imageView3 are held the same way as the other image views, set from their
   * positions in the parameter list.
   */
  @NonNull
  public final ImageView imageView2;
  @NonNull
  public final ImageView imageView3;
  @NonNull
  public final ImageView imageViewSettingsStatistic;
  /**
   * Declared as a CoordinatorLayout, so the parameter type only accepts that class or a subclass.
   */
  @NonNull
  public final CoordinatorLayout containerSettings;
  /**
   * Declared as a ScrollView, with the same type rule as the container.
   */
  @NonNull
  public final ScrollView scrollViewSettings;
  /**
   * The four switches use the Material SwitchMaterial type, so a plain Switch cannot be passed in
   * their place.
   */
  @NonNull
  public final SwitchMaterial switchDesign;
  @NonNull
  public final SwitchMaterial switchProgressInTraining;
  @NonNull
  public final SwitchMaterial switchOption;
  @NonNull
  public final SwitchMaterial switchVoiceInput;
  /**
   * The text views run from here to the last field. Their order differs from the image views'
   * order, which matters only in the parameter list.
   */
  @NonNull
  public final TextView textSettingsAppInfo;
  @NonNull
  public final TextView textSettingsInfoOwnWords;
  @NonNull
  public final TextView textSettingsInfoTraining;
  @NonNull
  public final TextView textSettingsLoadDictionary;
  @NonNull
  public final TextView textTrueAnswersValue;
  @NonNull
  public final TextView textSignedInAs;
  @NonNull
  public final TextView textSettingsLogout;
  @NonNull
  public final TextView textSettingsNotificationLearnPoints;
  @NonNull
  public final TextView textSavedWordsValue;
  @NonNull
  public final TextView textSignInInfo;
  @NonNull
  public final TextView textSettingsRate;
  @NonNull
  public final TextView textSettingsReceiveHelp;
  @NonNull
  public final TextView textSettingsSaveDictionary;
  @NonNull
  public final TextView textSettingsStatistic;
  @NonNull
  public final TextView textSubscriptionDays;
  @NonNull
  public final TextView textSettingsSubscribe;
  @NonNull
  public final TextView textSettingsSwapProgress;
  @NonNull
  public final TextView textSettingsTheme;
  @NonNull
  public final TextView textThemeName;
  @NonNull
  public final TextView textSettingsTrueAnswersToLearn;
  @NonNull
  public final TextView textLearnPointsValue;
  @NonNull
  public final TextView textSettingsUpdatesHistory;

  /**
   * Protected so the implementing subclass can read the current viewModel when it binds.
   */
  protected ViewModelSettings mViewModel;

  /**
   * The views must be passed in the same order as the parameters are declared.
   * _localFieldCount is the number of observed fields the subclass registers.
   */
  protected AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageSettingsAppInfo, ImageView imageSettingsDesign,
      ImageView imageSettingsInfoOwnWords, ImageView imageSettingsInfoTraining,
      ImageView imageSettingsLoadDictionary, ImageView imageSettingsNotificationLearnPoints,
      ImageView imageSettingsProgressInTraining, ImageView imageSettingsReceiveHelp,
      ImageView imageSettingsSaveDitionary, ImageView imageSettingsOptionInfo,
      ImageView imageSettingsSubscribe, ImageView imageSettingsSubscriptionInfo,
      ImageView imageSettingsSwapProgress, ImageView imageSettingsTheme,
      ImageView imageSettingsTrueAnswersToLearn, ImageView imageSettingsUpdatesHistory,
      ImageView imageSettingsVoiceInput, ImageView imageView2, ImageView imageView3,
      ImageView imageViewSettingsStatistic, CoordinatorLayout containerSettings,
      ScrollView scrollViewSettings, SwitchMaterial switchDesign,
      SwitchMaterial switchProgressInTraining, SwitchMaterial switchOption,
      SwitchMaterial switchVoiceInput, TextView textSettingsAppInfo,
      TextView textSettingsInfoOwnWords, TextView textSettingsInfoTraining,
      TextView textSettingsLoadDictionary, TextView textTrueAnswersValue, TextView textSignedInAs,
      TextView textSettingsLogout, TextView textSettingsNotificationLearnPoints,
      TextView textSavedWordsValue, TextView textSignInInfo, TextView textSettingsRate,
      TextView textSettingsReceiveHelp, TextView textSettingsSaveDictionary,
      TextView textSettingsStatistic, TextView textSubscriptionDays, TextView textSettingsSubscribe,
      TextView textSettingsSwapProgress, TextView textSettingsTheme, TextView textThemeName,
      TextView textSettingsTrueAnswersToLearn, TextView textLearnPointsValue,
      TextView textSettingsUpdatesHistory) {
    // Java requires the super call first. ViewDataBinding keeps the root view, returned later by
    // getRoot, and uses _localFieldCount as the number of fields it can observe for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    // The explicit this is needed because each parameter shadows the field of the same name.
    // Without it the assignment would write the parameter back to itself and leave the final field
    // unset, which does not compile.
    this.imageSettingsAppInfo = imageSettingsAppInfo;
    this.imageSettingsDesign = imageSettingsDesign;
    this.imageSettingsInfoOwnWords = imageSettingsInfoOwnWords;
    this.imageSettingsInfoTraining = imageSettingsInfoTraining;
    this.imageSettingsLoadDictionary = imageSettingsLoadDictionary;
    this.imageSettingsNotificationLearnPoints = imageSettingsNotificationLearnPoints;
    this.imageSettingsProgressInTraining = imageSettingsProgressInTraining;
    this.imageSettingsReceiveHelp = imageSettingsReceiveHelp;
    this.imageSettingsSaveDitionary = imageSettingsSaveDitionary;
    this.imageSettingsOptionInfo = imageSettingsOptionInfo;
    this.imageSettingsSubscribe = imageSettingsSubscribe;
    this.imageSettingsSubscriptionInfo = imageSettingsSubscriptionInfo;
    this.imageSettingsSwapProgress = imageSettingsSwapProgress;
    this.imageSettingsTheme = imageSettingsTheme;
    this.imageSettingsTrueAnswersToLearn = imageSettingsTrueAnswersToLearn;
    this.imageSettingsUpdatesHistory = imageSettingsUpdatesHistory;
    this.imageSettingsVoiceInput = imageSettingsVoiceInput;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageViewSettingsStatistic = imageViewSettingsStatistic;
    // The container and the scroll view come between the image views and the switches, matching
    // the parameter list.
    this.containerSettings = containerSettings;
    this.scrollViewSettings = scrollViewSettings;
    // The four switches follow, in parameter order.
    this.switchDesign = switchDesign;
    this.switchProgressInTraining = switchProgressInTraining;
    this.switchOption = switchOption;
    this.switchVoiceInput = switchVoiceInput;
    // The 22 text views come last, in parameter order.
    this.textSettingsAppInfo = textSettingsAppInfo;
    this.textSettingsInfoOwnWords = textSettingsInfoOwnWords;
    this.textSettingsInfoTraining = textSettingsInfoTraining;
    this.textSettingsLoadDictionary = textSettingsLoadDictionary;
    this.textTrueAnswersValue = textTrueAnswersValue;
    this.textSignedInAs = textSignedInAs;
    this.textSettingsLogout = textSettingsLogout;
    this.textSettingsNotificationLearnPoints = textSettingsNotificationLearnPoints;
    this.textSavedWordsValue = textSavedWordsValue;
    this.textSignInInfo = textSignInInfo;
    this.textSettingsRate = textSettingsRate;
    this.textSettingsReceiveHelp = textSettingsReceiveHelp;
    this.textSettingsSaveDictionary = textSettingsSaveDictionary;
    this.textSettingsStatistic = textSettingsStatistic;
    this.textSubscriptionDays = textSubscriptionDays;
    this.textSettingsSubscribe = textSettingsSubscribe;
    this.textSettingsSwapProgress = textSettingsSwapProgress;
    this.textSettingsTheme = textSettingsTheme;
    this.textThemeName = textThemeName;
    this.textSettingsTrueAnswersToLearn = textSettingsTrueAnswersToLearn;
    this.textLearnPointsValue = textLearnPointsValue;
    // After this line all 48 final fields hold the views passed in. None can change, so a binding
    // never points at another layout's views.
    this.textSettingsUpdatesHistory = textSettingsUpdatesHistory;
  }

  /**
   * Implementations store the model in mViewModel and decide which views change as a result.
   */
  public abstract void setViewModel(@Nullable ViewModelSettings viewModel);
}
