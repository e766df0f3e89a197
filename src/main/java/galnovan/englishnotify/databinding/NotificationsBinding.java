/*
 * Binds a ViewModelNotifications to the notification settings screen by feeding twelve observed
 * LiveData values, the current User and a set of click listeners into the screen's switches, text
 * rows and containers. Each observed LiveData has one local field slot (0 to 11) and one bit in
 * mDirtyFlags, from 1 up to 2048. setViewModel adds bit 4096 and invalidateAll sets bit 8192, and
 * any flagged change leads to a rebind. executeBindings then takes and clears the flags and
 * recomputes only the groups whose own bit, or one of the two whole-refresh bits, is set,
 * re-registering each LiveData as it reads it. The User's presence controls the dimming of rows,
 * the receive switch's checked state, the test count text and whether the extra settings
 * containers are shown.
 */
package galnovan.englishnotify.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.User;
import galnovan.englishnotify.ui.notifications.ViewModelNotifications;

/**
 * Concrete binding for the notification settings layout. Most of the views it writes, and
 * mViewModel, are fields of the superclass, and this class only adds the containers and rows
 * below.
 */
public class NotificationsBinding extends NotificationSettingsBinding {

    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id and put at the given slot of the 37-entry array built by
     * mapBindings, which uses slots 20 to 36. Slots 0 to 19 hold the views whose tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_view_notifications, 20);
        sViewsWithIds.put(R.id.imageView3, 21);
        sViewsWithIds.put(R.id.text_categories_categories, 22);
        sViewsWithIds.put(R.id.imageView4, 23);
        sViewsWithIds.put(R.id.textView6, 24);
        sViewsWithIds.put(R.id.imageView5, 25);
        sViewsWithIds.put(R.id.text_notification_learn_language, 26);
        sViewsWithIds.put(R.id.imageView6, 27);
        sViewsWithIds.put(R.id.text_notifications_view, 28);
        sViewsWithIds.put(R.id.image_view_notifications_view, 29);
        sViewsWithIds.put(R.id.image_notifications_only_exist_words, 30);
        sViewsWithIds.put(R.id.image_notifications_deletable, 31);
        sViewsWithIds.put(R.id.image_notifications_show_only_one, 32);
        sViewsWithIds.put(R.id.text_notifications_night_time, 33);
        sViewsWithIds.put(R.id.image_view_notifications_night_time, 34);
        sViewsWithIds.put(R.id.text_notifications_test, 35);
        sViewsWithIds.put(R.id.image_view_notifications_test, 36);
    }
    // views
    private final LinearLayout receiveNotificationsContainer;
    /**
     * Containers and rows known only to this class; executeBindings gives them click listeners,
     * alpha or visibility.
     */
    private final LinearLayout translationContainer;
    private final LinearLayout soundAndAnswerContainer;
    private final RelativeLayout nightTimeRow;
    private final RelativeLayout testRow;
    private final RelativeLayout categoriesRow;
    private final RelativeLayout repeatTimeRow;
    private final RelativeLayout learnLanguageRow;
    private final RelativeLayout notificationsViewRow;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Builds the 37-slot view array from the root and passes it to the private constructor, which
     * casts each slot to its view type.
     */
    public NotificationsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed up is the number of LiveData slots, matching cases 0 to 11 in onFieldChange.
     * The casts pair array slots with the superclass constructor's parameters by position, so
     * reordering either side puts views into the wrong fields.
     */
    private NotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
                , (ImageView) bindings[31]
                , (ImageView) bindings[30]
                , (ImageView) bindings[32]
                , (ImageView) bindings[21]
                , (ImageView) bindings[23]
                , (ImageView) bindings[25]
                , (ImageView) bindings[27]
                , (ImageView) bindings[34]
                , (ImageView) bindings[36]
                , (ImageView) bindings[29]
                , (CoordinatorLayout) bindings[0]
                , (ScrollView) bindings[20]
                , (SwitchMaterial) bindings[14]
                , (SwitchMaterial) bindings[2]
                , (SwitchMaterial) bindings[12]
                , (SwitchMaterial) bindings[15]
                , (TextView) bindings[22]
                , (TextView) bindings[26]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[33]
                , (TextView) bindings[17]
                , (TextView) bindings[35]
                , (TextView) bindings[19]
                , (TextView) bindings[28]
                , (TextView) bindings[10]
                , (TextView) bindings[24]
                , (TextView) bindings[6]
        );
        // Clearing the tags used to find the views keeps them from being matched again as binding
        // targets.
        this.containerNotifications.setTag(null);
        this.receiveNotificationsContainer = (LinearLayout) bindings[1];
        this.receiveNotificationsContainer.setTag(null);
        this.translationContainer = (LinearLayout) bindings[11];
        this.translationContainer.setTag(null);
        this.soundAndAnswerContainer = (LinearLayout) bindings[13];
        this.soundAndAnswerContainer.setTag(null);
        this.nightTimeRow = (RelativeLayout) bindings[16];
        this.nightTimeRow.setTag(null);
        this.testRow = (RelativeLayout) bindings[18];
        this.testRow.setTag(null);
        this.categoriesRow = (RelativeLayout) bindings[3];
        this.categoriesRow.setTag(null);
        this.repeatTimeRow = (RelativeLayout) bindings[5];
        this.repeatTimeRow.setTag(null);
        this.learnLanguageRow = (RelativeLayout) bindings[7];
        this.learnLanguageRow.setTag(null);
        this.notificationsViewRow = (RelativeLayout) bindings[9];
        this.notificationsViewRow.setTag(null);
        this.switchSound.setTag(null);
        this.switchReceiveNotifications.setTag(null);
        this.switchTranslation.setTag(null);
        this.switchAnswerInput.setTag(null);
        this.textLearnLanguageValue.setTag(null);
        this.textCategoryValue.setTag(null);
        this.textNightTimeValue.setTag(null);
        this.textTestCountValue.setTag(null);
        this.textNotificationsViewValue.setTag(null);
        this.textRepeatTimeValue.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then sets bit 8192, so the
        // first executeBindings run fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0, the LiveData value change, is handled. It sets bit 4 so the next pass
     * updates switchReceiveNotifications' clickability, and returning true asks for that rebind;
     * any other id returns false and changes nothing.
     */
    private boolean onChangeNotificationsClickable(MutableLiveData<Boolean> LiveData, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1024 makes the next pass re-read the sound LiveData and set switchSound's checked state.
     */
    private boolean onChangeSoundEnabled(MutableLiveData<Boolean> LiveData, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1024L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 512 makes the next pass re-read the translation LiveData and set switchTranslation's
     * checked state.
     */
    private boolean onChangeTranslationEnabled(MutableLiveData<Boolean> LiveData, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 512L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 16 makes the next pass re-read getNotificationsEnabled, whose value sets
     * switchAnswerInput's checked state.
     */
    private boolean onChangeNotificationsEnabled(MutableLiveData<Boolean> LiveData, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 8 only refreshes textCategoryValue's text. Its visibility comes from the User's selected
     * tag under bit 2.
     */
    private boolean onChangeSelectedTagText(MutableLiveData<String> LiveData, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 128 makes the next pass refresh textLearnLanguageValue.
     */
    private boolean onChangeLearnLanguage(MutableLiveData<String> LiveData, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 128L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2048 makes the next pass refresh textNotificationsViewValue.
     */
    private boolean onChangeNotificationsView(MutableLiveData<String> LiveData, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 2048L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 32 makes the next pass refresh both the text and the visibility of textRepeatTimeValue.
     */
    private boolean onChangeTimeText(MutableLiveData<String> LiveData, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 32L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0 is registered in executeBindings with viewModel.getDurationHours(), so this bit
     * refreshes the visibility of textNightTimeValue.
     */
    private boolean onChangeDurationHours(MutableLiveData<Integer> LiveData, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 64 shares the 0x3140 mask with the night end bit 256, so a change to either value
     * re-reads both and reformats the whole night time text.
     */
    private boolean onChangeNightStart(MutableLiveData<String> LiveData, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 64L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 256 is the night end half of the 0x3140 mask. Changing it also re-reads the start value.
     */
    private boolean onChangeNightEnd(MutableLiveData<String> LiveData, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 256L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 drives everything derived from the User: alpha, switchReceiveNotifications,
     * textCategoryValue visibility, the test count text and the extra settings containers.
     */
    private boolean onChangeUser(LiveData<User> LiveData, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the slot number passed to updateLiveDataRegistration in
        // executeBindings. The unchecked casts rely on each slot always being registered with the
        // same LiveData type, and an unknown slot returns false.
        switch(localFieldId) {
            case 0: {
                return onChangeDurationHours((MutableLiveData<Integer>) object, fieldId);
            }
            case 1: {
                return onChangeUser((LiveData<User>) object, fieldId);
            }
            case 2: {
                return onChangeNotificationsClickable((MutableLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeSelectedTagText((MutableLiveData<String>) object, fieldId);
            }
            case 4: {
                return onChangeNotificationsEnabled((MutableLiveData<Boolean>) object, fieldId);
            }
            case 5: {
                return onChangeTimeText((MutableLiveData<String>) object, fieldId);
            }
            case 6: {
                return onChangeNightStart((MutableLiveData<String>) object, fieldId);
            }
            case 7: {
                return onChangeLearnLanguage((MutableLiveData<String>) object, fieldId);
            }
            case 8: {
                return onChangeNightEnd((MutableLiveData<String>) object, fieldId);
            }
            case 9: {
                return onChangeTranslationEnabled((MutableLiveData<Boolean>) object, fieldId);
            }
            case 10: {
                return onChangeSoundEnabled((MutableLiveData<Boolean>) object, fieldId);
            }
            case 11: {
                return onChangeNotificationsView((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }
    // setters
    @Override
    public void setViewModel(ViewModelNotifications viewModel) {
        // Bit 4096 is part of every group mask (0x3000), so the next pass re-reads every value and
        // listener from the new model and moves each registration to its LiveData. A null model
        // clears the listeners and falls back to the defaults.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 4096L;
        }
        // Tells property-change listeners about id 5, then schedules the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The flags are assigned rather than ORed. Bit 8192 alone is enough, because every group mask
     * includes 0x2000.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are updated sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one model for the whole pass even if setViewModel runs meanwhile.
        ViewModelNotifications viewModel = this.mViewModel;
        String viewModelNotificationsView = null;
        String viewModelLearnLanguage = null;
        String viewModelSelectedTagText = null;
        String viewModelTimeText = null;
        String nightTimeText = null;
        String testCountText = null;
        View.OnClickListener viewModelLearnLanguageClickListener = null;
        View.OnClickListener viewModelAuthorizeClickListener = null;
        View.OnClickListener viewModelNotificationsViewClickListener = null;
        View.OnClickListener viewModelCategoriesClickListener = null;
        View.OnClickListener viewModelNightTimeClickListener = null;
        View.OnClickListener viewModelTestClickListener = null;
        View.OnClickListener viewModelRepeatTimeClickListener = null;
        // These defaults are what the views get when the model, a LiveData or its value is
        // missing. Each value is written to a view only under the same mask that computed it, so
        // an unrecomputed default never overwrites a view.
        float userAlpha = 0.0F;
        boolean userReceiveNotifications = false;
        boolean hasUser = false;
        boolean viewModelNotificationsClickable = false;
        boolean viewModelNotificationsEnabled = false;
        boolean viewModelTranslationEnabled = false;
        boolean viewModelSoundEnabled = false;
        int selectedTagVisibility = 0;
        int timeTextVisibility = 0;
        int nightTimeVisibility = 0;

        // 0x3fff covers all fourteen bits. With none of them set, nothing is read from the model.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // The listeners are plain getters, not LiveData, so a new listener from the model
            // shows only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                viewModelLearnLanguageClickListener = viewModel.getLearnLanguageClickListener();
                viewModelAuthorizeClickListener = viewModel.getAuthorizeClickListener();
                viewModelNotificationsViewClickListener = viewModel.getNotificationsViewClickListener();
                viewModelCategoriesClickListener = viewModel.getCategoriesClickListener();
                viewModelNightTimeClickListener = viewModel.getNightTimeClickListener();
                viewModelTestClickListener = viewModel.getTestClickListener();
                viewModelRepeatTimeClickListener = viewModel.getRepeatTimeClickListener();
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                // Slot 0 is re-registered on every run of this group, so a different LiveData
                // returned by the model replaces the old observer.
                LiveData<Integer> viewModelDurationHours = (viewModel != null) ? viewModel.getDurationHours() : null;
                updateLiveDataRegistration(0, viewModelDurationHours);
                // A null LiveData or a null value unboxes to 0, which is not positive and hides
                // textNightTimeValue. For example, a duration of 0 hours is hidden and 7 is shown.
                boolean durationHoursPositive = ViewDataBinding.safeUnbox(
                        (viewModelDurationHours != null) ? viewModelDurationHours.getValue() : null) > 0;
                dirtyFlags |= durationHoursPositive ? 131072L : 65536L;
                nightTimeVisibility = durationHoursPositive ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                // Slot 1 holds the User LiveData, whose bit 2 feeds most of the derived values
                // below.
                LiveData<User> viewModelUser = (viewModel != null) ? viewModel.getUserLiveData() : null;
                updateLiveDataRegistration(1, viewModelUser);
                User user = (viewModelUser != null) ? viewModelUser.getValue() : null;
                int userTestCount;
                String userSelectedTag;
                // Without a user, switchReceiveNotifications ends up unchecked, the count falls
                // back to 0 and the selected tag counts as absent.
                if (user != null) {
                    userReceiveNotifications = user.getReceiveNotifications();
                    userTestCount = user.getTestCount();
                    userSelectedTag = user.getSelectedTag();
                } else {
                    userSelectedTag = null;
                    userReceiveNotifications = false;
                    userTestCount = 0;
                }
                // Bit 0x2000000 is set only when a user is present and is read again when deciding
                // the extra settings visibility.
                hasUser = user != null;
                if (hasUser) {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x2000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x1000000L;
                }
                // For example, a user with a test count of 3 gets the test_notifications_left
                // string formatted with 3. With no user the count is formatted as 0.
                testCountText = this.textTestCountValue.getResources()
                        .getString(R.string.test_notifications_left, Integer.valueOf(userTestCount));
                // Without a user, the rows dimmed below are drawn at half opacity.
                userAlpha = hasUser ? 1.0F : 0.5F;
                // A null tag counts as non-empty and keeps textCategoryValue visible. Only an empty
                // string hides it.
                boolean selectedTagEmpty = (userSelectedTag != null) ? userSelectedTag.isEmpty() : false;
                selectedTagVisibility = selectedTagEmpty ? View.GONE : View.VISIBLE;
                dirtyFlags |= selectedTagEmpty ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                // Slot 2's value only sets whether switchReceiveNotifications can be clicked.
                LiveData<Boolean> viewModelNotificationsClickableData = (viewModel != null) ? viewModel.getNotificationsClickable() : null;
                updateLiveDataRegistration(2, viewModelNotificationsClickableData);
                viewModelNotificationsClickable = ViewDataBinding.safeUnbox(
                        (viewModelNotificationsClickableData != null) ? viewModelNotificationsClickableData.getValue() : null);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData<String> viewModelSelectedTagTextData = (viewModel != null) ? viewModel.getSelectedTagText() : null;
                updateLiveDataRegistration(3, viewModelSelectedTagTextData);
                viewModelSelectedTagText = (viewModelSelectedTagTextData != null) ? viewModelSelectedTagTextData.getValue() : null;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData<Boolean> viewModelNotificationsEnabledData = (viewModel != null) ? viewModel.getNotificationsEnabled() : null;
                updateLiveDataRegistration(4, viewModelNotificationsEnabledData);
                viewModelNotificationsEnabled = ViewDataBinding.safeUnbox(
                        (viewModelNotificationsEnabledData != null) ? viewModelNotificationsEnabledData.getValue() : null);
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<String> viewModelTimeTextData = (viewModel != null) ? viewModel.getTimeText() : null;
                updateLiveDataRegistration(5, viewModelTimeTextData);
                viewModelTimeText = (viewModelTimeTextData != null) ? viewModelTimeTextData.getValue() : null;
                // Same rule as for the selected tag: null text keeps textRepeatTimeValue visible,
                // and only an empty string hides it.
                boolean timeTextEmpty = (viewModelTimeText != null) ? viewModelTimeText.isEmpty() : false;
                dirtyFlags |= timeTextEmpty ? 2097152L : 1048576L;
                timeTextVisibility = timeTextEmpty ? View.GONE : View.VISIBLE;
            }
            // Both night LiveData are read and re-registered together, because the text needs both
            // values.
            if ((dirtyFlags & 0x3140L) != 0) {
                LiveData<String> viewModelNightStart;
                LiveData<String> viewModelNightEnd;
                if (viewModel != null) {
                    viewModelNightStart = viewModel.getNightStart();
                    viewModelNightEnd = viewModel.getNightEnd();
                } else {
                    viewModelNightEnd = null;
                    viewModelNightStart = null;
                }
                // Night start takes slot 6 and night end slot 8. Slot 7 belongs to the learn
                // language LiveData.
                updateLiveDataRegistration(6, viewModelNightStart);
                updateLiveDataRegistration(8, viewModelNightEnd);
                String nightStart = (viewModelNightStart != null) ? viewModelNightStart.getValue() : null;
                String nightEnd = (viewModelNightEnd != null) ? viewModelNightEnd.getValue() : null;
                // The end value is the first format argument and the start value the second.
                // Swapping them changes what textNightTimeValue shows.
                nightTimeText = this.textNightTimeValue.getResources().getString(R.string.night_time_value, nightEnd, nightStart);
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData<String> viewModelLearnLanguageData = (viewModel != null) ? viewModel.getLearnLanguage() : null;
                updateLiveDataRegistration(7, viewModelLearnLanguageData);
                viewModelLearnLanguage = (viewModelLearnLanguageData != null) ? viewModelLearnLanguageData.getValue() : null;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                LiveData<Boolean> viewModelTranslationEnabledData = (viewModel != null) ? viewModel.getTranslationEnabled() : null;
                updateLiveDataRegistration(9, viewModelTranslationEnabledData);
                viewModelTranslationEnabled = ViewDataBinding.safeUnbox(
                        (viewModelTranslationEnabledData != null) ? viewModelTranslationEnabledData.getValue() : null);
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData<Boolean> viewModelSoundEnabledData = (viewModel != null) ? viewModel.getSoundEnabled() : null;
                updateLiveDataRegistration(10, viewModelSoundEnabledData);
                viewModelSoundEnabled = ViewDataBinding.safeUnbox(
                        (viewModelSoundEnabledData != null) ? viewModelSoundEnabledData.getValue() : null);
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                // Slot 11 is the notifications view label.
                LiveData<String> viewModelNotificationsViewData = (viewModel != null) ? viewModel.getNotificationsView() : null;
                updateLiveDataRegistration(11, viewModelNotificationsViewData);
                // Without the LiveData the label stays null and textNotificationsViewValue is
                // cleared.
                if (viewModelNotificationsViewData != null) {
                    viewModelNotificationsView = viewModelNotificationsViewData.getValue();
                }
            }
        }
        // the view model is only asked when a user is present
        boolean showExtraSettings = false;
        if ((dirtyFlags & 0x2000000L) != 0) {
            // isExtraSettingsVisible is not observed, so a change in it shows only when bit 2,
            // 4096 or 8192 triggers this step.
            showExtraSettings = viewModel != null && viewModel.isExtraSettingsVisible();
        }
        int extraSettingsVisibility = 0;
        // Uses the same 0x3002 mask as the User group, so hasUser is always the value computed in
        // this pass.
        if ((dirtyFlags & 0x3002L) != 0) {
            // Having no user always hides the translation container, the sound-and-answer
            // container and the notifications-view row.
            if (!hasUser) {
                showExtraSettings = false;
            }
            dirtyFlags |= showExtraSettings ? 8388608L : 4194304L;
            extraSettingsVisibility = showExtraSettings ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // With a null model these calls pass null listeners and remove any earlier click
            // handling.
            this.receiveNotificationsContainer.setOnClickListener(viewModelAuthorizeClickListener);
            this.nightTimeRow.setOnClickListener(viewModelNightTimeClickListener);
            this.testRow.setOnClickListener(viewModelTestClickListener);
            this.categoriesRow.setOnClickListener(viewModelCategoriesClickListener);
            this.repeatTimeRow.setOnClickListener(viewModelRepeatTimeClickListener);
            this.learnLanguageRow.setOnClickListener(viewModelLearnLanguageClickListener);
            this.notificationsViewRow.setOnClickListener(viewModelNotificationsViewClickListener);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // api target 11
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                // Only these five views follow the user alpha. The night time row and the
                // notifications view row keep their own opacity.
                this.receiveNotificationsContainer.setAlpha(userAlpha);
                this.testRow.setAlpha(userAlpha);
                this.categoriesRow.setAlpha(userAlpha);
                this.repeatTimeRow.setAlpha(userAlpha);
                this.learnLanguageRow.setAlpha(userAlpha);
            }
            this.translationContainer.setVisibility(extraSettingsVisibility);
            this.soundAndAnswerContainer.setVisibility(extraSettingsVisibility);
            this.notificationsViewRow.setVisibility(extraSettingsVisibility);
            // The receive switch's checked state follows the User's flag; without a user it is
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.switchReceiveNotifications, userReceiveNotifications);
            this.textCategoryValue.setVisibility(selectedTagVisibility);
            TextViewBindingAdapter.setText(this.textTestCountValue, testCountText);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchSound, viewModelSoundEnabled);
        }
        // Only clickability comes from this LiveData. The checked state of
        // switchReceiveNotifications comes from the user's receive-notifications flag.
        if ((dirtyFlags & 0x3004L) != 0) {
            this.switchReceiveNotifications.setClickable(viewModelNotificationsClickable);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchTranslation, viewModelTranslationEnabled);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // switchAnswerInput's checked state follows getNotificationsEnabled.
            CompoundButtonBindingAdapter.setChecked(this.switchAnswerInput, viewModelNotificationsEnabled);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.textLearnLanguageValue, viewModelLearnLanguage);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.textCategoryValue, viewModelSelectedTagText);
        }
        if ((dirtyFlags & 0x3140L) != 0) {
            TextViewBindingAdapter.setText(this.textNightTimeValue, nightTimeText);
        }
        // textNightTimeValue gets its text and its visibility under different bits, so a night time
        // change leaves the visibility set by the duration untouched.
        if ((dirtyFlags & 0x3001L) != 0) {
            this.textNightTimeValue.setVisibility(nightTimeVisibility);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // A null label from a missing LiveData or value is passed on as is.
            TextViewBindingAdapter.setText(this.textNotificationsViewValue, viewModelNotificationsView);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(this.textRepeatTimeValue, viewModelTimeText);
            // Text and visibility are set under the same mask, so an empty string both clears the
            // text and hides the row.
            this.textRepeatTimeValue.setVisibility(timeTextVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction (bit 8192) until a pass clears the flags, and again after
        // any later flagged change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
