/*
 * Base binding for the main screen layout. It exposes thirteen views (drawer, side and bottom
 * navigation, sign-in controls, progress overlay, title and a floating button) as final fields and
 * holds one variable, the main view model. MainActivityBindingImpl assigns mViewModel in
 * setViewModel and reads it when rebinding.
 */
package galnovan.englishnotify.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import galnovan.englishnotify.common.NavigationBarContentFrameLayout;
import galnovan.englishnotify.ui.main.ViewModelMain;

public abstract class AbstractMainActivityBinding extends ViewDataBinding {
  public final FloatingActionButton buttonMainFab;

  public final SignInButton signInButton;

  public final ConstraintLayout containerMainActivity;

  public final RelativeLayout containerProgress;

  public final RelativeLayout containerMainSignIn;

  public final DrawerLayout drawerLayout;

  public final NavigationBarContentFrameLayout navigationBarFrame;

  public final FragmentContainerView fragmentNavigationHost;

  public final ImageView imageHideSignIn;

  public final NavigationView navigationView;

  public final BottomNavigationView bottomNavigation;

  public final View statusBarScrim;

  public final TextView textViewTitle;

  /**
   * Null until setViewModel is called. It is protected so the implementation can read it in
   * executeBindings, where a null value leaves navigationView visible and the sign-in and progress
   * views gone.
   */
  protected ViewModelMain mViewModel;

  /**
   * Views arrive in the same order as the fields they fill; MainActivityBindingImpl passes the
   * layout root, slot 0, as navigationBarFrame.
   */
  protected AbstractMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton buttonMainFab, SignInButton signInButton,
      ConstraintLayout containerMainActivity, RelativeLayout containerProgress,
      RelativeLayout containerMainSignIn, DrawerLayout drawerLayout,
      NavigationBarContentFrameLayout navigationBarFrame, FragmentContainerView fragmentNavigationHost,
      ImageView imageHideSignIn, NavigationView navigationView,
      BottomNavigationView bottomNavigation, View statusBarScrim, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMainFab = buttonMainFab;
    this.signInButton = signInButton;
    this.containerMainActivity = containerMainActivity;
    this.containerProgress = containerProgress;
    this.containerMainSignIn = containerMainSignIn;
    this.drawerLayout = drawerLayout;
    this.navigationBarFrame = navigationBarFrame;
    this.fragmentNavigationHost = fragmentNavigationHost;
    this.imageHideSignIn = imageHideSignIn;
    this.navigationView = navigationView;
    this.bottomNavigation = bottomNavigation;
    this.statusBarScrim = statusBarScrim;
    this.textViewTitle = textViewTitle;
  }

  /**
   * The only input this binding takes. The implementation stores the model, marks it dirty and
   * re-reads all three observed values and both click listeners from it on the next rebind.
   */
  public abstract void setViewModel(ViewModelMain viewModel);
}
