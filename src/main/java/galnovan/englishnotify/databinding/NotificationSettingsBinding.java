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
 * Exposes the notification settings views and the ViewModelNotifications variable. A subclass
 * provides setViewModel and the bindings.
 */
public abstract class NotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image1;
  @NonNull
  public final ImageView image2;
  @NonNull
  public final ImageView image3;
  @NonNull
  public final ImageView image4;
  @NonNull
  public final ImageView image5;
  @NonNull
  public final ImageView image6;
  @NonNull
  public final ImageView image7;
  @NonNull
  public final ImageView image8;
  @NonNull
  public final ImageView image9;
  @NonNull
  public final ImageView image10;
  @NonNull
  public final CoordinatorLayout coordinatorLayout21;
  @NonNull
  public final ScrollView scrollView3;
  @NonNull
  public final SwitchMaterial switch1;
  @NonNull
  public final SwitchMaterial switch2;
  @NonNull
  public final SwitchMaterial switch3;
  @NonNull
  public final SwitchMaterial switch4;
  @NonNull
  public final TextView text1;
  @NonNull
  public final TextView text2;
  @NonNull
  public final TextView text3;
  @NonNull
  public final TextView text4;
  @NonNull
  public final TextView text5;
  @NonNull
  public final TextView text6;
  @NonNull
  public final TextView text7;
  @NonNull
  public final TextView text8;
  @NonNull
  public final TextView text9;
  @NonNull
  public final TextView text10;
  @NonNull
  public final TextView text11;
  @NonNull
  public final TextView text12;

  /**
   * Protected so the implementing subclass can read the current viewModel when it binds.
   */
  protected ViewModelNotifications mViewModel;

  /**
   * The views must be passed in the same order as the parameters are declared. _localFieldCount is
   * the number of observed fields the subclass registers.
   */
  protected NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5,
      ImageView image6, ImageView image7, ImageView image8, ImageView image9, ImageView image10,
      CoordinatorLayout coordinatorLayout21, ScrollView scrollView3, SwitchMaterial switch1,
      SwitchMaterial switch2, SwitchMaterial switch3, SwitchMaterial switch4, TextView text1,
      TextView text2, TextView text3, TextView text4, TextView text5, TextView text6, TextView text7,
      TextView text8, TextView text9, TextView text10, TextView text11, TextView text12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.image10 = image10;
    this.coordinatorLayout21 = coordinatorLayout21;
    this.scrollView3 = scrollView3;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
  }

  /**
   * Implementations store the model in mViewModel and decide which views change as a result.
   */
  public abstract void setViewModel(@Nullable ViewModelNotifications ViewModel);
}
