/*
 * Inside onCreate, applies the saved theme, inflates a data-binding layout, gets a view model from
 * the subclass's factory and routes its message events to showMessage. Subclasses supply the
 * layout, view-model class and factory. They get onViewReady once binding and viewModel are both
 * set.
 */
package galnovan.englishnotify.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleObserver;

import galnovan.englishnotify.R;
import galnovan.englishnotify.preferences.PreferenceStore;

public abstract class BaseActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends AppCompatActivity implements LifecycleObserver {

    /**
     * True only between onResume and onPause; false before the first resume.
     */
    private boolean resumed;

    protected B binding;
    protected VM viewModel;

    public abstract int getLayoutResId();

    public abstract Class<VM> getViewModelClass();

    public abstract ViewModelProvider.NewInstanceFactory getViewModelFactory();

    protected final B getBinding() {
        return binding;
    }

    protected final VM getViewModel() {
        return viewModel;
    }

    protected final void setBinding(B binding) {
        this.binding = binding;
    }

    protected final void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * A null content shows nothing; otherwise the Integer is passed to showMessage as a message
     * resource id.
     */
    private static final void handleMessageEvent(BaseActivity baseActivity, Event event) {
        Integer contentIfNotHandled = (Integer) event.getContentIfNotHandled();
        if (contentIfNotHandled != null) {
            baseActivity.showMessage(contentIfNotHandled.intValue());
        }
    }

    public void showMessage(int messageId) {
    }

    protected void observeMessages() {
        getViewModel().getMessage().observe(this, evt -> handleMessageEvent(BaseActivity.this, evt));
    }

    /**
     * Stored values 1, 2 and 3 select AppTheme2, AppTheme3 and AppTheme4; any other value falls
     * back to AppTheme.
     */
    private void applyTheme() {
        switch (PreferenceStore.instance.getAppTheme(this)) {
            case 1:
                setTheme(R.style.AppTheme2);
                return;
            case 2:
                setTheme(R.style.AppTheme3);
                return;
            case 3:
                setTheme(R.style.AppTheme4);
                return;
            default:
                setTheme(R.style.AppTheme);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a theme set after the layout is inflated does
        // not restyle the views already created.
        applyTheme();

        ViewModelProvider.NewInstanceFactory factory = getViewModelFactory();
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
        // Has to come before observeMessages, which reads viewModel through getViewModel and would
        // hit a null field otherwise.
        viewModel = new ViewModelProvider(this, factory).get(getViewModelClass());

        observeMessages();
        // Lets LiveData expressions in the layout update while this activity is active;
        // executePendingBindings then applies pending values at once instead of on the next frame.
        getBinding().setLifecycleOwner(this);
        getBinding().executePendingBindings();

        onViewReady();
    }

    protected void onViewReady() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    public final boolean isActivityResumed() {
        return resumed;
    }

}
