/*
 * Binds the settings screen layout to a ViewModelSettings. The constructor fills 66 view slots and
 * stores them in fields. Eleven LiveData values from the view model are observed, and each change
 * sets one bit in mDirtyFlags. executeBindings, reached after requestRebind, takes and clears
 * those bits, re-reads only the values whose bits are set (plus everything when the view model bit
 * or full-rebind bit is set), and pushes texts, switch states, visibility, alpha and click
 * listeners to the views. Every read and write of mDirtyFlags is done under synchronized(this).
 */
package galnovan.englishnotify.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import galnovan.englishnotify.R;
import galnovan.englishnotify.common.User;
import galnovan.englishnotify.ui.settings.ViewModelSettings;

/**
 * The raw LiveData and MutableLiveData casts in onFieldChange and executeBindings are unchecked,
 * and this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class SettingsBinding extends AbstractSettingsBinding  {

    /**
     * No included layouts are handed to mapBindings, so every view comes from this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. The constructor casts bindings[32] to the
     * ScrollView that R.id.scroll_view_settings names here, so each value must match the index the
     * constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 32 to 65 are filled here; slots 0 to 31, which the constructor also reads, are not
        // listed in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view_settings, 32);
        sViewsWithIds.put(R.id.image_view_settings_statistic, 33);
        sViewsWithIds.put(R.id.text_settings_statistic, 34);
        sViewsWithIds.put(R.id.text_settings_subscribe, 35);
        sViewsWithIds.put(R.id.image_settings_subscribe, 36);
        sViewsWithIds.put(R.id.image_settings_save_ditionary, 37);
        sViewsWithIds.put(R.id.text_settings_save_dictionary, 38);
        sViewsWithIds.put(R.id.text_settings_load_dictionary, 39);
        sViewsWithIds.put(R.id.image_settings_load_dictionary, 40);
        sViewsWithIds.put(R.id.text_settings_true_answers_to_learn, 41);
        sViewsWithIds.put(R.id.image_settings_true_answers_to_learn, 42);
        sViewsWithIds.put(R.id.text_settings_notification_learn_points, 43);
        sViewsWithIds.put(R.id.image_settings_notification_learn_points, 44);
        sViewsWithIds.put(R.id.image_settings_swap_progress, 45);
        sViewsWithIds.put(R.id.text_settings_swap_progress, 46);
        sViewsWithIds.put(R.id.text_settings_theme, 47);
        sViewsWithIds.put(R.id.image_settings_theme, 48);
        sViewsWithIds.put(R.id.image_settings_progress_in_training, 49);
        sViewsWithIds.put(R.id.image_settings_voice_input, 50);
        sViewsWithIds.put(R.id.image_settings_design, 51);
        // Slot 52 is passed to the base constructor as an ImageView, so the view with this id must
        // be an ImageView.
        sViewsWithIds.put(R.id.imageView3, 52);
        sViewsWithIds.put(R.id.text_settings_rate, 53);
        sViewsWithIds.put(R.id.image_settings_receive_help, 54);
        sViewsWithIds.put(R.id.text_settings_receive_help, 55);
        sViewsWithIds.put(R.id.image_settings_info_own_words, 56);
        sViewsWithIds.put(R.id.text_settings_info_own_words, 57);
        sViewsWithIds.put(R.id.image_settings_info_training, 58);
        sViewsWithIds.put(R.id.text_settings_info_training, 59);
        sViewsWithIds.put(R.id.image_settings_app_info, 60);
        sViewsWithIds.put(R.id.text_settings_app_info, 61);
        sViewsWithIds.put(R.id.image_settings_updates_history, 62);
        sViewsWithIds.put(R.id.text_settings_updates_history, 63);
        sViewsWithIds.put(R.id.text_settings_logout, 64);
        sViewsWithIds.put(R.id.imageView2, 65);
    }
    // Bits 0-10 mark the observed LiveData fields, 0x800 the view model, 0x1000 a full rebind
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView1;
    /**
     * Holds rows that the base class does not expose but that this class gives click listeners,
     * visibility or alpha. Each name's number is its bindings slot, for example mboundView11 is
     * bindings[11].
     */
    private final android.widget.RelativeLayout mboundView11;
    private final android.widget.LinearLayout mboundView15;
    private final android.widget.RelativeLayout mboundView16;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView21;
    private final android.widget.LinearLayout mboundView22;
    private final android.widget.LinearLayout mboundView23;
    private final android.widget.LinearLayout mboundView24;
    private final android.widget.LinearLayout mboundView25;
    private final android.widget.LinearLayout mboundView26;
    /**
     * The logout row. It is the only field that gets a listener, an alpha and a visibility, from
     * two different dirty masks.
     */
    private final android.widget.RelativeLayout mboundView27;
    /**
     * The sign-in layout, shown only while the sign-in-visible LiveData holds true.
     */
    private final android.widget.LinearLayout mboundView29;
    private final android.widget.RelativeLayout mboundView3;
    /**
     * Gets the view model's sign-in click listener whenever the view model or a full rebind is
     * dirty.
     */
    private final com.google.android.gms.common.SignInButton mboundView30;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.RelativeLayout mboundView7;
    private final android.widget.RelativeLayout mboundView9;

    /**
     * mapBindings walks the view tree under root and returns an array of 66 slots, enough for the
     * highest index 65 used by sViewsWithIds.
     */
    public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to the base constructor is the number of observed local fields, matching cases
     * 0 to 10 in onFieldChange. The cast arguments are positional and must follow the base
     * constructor's parameter order. A swapped slot would cast the wrong view or throw
     * ClassCastException.
     */
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
                , (android.widget.ImageView) bindings[60]
                , (android.widget.ImageView) bindings[51]
                , (android.widget.ImageView) bindings[56]
                , (android.widget.ImageView) bindings[58]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[49]
                , (android.widget.ImageView) bindings[54]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[45]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[62]
                , (android.widget.ImageView) bindings[50]
                , (android.widget.ImageView) bindings[65]
                , (android.widget.ImageView) bindings[52]
                , (android.widget.ImageView) bindings[33]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.ScrollView) bindings[32]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[20]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[18]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[14]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[19]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[64]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[63]
        );
        // Clears the tags on the bound views once they are held in fields.
        this.imageSettingsOptionInfo.setTag(null);
        this.imageSettingsSubscriptionInfo.setTag(null);
        this.containerSettings.setTag(null);
        // Each row cast here must match the view type at that slot in the layout, or construction
        // fails with ClassCastException.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (com.google.android.gms.common.SignInButton) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.switchDesign.setTag(null);
        this.switchProgressInTraining.setTag(null);
        this.switchOption.setTag(null);
        this.switchVoiceInput.setTag(null);
        this.textTrueAnswersValue.setTag(null);
        this.textSignedInAs.setTag(null);
        this.textSavedWordsValue.setTag(null);
        this.textSignInInfo.setTag(null);
        this.textSubscriptionDays.setTag(null);
        this.textThemeName.setTag(null);
        this.textLearnPointsValue.setTag(null);
        // Ties this binding to the root view so the view can be mapped back to its binding later.
        setRootTag(root);
        // Schedules the first full bind. With no view model set yet, that pass leaves every
        // listener null, every switch unchecked and the bound texts null.
        invalidateAll();
    }

    /**
     * Slot 0 (optionEnabled) maps to bit 0x1. Only fieldId 0, a change to the LiveData's value,
     * marks the bit; any other id returns false and requests nothing.
     */
    private boolean onChangeViewModelOptionEnabled(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 maps to bit 0x400, which is 1 shifted left by 10. The same slot-to-bit rule holds
     * for every handler.
     */
    private boolean onChangeViewModelDesignEnabled(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 maps to bit 0x10. The bit drives both the logout row and the sign-in layout
     * visibility.
     */
    private boolean onChangeViewModelSignInVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 maps to bit 0x100, which controls only the visibility of textSignInInfo.
     */
    private boolean onChangeViewModelSignInInfoVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelProgressInTrainingEnabled(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelVoiceInputEnabled(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 maps to bit 0x4. A change re-formats the subscription days string rather than copying
     * the value directly.
     */
    private boolean onChangeViewModelSubscriptionDays(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSavedWordsText(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLearnPointsText(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 maps to bit 0x2, for example: localFieldId 1 gives 1 << 1 = 0x2.
     */
    private boolean onChangeViewModelTrueAnswersText(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 maps to bit 0x80. This is the only handler taking LiveData rather than
     * MutableLiveData, because getUser is stored as LiveData<User>.
     */
    private boolean onChangeViewModelUser(LiveData<User> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by localFieldId. Each case number must equal the id passed to
     * updateLiveDataRegistration for the same LiveData in executeBindings, or a change would set
     * another field's bit. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOptionEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelTrueAnswersText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelSubscriptionDays((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelVoiceInputEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelSignInVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelProgressInTrainingEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelSavedWordsText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelUser((LiveData) object, fieldId);
            case 8:
                return onChangeViewModelSignInInfoVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewModelLearnPointsText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeViewModelDesignEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(@Nullable ViewModelSettings viewModel) {
        // The field is written outside the lock. executeBindings reads it once into a local, so a
        // single pass always uses one view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x800 is part of every update mask below, so a new view model refreshes every
            // view and re-registers all eleven LiveData observers.
            mDirtyFlags |= 0x800L;
        }
        // Tells property listeners on this binding that the view model changed, then asks for a
        // rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. This is enough because 0x1000 is present in every update
            // mask, so any other pending bits would be covered anyway.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the flags and zeroing them under the lock means a change that arrives mid-pass
        // sets a fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ViewModelSettings viewModel = mViewModel;
        View.OnClickListener loadDictionaryListener = null;
        boolean hasUser;
        View.OnClickListener optionListener;
        View.OnClickListener learnPointsListener;
        String themeName;
        String signedInText;
        boolean progressInTrainingChecked;
        View.OnClickListener infoOwnWordsListener;
        View.OnClickListener subscribeListener;
        View.OnClickListener optionInfoListener;
        String savedWordsText;
        int signInLayoutVisibility;
        boolean noUser;
        View.OnClickListener updatesHistoryListener;
        boolean designChecked;
        String learnPointsText;
        View.OnClickListener rateListener;
        View.OnClickListener swapProgressListener;
        String email;
        View.OnClickListener receiveHelpListener;
        View.OnClickListener signInListener;
        boolean optionChecked;
        boolean voiceInputChecked;
        View.OnClickListener statisticListener;
        int receiveHelpVisibility;
        String trueAnswersText;
        View.OnClickListener themeListener;
        View.OnClickListener subscriptionInfoListener;
        int logoutVisibility;
        View.OnClickListener infoTrainingListener;
        View.OnClickListener appInfoListener;
        String subscriptionDaysText;
        int signInInfoVisibility;
        int emailVisibility;
        float userAlpha;
        // 0x1fff covers bits 0 to 12: the eleven LiveData slots, the view model bit and the
        // full-rebind bit. If none are set, the else branch at 684 defaults everything and no view
        // is written.
        if ((dirtyFlags & 0x1fffL) != 0L) {
            // Listeners, the theme name and receive-help visibility are plain getters rather than
            // LiveData, so they refresh only on a view model change or full rebind.
            long viewModelFlags = dirtyFlags & 0x1800L;
            if (viewModelFlags != 0L) {
                boolean receiveHelpVisible;
                // A null view model leaves all listeners null, which detaches click handling from
                // every row at the writes below.
                if (viewModel != null) {
                    receiveHelpVisible = viewModel.isReceiveHelpVisible();
                    subscriptionInfoListener = viewModel.getSubscriptionInfoClickListener();
                    rateListener = viewModel.getRateClickListener();
                    infoOwnWordsListener = viewModel.getInfoOwnWordsClickListener();
                    infoTrainingListener = viewModel.getInfoTrainingClickListener();
                    appInfoListener = viewModel.getAppInfoClickListener();
                    subscribeListener = viewModel.getSubscribeClickListener();
                    statisticListener = viewModel.getStatisticClickListener();
                    receiveHelpListener = viewModel.getReceiveHelpClickListener();
                    signInListener = viewModel.getSignInClickListener();
                    optionListener = viewModel.getOptionClickListener();
                    updatesHistoryListener = viewModel.getUpdatesHistoryClickListener();
                    optionInfoListener = viewModel.getOptionInfoClickListener();
                    themeListener = viewModel.getThemeClickListener();
                    learnPointsListener = viewModel.getLearnPointsClickListener();
                    themeName = viewModel.getThemeName();
                    swapProgressListener = viewModel.getSwapProgressClickListener();
                } else {
                    subscriptionInfoListener = null;
                    rateListener = null;
                    infoOwnWordsListener = null;
                    infoTrainingListener = null;
                    appInfoListener = null;
                    subscribeListener = null;
                    statisticListener = null;
                    receiveHelpListener = null;
                    signInListener = null;
                    optionListener = null;
                    updatesHistoryListener = null;
                    optionInfoListener = null;
                    themeListener = null;
                    learnPointsListener = null;
                    themeName = null;
                    swapProgressListener = null;
                    receiveHelpVisible = false;
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags |= receiveHelpVisible ? 67108864L : 33554432L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE, so the receive-help row (mboundView22)
                // is removed from the layout when the view model reports false.
                if (!receiveHelpVisible) {
                    receiveHelpVisibility = 8;
                } else {
                    receiveHelpVisibility = 0;
                }
            } else {
                // These defaults are never written to views, because the writes at 759 need the
                // same 0x1800 bits that were absent here.
                subscriptionInfoListener = null;
                rateListener = null;
                infoOwnWordsListener = null;
                infoTrainingListener = null;
                appInfoListener = null;
                subscribeListener = null;
                statisticListener = null;
                receiveHelpListener = null;
                signInListener = null;
                optionListener = null;
                updatesHistoryListener = null;
                optionInfoListener = null;
                themeListener = null;
                learnPointsListener = null;
                themeName = null;
                swapProgressListener = null;
                receiveHelpVisibility = 0;
            }
            // 0x1801 is full rebind (0x1000), view model (0x800) and slot 0 (0x1). Every LiveData
            // block below uses the same pattern with its own bit.
            if ((dirtyFlags & 0x1801L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getOptionEnabled();
                } else {
                    liveData = null;
                }
                // Points observer slot 0 at the current LiveData. After a view model swap, the
                // observation moves to the new model's LiveData, and a null argument leaves the
                // slot unobserved.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null Boolean into false, so an unset or missing LiveData
                // leaves the switch unchecked.
                optionChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                optionChecked = false;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getTrueAnswersText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    trueAnswersText = (String) liveData.getValue();
                } else {
                    trueAnswersText = null;
                }
            } else {
                trueAnswersText = null;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSubscriptionDays();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                String subscriptionDays = liveData != null ? (String) liveData.getValue() : null;
                // The raw value is inserted into the R.string.subscription_days format through
                // textSubscriptionDays' resources. A null value is still formatted, not skipped.
                subscriptionDaysText = textSubscriptionDays.getResources().getString(R.string.subscription_days, subscriptionDays);
            } else {
                subscriptionDaysText = null;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getVoiceInputEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                voiceInputChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                voiceInputChecked = false;
            }
            // 0x1810 selects full rebind, view model or slot 4.
            long signInFlags = dirtyFlags & 0x1810L;
            if (signInFlags != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSignInVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                boolean signInVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (signInFlags != 0L) {
                    long visibilityFlags;
                    long alphaFlags;
                    if (signInVisible) {
                        visibilityFlags = dirtyFlags | 0x10000L;
                        alphaFlags = 1073741824L;
                    } else {
                        visibilityFlags = dirtyFlags | 0x8000L;
                        alphaFlags = 536870912L;
                    }
                    dirtyFlags = visibilityFlags | alphaFlags;
                }
                // The logout row and the sign-in layout are opposites: true gives logout GONE and
                // sign-in VISIBLE, false the reverse.
                if (signInVisible) {
                    logoutVisibility = 8;
                } else {
                    logoutVisibility = 0;
                }
                if (!signInVisible) {
                    signInLayoutVisibility = 8;
                } else {
                    signInLayoutVisibility = 0;
                }
            } else {
                // Unused defaults; the visibility writes at 793 need the same bits.
                logoutVisibility = 0;
                signInLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getProgressInTrainingEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                progressInTrainingChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                progressInTrainingChecked = false;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSavedWordsText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    savedWordsText = (String) liveData.getValue();
                } else {
                    savedWordsText = null;
                }
            } else {
                savedWordsText = null;
            }
            // 0x1880 selects full rebind, view model or slot 7 (the user).
            long userFlags = dirtyFlags & 0x1880L;
            if (userFlags != 0L) {
                LiveData<User> userData;
                if (viewModel != null) {
                    userData = viewModel.getUser();
                } else {
                    userData = null;
                }
                updateLiveDataRegistration(7, userData);
                User user;
                if (userData != null) {
                    user = userData.getValue();
                } else {
                    user = null;
                }
                if (user != null) {
                    email = user.getEmail();
                } else {
                    email = null;
                }
                // Both flags are kept because later steps test each one separately.
                noUser = user == null;
                hasUser = user != null;
                if (userFlags != 0L) {
                    // Only a non-null user sets 0x200000000, which is the condition for checking
                    // email.isEmpty at 720.
                    if (noUser) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x1880L) != 0L) {
                    // With a user, bits 0x4000, 0x40000, 0x100000 and 0x100000000 are added. They
                    // gate fetching the true-answers, save-dictionary, logout and load-dictionary
                    // listeners at 725 to 728, so without a user those listeners are never read
                    // from the view model.
                    if (hasUser) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x40000L | 0x100000L | 0x1000000L | 0x100000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x20000L | 0x80000L | 0x800000L | 0x80000000L;
                    }
                }
                // The signed-in text is formatted even when email is null. In that case
                // emailVisibility becomes GONE at 751, so the text is hidden.
                Resources resources = textSignedInAs.getResources();
                Object[] formatArgs = new Object[1];
                // Starts visible and is switched to GONE later only when there is no user or the
                // email is empty.
                emailVisibility = 0;
                formatArgs[0] = email;
                signedInText = resources.getString(R.string.you_sign_in_as, formatArgs);
                // Account-only rows are drawn at full opacity with a user and at half opacity
                // (0.5) without one.
                if (hasUser) {
                    userAlpha = 1.0F;
                } else {
                    userAlpha = 0.5F;
                }
            } else {
                emailVisibility = 0;
                signedInText = null;
                email = null;
                hasUser = false;
                // 0.0 is never applied, because the alpha writes at 786 need the same user bits.
                userAlpha = 0.0F;
                noUser = false;
            }
            // 0x1900 selects full rebind, view model or slot 8.
            long signInInfoFlags = dirtyFlags & 0x1900L;
            if (signInInfoFlags != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSignInInfoVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                boolean signInInfoVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (signInInfoFlags != 0L) {
                    dirtyFlags |= signInInfoVisible ? 268435456L : 134217728L;
                }
                // Hides textSignInInfo entirely (GONE) unless the LiveData holds true. Null counts
                // as false through safeUnbox.
                if (!signInInfoVisible) {
                    signInInfoVisibility = 8;
                } else {
                    signInInfoVisibility = 0;
                }
            } else {
                signInInfoVisibility = 0;
            }
            // 0x1a00 is full rebind, view model and slot 9 (learn points text).
            if ((dirtyFlags & 0x1a00L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLearnPointsText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    learnPointsText = (String) liveData.getValue();
                } else {
                    learnPointsText = null;
                }
            } else {
                learnPointsText = null;
            }
            // 0x1c00 is full rebind, view model and slot 10 (design enabled).
            if ((dirtyFlags & 0x1c00L) != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDesignEnabled();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                designChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                designChecked = false;
            }
        } else {
            // Nothing is dirty, so these values only satisfy definite assignment. Every write
            // guard below fails on a zero mask.
            emailVisibility = 0;
            rateListener = null;
            swapProgressListener = null;
            infoOwnWordsListener = null;
            optionInfoListener = null;
            optionListener = null;
            themeListener = null;
            infoTrainingListener = null;
            subscriptionInfoListener = null;
            statisticListener = null;
            appInfoListener = null;
            subscribeListener = null;
            updatesHistoryListener = null;
            receiveHelpListener = null;
            learnPointsText = null;
            email = null;
            subscriptionDaysText = null;
            savedWordsText = null;
            trueAnswersText = null;
            signedInText = null;
            signInListener = null;
            learnPointsListener = null;
            themeName = null;
            receiveHelpVisibility = 0;
            hasUser = false;
            noUser = false;
            signInInfoVisibility = 0;
            voiceInputChecked = false;
            optionChecked = false;
            progressInTrainingChecked = false;
            designChecked = false;
            signInLayoutVisibility = 0;
            logoutVisibility = 0;
            userAlpha = 0.0F;
        }
        boolean emailEmpty;
        // The high bit is set only for a non-null user, so isEmpty is never called on a null
        // email.
        if ((dirtyFlags & 0x200000000L) != 0L && email != null) {
            emailEmpty = email.isEmpty();
        } else {
            emailEmpty = false;
        }
        // Each listener is read only when its bit was added at 611. Otherwise it is null, and a
        // null view model also gives null.
        View.OnClickListener logoutListener = (dirtyFlags & 0x100000L) != 0L && viewModel != null ? viewModel.getLogoutClickListener() : null;
        View.OnClickListener trueAnswersListener = (dirtyFlags & 0x4000L) != 0L && viewModel != null ? viewModel.getTrueAnswersClickListener() : null;
        View.OnClickListener viewModelLoadDictionaryListener = (dirtyFlags & 0x100000000L) != 0L && viewModel != null ? viewModel.getLoadDictionaryClickListener() : null;
        View.OnClickListener saveDictionaryListener = (dirtyFlags & 0x40000L) != 0L && viewModel != null ? viewModel.getSaveDictionaryClickListener() : null;
        // Only a user-related refresh changes the four account rows. Otherwise their listeners
        // stay null and are not written.
        long userDirtyFlags = dirtyFlags & 0x1880L;
        if (userDirtyFlags != 0L) {
            // Rows that need an account only react to clicks when a user is signed in
            if (!hasUser) {
                trueAnswersListener = null;
            }
            if (!hasUser) {
                saveDictionaryListener = null;
            }
            if (!hasUser) {
                logoutListener = null;
            }
            if (hasUser) {
                // loadDictionaryListener starts null and is assigned only with a user, so without
                // a user the load row has no click handler.
                loadDictionaryListener = viewModelLoadDictionaryListener;
            }
            // No user counts as an empty email. For example, with a null user both the signed-in
            // text and the subscription days text become GONE, and a user with an empty email
            // gives the same result.
            if (noUser) {
                emailEmpty = true;
            }
            if (userDirtyFlags != 0L) {
                dirtyFlags |= emailEmpty ? 4194304L : 2097152L;
            }
            if (emailEmpty) {
                emailVisibility = 8;
            }
        } else {
            // These nulls are not applied, since the writes at 778 need the same user bits.
            logoutListener = null;
            saveDictionaryListener = null;
            loadDictionaryListener = null;
            trueAnswersListener = null;
        }
        // Writes everything that depends only on the view model object: getter-based listeners,
        // receive-help visibility and the theme name.
        if ((dirtyFlags & 0x1800L) != 0L) {
            this.imageSettingsOptionInfo.setOnClickListener(optionInfoListener);
            this.imageSettingsSubscriptionInfo.setOnClickListener(subscriptionInfoListener);
            this.mboundView1.setOnClickListener(statisticListener);
            this.mboundView11.setOnClickListener(swapProgressListener);
            this.mboundView15.setOnClickListener(optionListener);
            this.mboundView16.setOnClickListener(themeListener);
            this.mboundView2.setOnClickListener(subscribeListener);
            this.mboundView21.setOnClickListener(rateListener);
            this.mboundView22.setOnClickListener(receiveHelpListener);
            // The receive-help row gets both its listener and its visibility in the same refresh.
            this.mboundView22.setVisibility(receiveHelpVisibility);
            this.mboundView23.setOnClickListener(infoOwnWordsListener);
            this.mboundView24.setOnClickListener(infoTrainingListener);
            this.mboundView25.setOnClickListener(appInfoListener);
            this.mboundView26.setOnClickListener(updatesHistoryListener);
            this.mboundView30.setOnClickListener(signInListener);
            this.mboundView9.setOnClickListener(learnPointsListener);
            TextViewBindingAdapter.setText(this.textThemeName, themeName);
        }
        // Applies the user-dependent state. mboundView27, mboundView3, mboundView6 and mboundView7
        // receive null listeners without a user, so they stop reacting to clicks.
        if ((dirtyFlags & 0x1880L) != 0L) {
            this.mboundView27.setOnClickListener(logoutListener);
            this.mboundView3.setOnClickListener(saveDictionaryListener);
            this.mboundView6.setOnClickListener(loadDictionaryListener);
            this.mboundView7.setOnClickListener(trueAnswersListener);
            TextViewBindingAdapter.setText(this.textSignedInAs, signedInText);
            this.textSignedInAs.setVisibility(emailVisibility);
            // textSubscriptionDays takes its visibility from the user state but its text from slot
            // 2 at 818, so the two can refresh at different times.
            this.textSubscriptionDays.setVisibility(emailVisibility);
            // View.setAlpha exists only from API level 11, so older builds skip the dimming.
            if (getBuildSdkInt() >= 11) {
                this.mboundView27.setAlpha(userAlpha);
                this.mboundView3.setAlpha(userAlpha);
                this.mboundView6.setAlpha(userAlpha);
                this.mboundView7.setAlpha(userAlpha);
            }
        }
        // mboundView27's visibility comes from sign-in state while its alpha and listener come
        // from user state.
        if ((dirtyFlags & 0x1810L) != 0L) {
            this.mboundView27.setVisibility(logoutVisibility);
            this.mboundView29.setVisibility(signInLayoutVisibility);
        }
        // Each switch is set only when its own slot, the view model or a full rebind is dirty.
        // Unrelated changes leave the switch untouched.
        if ((dirtyFlags & 0x1c00L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchDesign, designChecked);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchProgressInTraining, progressInTrainingChecked);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchOption, optionChecked);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchVoiceInput, voiceInputChecked);
        }
        // The text comes straight from the LiveData value. A null value, from a null LiveData or
        // view model, is passed on to setText as null.
        if ((dirtyFlags & 0x1802L) != 0L) {
            TextViewBindingAdapter.setText(this.textTrueAnswersValue, trueAnswersText);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            TextViewBindingAdapter.setText(this.textSavedWordsValue, savedWordsText);
        }
        // Only visibility is bound for textSignInInfo; its text is not set here.
        if ((dirtyFlags & 0x1900L) != 0L) {
            this.textSignInInfo.setVisibility(signInInfoVisibility);
        }
        // Applies the formatted subscription days string built at 500.
        if ((dirtyFlags & 0x1804L) != 0L) {
            TextViewBindingAdapter.setText(this.textSubscriptionDays, subscriptionDaysText);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            TextViewBindingAdapter.setText(this.textLearnPointsValue, learnPointsText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
