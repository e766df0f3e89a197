/*
 * Holds the statistics screen's views as public final references, which the subclass constructor
 * fills once from its looked-up views, and keeps a slot for the StatisticViewModel. The base
 * declares the setter but leaves it to the subclass to decide what the model does.
 */
package galnovan.englishnotify.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import galnovan.englishnotify.ui.statistic.StatisticViewModel;

public abstract class AbstractStatisticBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView ownWordsText;
    public final TextView ownWordsPercentage;
  /**
   * Written by the subclass's setViewModel and null until that call.
   */
  protected StatisticViewModel mViewModel;

  protected AbstractStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ProgressBar progressBar, RecyclerView recyclerView,
      TextView ownWordsText, TextView ownWordsPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.ownWordsText = ownWordsText;
    this.ownWordsPercentage = ownWordsPercentage;
  }

  public abstract void setViewModel(StatisticViewModel viewModel);
}
