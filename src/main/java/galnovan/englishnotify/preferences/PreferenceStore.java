/*
 * Persists the app's user settings and one-time flags as key/value pairs in a single private
 * SharedPreferences file named "loginData", with one getter and one setter per key. Each getter
 * supplies its own default when the key has never been written. Each setter writes one key and
 * returns without waiting for the disk write. The static $default bridges let Kotlin callers leave
 * out the Context; App.Companion then supplies it before the bridge delegates to the matching
 * instance method. The object keeps no fields of its own, so calls may come in any order, and a
 * getter sees whatever the last setter stored under the same key string.
 */
package galnovan.englishnotify.preferences;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import galnovan.englishnotify.App;
import galnovan.englishnotify.R;
import galnovan.englishnotify.common.SortType;

/**
 * Reached through the single instance field. Every method opens the preferences file afresh from
 * the Context it is given. Because SharedPreferences are per app and per file name, an Activity
 * context and the application context read and write the same data here.
 */
public final class PreferenceStore {

    /**
     * Created once when the class is initialised. The class holds no fields besides this one, so
     * sharing it adds no state beyond the preferences file itself.
     */
    public static final PreferenceStore instance = new PreferenceStore();

    /**
     * Private, so instance stays the only object and outside code must go through it rather than
     * construct its own.
     */
    private PreferenceStore() {
    }

    // Default-argument bridges: a set bit in mask means the context was omitted and the application context is used.

    public static /* synthetic */ String getSortByType$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        // Bit 1 marks the first declared parameter, which for every getter is the Context. When
        // the bit is set, the placeholder the caller passed is replaced here, before
        // checkNotNullParameter in the delegate can reject it.
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        // For example, a mask of 1 reads sortByType through the context from App.Companion. A mask
        // of 0 passes the caller's context through unchanged.
        return preferenceStore.getSortByType(context);
    }

    public static /* synthetic */ void setIsDefaultWordsLoaded$default(PreferenceStore preferenceStore, boolean value, Context context, int mask, Object marker) {
        // Setters take the value first, so the Context is the second parameter and its omission is
        // signalled by bit 2. If this tested bit 1 instead, an omitted context would be treated as
        // supplied and would then fail the delegate's null check.
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        // The value argument is never defaulted, so only the context can differ from what the
        // caller passed.
        preferenceStore.setIsDefaultWordsLoaded(value, context);
    }

    public static /* synthetic */ void setSortByType$default(PreferenceStore preferenceStore, String sortType, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setSortByType(sortType, context);
    }

    /**
     * Same bit-1 rule as the other getters. The result is whatever getStartFragmentId returns,
     * including its resource-id default.
     */
    public static /* synthetic */ int getStartFragmentId$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getStartFragmentId(context);
    }

    public static /* synthetic */ void setDictionaryTabPosition$default(PreferenceStore preferenceStore, int value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setDictionaryTabPosition(value, context);
    }

    public static /* synthetic */ void setStartFragmentId$default(PreferenceStore preferenceStore, int value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setStartFragmentId(value, context);
    }

    /**
     * With mask 1 this reads the hour through the App context. Any int the setter stored comes
     * back unchanged, since neither side checks a range.
     */
    public static /* synthetic */ int getStartHourOff$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getStartHourOff(context);
    }

    public static /* synthetic */ void setDurationHoursOff$default(PreferenceStore preferenceStore, int value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setDurationHoursOff(value, context);
    }

    public static /* synthetic */ void setStartHourOff$default(PreferenceStore preferenceStore, int value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setStartHourOff(value, context);
    }

    public static /* synthetic */ String getTrainingCategory$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getTrainingCategory(context);
    }

    public static /* synthetic */ void setSecondaryProgressEnabled$default(PreferenceStore preferenceStore, boolean value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setSecondaryProgressEnabled(value, context);
    }

    public static /* synthetic */ void setTrainingCategory$default(PreferenceStore preferenceStore, String string, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setTrainingCategory(string, context);
    }

    public static /* synthetic */ int getTrainingLanguage$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getTrainingLanguage(context);
    }

    public static /* synthetic */ void setHearAnswer$default(PreferenceStore preferenceStore, boolean value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setHearAnswer(value, context);
    }

    public static /* synthetic */ void setTrainingLanguage$default(PreferenceStore preferenceStore, int value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setTrainingLanguage(value, context);
    }

    public static /* synthetic */ int getTrueAnswersToLearn$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getTrueAnswersToLearn(context);
    }

    public static /* synthetic */ void setHideSignIn$default(PreferenceStore preferenceStore, boolean value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setHideSignIn(value, context);
    }

    public static /* synthetic */ void setTrueAnswersToLearn$default(PreferenceStore preferenceStore, int value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setTrueAnswersToLearn(value, context);
    }

    public static /* synthetic */ String getUserEmail$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getUserEmail(context);
    }

    public static /* synthetic */ void setLastOwnCategory$default(PreferenceStore preferenceStore, String category, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setLastOwnCategory(category, context);
    }

    public static /* synthetic */ void setUserEmail$default(PreferenceStore preferenceStore, String email, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setUserEmail(email, context);
    }

    public static /* synthetic */ boolean getCancelledRateDialog21$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getCancelledRateDialog21(context);
    }

    public static /* synthetic */ void setLaunchCount1$default(PreferenceStore preferenceStore, int value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setLaunchCount1(value, context);
    }

    public static /* synthetic */ boolean getCheckLearnedWords$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getCheckLearnedWords(context);
    }

    public static /* synthetic */ void setPushLanguage$default(PreferenceStore preferenceStore, int value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setPushLanguage(value, context);
    }

    public static /* synthetic */ boolean isDefaultWordsLoaded$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.isDefaultWordsLoaded(context);
    }

    public static /* synthetic */ void setListeningTraining$default(PreferenceStore preferenceStore, boolean value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setListeningTraining(value, context);
    }

    public static /* synthetic */ boolean isSecondaryProgressEnabled$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.isSecondaryProgressEnabled(context);
    }

    public static /* synthetic */ void setLearnPointsNotifications$default(PreferenceStore preferenceStore, int value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setLearnPointsNotifications(value, context);
    }

    public static /* synthetic */ boolean isHearAnswer$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.isHearAnswer(context);
    }

    public static /* synthetic */ void setNotificationsView$default(PreferenceStore preferenceStore, int value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setNotificationsView(value, context);
    }

    public static /* synthetic */ boolean isHideSignIn$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.isHideSignIn(context);
    }

    public static /* synthetic */ void setIsOldNavigationDesign$default(PreferenceStore preferenceStore, boolean value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setIsOldNavigationDesign(value, context);
    }

    public static /* synthetic */ boolean isListeningTraining$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.isListeningTraining(context);
    }

    public static /* synthetic */ void setIsOngoing$default(PreferenceStore preferenceStore, boolean value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setIsOngoing(value, context);
    }

    /**
     * Returns the already clamped theme from getAppTheme, so callers through this bridge also see
     * only 0..3.
     */
    public static /* synthetic */ int getAppTheme$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getAppTheme(context);
    }

    public static /* synthetic */ boolean isOldNavigationDesign$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.isOldNavigationDesign(context);
    }

    /**
     * Here the version string is the first parameter and the Context the second, so bit 2 marks
     * the omitted context, the same as for the value setters.
     */
    public static /* synthetic */ void markVersionSeen$default(PreferenceStore preferenceStore, String version, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.markVersionSeen(version, context);
    }

    public static /* synthetic */ int getDictionaryTabPosition$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getDictionaryTabPosition(context);
    }

    public static /* synthetic */ boolean isOngoing$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.isOngoing(context);
    }

    public static /* synthetic */ void setPrivacyPolicyConfirmed$default(PreferenceStore preferenceStore, boolean value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setPrivacyPolicyConfirmed(value, context);
    }

    public static /* synthetic */ int getDurationHoursOff$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getDurationHoursOff(context);
    }

    /**
     * Bit 2 for the same reason as markVersionSeen$default. For example, mask 2 asks about the
     * version through the App context, while mask 0 uses the caller's context.
     */
    public static /* synthetic */ boolean isVersionSeen$default(PreferenceStore preferenceStore, String version, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.isVersionSeen(version, context);
    }

    public static /* synthetic */ void setPushToken$default(PreferenceStore preferenceStore, String pushToken, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setPushToken(pushToken, context);
    }

    public static /* synthetic */ String getLastOwnCategory$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getLastOwnCategory(context);
    }

    public static /* synthetic */ boolean isPrivacyPolicyConfirmed$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.isPrivacyPolicyConfirmed(context);
    }

    public static /* synthetic */ void setReceiveOnlyExistWords$default(PreferenceStore preferenceStore, boolean value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setReceiveOnlyExistWords(value, context);
    }

    /**
     * Returns the stored launch count, or 0 through the App context when the count was never
     * written.
     */
    public static /* synthetic */ int getLaunchCount1$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getLaunchCount1(context);
    }

    public static /* synthetic */ boolean isReceiveOnlyExistWords$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.isReceiveOnlyExistWords(context);
    }

    public static /* synthetic */ void setSelectedCategory$default(PreferenceStore preferenceStore, String string, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setSelectedCategory(string, context);
    }

    /**
     * Mask 1 falls back to the App context; the delegate returns 0 for a language that was never
     * set.
     */
    public static /* synthetic */ int getPushLanguage$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getPushLanguage(context);
    }

    public static /* synthetic */ boolean isShowOnlyOneNotification$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.isShowOnlyOneNotification(context);
    }

    public static /* synthetic */ void setSelectedLocaleTraining$default(PreferenceStore preferenceStore, int value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setSelectedLocaleTraining(value, context);
    }

    public static /* synthetic */ int getLearnPointsNotifications$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getLearnPointsNotifications(context);
    }

    public static /* synthetic */ boolean isShowOwnWords$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.isShowOwnWords(context);
    }

    public static /* synthetic */ void setSelectedLocaleTranslation$default(PreferenceStore preferenceStore, int value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setSelectedLocaleTranslation(value, context);
    }

    public static /* synthetic */ int getNotificationsView$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getNotificationsView(context);
    }

    public static /* synthetic */ boolean isProgressInTraining$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.isProgressInTraining(context);
    }

    public static /* synthetic */ void setSelectedLocaleWord$default(PreferenceStore preferenceStore, int value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setSelectedLocaleWord(value, context);
    }

    /**
     * Returns "" when no push token has been stored, using the App context if bit 1 is set.
     */
    public static /* synthetic */ String getPushToken$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getPushToken(context);
    }

    public static /* synthetic */ boolean isVoiceInput$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.isVoiceInput(context);
    }

    public static /* synthetic */ void setIsShowOnlyOneNotification$default(PreferenceStore preferenceStore, boolean value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setIsShowOnlyOneNotification(value, context);
    }

    public static /* synthetic */ int getSelectedLocaleTraining$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getSelectedLocaleTraining(context);
    }

    public static /* synthetic */ void setAppTheme$default(PreferenceStore preferenceStore, int value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setAppTheme(value, context);
    }

    public static /* synthetic */ void setIsShowOwnWords$default(PreferenceStore preferenceStore, boolean value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setIsShowOwnWords(value, context);
    }

    public static /* synthetic */ int getSelectedLocaleTranslation$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getSelectedLocaleTranslation(context);
    }

    public static /* synthetic */ void setCancelledRateDialog21$default(PreferenceStore preferenceStore, boolean value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setCancelledRateDialog21(value, context);
    }

    public static /* synthetic */ void setProgressInTraining$default(PreferenceStore preferenceStore, boolean value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setProgressInTraining(value, context);
    }

    public static /* synthetic */ int getSelectedLocaleWord$default(PreferenceStore preferenceStore, Context context, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = App.Companion.getContext();
        }
        return preferenceStore.getSelectedLocaleWord(context);
    }

    public static /* synthetic */ void setCheckLearnedWords$default(PreferenceStore preferenceStore, boolean value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setCheckLearnedWords(value, context);
    }

    public static /* synthetic */ void setVoiceInput$default(PreferenceStore preferenceStore, boolean value, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = App.Companion.getContext();
        }
        preferenceStore.setVoiceInput(value, context);
    }

    /**
     * On a fresh install the default is the generated resource id of the dictionary container. The
     * stored value is treated as a resource id, so setStartFragmentId should be given ids of the
     * same kind for later reads to name a real destination.
     */
    public final int getStartFragmentId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can open the file. Every method repeats
        // the same file name and mode, and a getter and its setter meet only if both the file name
        // and the key literal match exactly.
        return context.getSharedPreferences("loginData", 0).getInt("startFragmentId", R.id.fragmentDictionaryContainer);
    }

    /**
     * No range check is made. Any int, including a negative one, is stored, and
     * getDictionaryTabPosition returns it unchanged, or 0 if it was never written.
     */
    public final void setDictionaryTabPosition(int value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // apply() changes the in-memory map at once and writes to disk later without reporting
        // failure. A getter called right afterwards in the same process therefore already sees the
        // new value.
        context.getSharedPreferences("loginData", 0).edit().putInt("dictionaryTabPosition", value).apply();
    }

    /**
     * Pairs with getStartFragmentId through the literal "startFragmentId". Renaming the key on
     * only one side would make the getter fall back to its default every time.
     */
    public final void setStartFragmentId(int value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putInt("startFragmentId", value).apply();
    }

    /**
     * The hour is not checked against 0..23 here. Both it and durationHoursOff default to 0, so a
     * pair never written reads as start 0 and duration 0.
     */
    public final int getStartHourOff(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getInt("startHourOff", 0);
    }

    /**
     * Stored as given, with no bounds. The matching read is getDurationHoursOff, which returns 0
     * when the key is absent.
     */
    public final void setDurationHoursOff(int value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putInt("durationHoursOff", value).apply();
    }

    /**
     * Overwrites any earlier start hour. Any int is accepted, for example 25 is stored and read
     * back as 25.
     */
    public final void setStartHourOff(int value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putInt("startHourOff", value).apply();
    }

    /**
     * "all_app_words" is returned only when the key is absent. The null guard below turns a null
     * result into "" rather than restoring that default, so the two fall-backs differ.
     */
    public final String getTrainingCategory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getString throws ClassCastException if "trainingCategory" was ever written with another
        // type, so the key must always be written as a String.
        String string = context.getSharedPreferences("loginData", 0).getString("trainingCategory", "all_app_words");
        return string != null ? string : "";
    }

    /**
     * Read back by isSecondaryProgressEnabled, which returns false until this has been called with
     * true.
     */
    public final void setSecondaryProgressEnabled(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("secondaryProgressEnabled", value).apply();
    }

    /**
     * checkNotNullParameter rejects a null string before the editor is opened, so null never
     * reaches the file and the key can't be cleared this way.
     */
    public final void setTrainingCategory(String string, Context context) {
        Intrinsics.checkNotNullParameter(string, "string");
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putString("trainingCategory", string).apply();
    }

    /**
     * Defaults to 0 like most of the int keys. The meaning of each number is decided by callers,
     * not here.
     */
    public final int getTrainingLanguage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getInt("trainingLanguage", 0);
    }

    /**
     * Read by isHearAnswer, which returns false until true has been stored here.
     */
    public final void setHearAnswer(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("hearAnswer", value).apply();
    }

    /**
     * Pairs with getTrainingLanguage through "trainingLanguage". The value is stored without
     * validation.
     */
    public final void setTrainingLanguage(int value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putInt("trainingLanguage", value).apply();
    }

    /**
     * Defaults to 3 when the key has never been written. setTrueAnswersToLearn accepts any int, so
     * 0 or a negative count would be stored and returned as is.
     */
    public final int getTrueAnswersToLearn(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getInt("trueAnswersToLearn", 3);
    }

    /**
     * Read by isHideSignIn with a false default, so the sign-in entry counts as shown until this
     * is called with true.
     */
    public final void setHideSignIn(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("hideSignIn", value).apply();
    }

    /**
     * The only writer of "trueAnswersToLearn". Once it has been called, the default of 3 in the
     * getter no longer applies.
     */
    public final void setTrueAnswersToLearn(int value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putInt("trueAnswersToLearn", value).apply();
    }

    /**
     * Returns "" both when no email was stored and when the platform yields null, so an empty
     * result can't tell the two apart.
     */
    public final String getUserEmail(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getSharedPreferences("loginData", 0).getString("userEmail", "");
        return string != null ? string : "";
    }

    /**
     * A null category is rejected before writing. "" is accepted and is indistinguishable from
     * never set, since getLastOwnCategory also defaults to "".
     */
    public final void setLastOwnCategory(String category, Context context) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putString("lastOwnCategory", category).apply();
    }

    /**
     * Stores the email text exactly as passed, with no format check.
     */
    public final void setUserEmail(String email, Context context) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putString("userEmail", email).apply();
    }

    /**
     * False until setCancelledRateDialog21(true) has been called.
     */
    public final boolean getCancelledRateDialog21(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("cancelledRateDialog21", false);
    }

    /**
     * Stores the value as given. Counting therefore means reading getLaunchCount1, adding one and
     * writing back, for example reading 4 and writing 5.
     */
    public final void setLaunchCount1(int value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putInt("launchCount1", value).apply();
    }

    /**
     * Defaults to false, and setCheckLearnedWords is its only writer here.
     */
    public final boolean getCheckLearnedWords(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("checkLearnedWords", false);
    }

    /**
     * Read back by getPushLanguage, which defaults to 0.
     */
    public final void setPushLanguage(int value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putInt("pushLanguage", value).apply();
    }

    /**
     * False on a fresh install, so a caller that loads initial data once can use this as its guard
     * and then call setIsDefaultWordsLoaded(true).
     */
    public final boolean isDefaultWordsLoaded(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("isDefaultWordsLoaded", false);
    }

    /**
     * Paired with isListeningTraining through "listeningTraining", which defaults to false.
     */
    public final void setListeningTraining(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("listeningTraining", value).apply();
    }

    public final boolean isSecondaryProgressEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("secondaryProgressEnabled", false);
    }

    /**
     * Overrides the getter's default of 1 once written.
     */
    public final void setLearnPointsNotifications(int value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putInt("learnPointsNotifications", value).apply();
    }

    /**
     * Default false, so answers are not heard until enabled through setHearAnswer.
     */
    public final boolean isHearAnswer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("hearAnswer", false);
    }

    /**
     * After this call the value stored here replaces the SDK-based default in
     * getNotificationsView.
     */
    public final void setNotificationsView(int value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putInt("notificationsView", value).apply();
    }

    /**
     * Default false, matching setHideSignIn.
     */
    public final boolean isHideSignIn(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("hideSignIn", false);
    }

    public final void setIsOldNavigationDesign(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("isOldNavigationDesign", value).apply();
    }

    /**
     * Returns false until setListeningTraining(true) has been called.
     */
    public final boolean isListeningTraining(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("listeningTraining", false);
    }

    /**
     * Read by isOngoing, which defaults to false.
     */
    public final void setIsOngoing(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("isOngoing", value).apply();
    }

    /**
     * For example, a stored 5 or -1 is returned as 0, while a stored 2 is returned as 2.
     * setAppTheme stores any int unchecked, so the file can hold 5 while this method reports 0.
     */
    public final int getAppTheme(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int theme = context.getSharedPreferences("loginData", 0).getInt("appTheme", 0);
        // Values outside 0..3 fall back to the default theme.
        return (theme < 0 || theme > 3) ? 0 : theme;
    }

    public final boolean isOldNavigationDesign(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("isOldNavigationDesign", false);
    }

    /**
     * The version text itself is the key, in the same file as every fixed key. Callers must
     * therefore pick version strings distinct from those keys; for example, passing "hearAnswer"
     * would turn that setting on.
     */
    public final void markVersionSeen(String version, Context context) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(context, "context");
        // Always writes true. Nothing in this class writes false under a version key, so a version
        // stays marked for as long as the file keeps the key.
        context.getSharedPreferences("loginData", 0).edit().putBoolean(version, true).apply();
    }

    /**
     * Returns 0 for an unset position. A stored negative value is returned unchanged.
     */
    public final int getDictionaryTabPosition(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getInt("dictionaryTabPosition", 0);
    }

    /**
     * False until setIsOngoing(true) has been called.
     */
    public final boolean isOngoing(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("isOngoing", false);
    }

    /**
     * Paired with isPrivacyPolicyConfirmed through "privacyPolicyConfirmed", which defaults to
     * false.
     */
    public final void setPrivacyPolicyConfirmed(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("privacyPolicyConfirmed", value).apply();
    }

    /**
     * Returns 0 when never written, like getStartHourOff.
     */
    public final int getDurationHoursOff(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getInt("durationHoursOff", 0);
    }

    /**
     * Returns false for any version never passed to markVersionSeen.
     */
    public final boolean isVersionSeen(String version, Context context) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(context, "context");
        // If the version text equals a key that holds a non-boolean, such as "userEmail",
        // getBoolean throws ClassCastException instead of returning false.
        return context.getSharedPreferences("loginData", 0).getBoolean(version, false);
    }

    /**
     * A null token is rejected before writing. The token is stored verbatim and returned by
     * getPushToken.
     */
    public final void setPushToken(String pushToken, Context context) {
        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putString("pushToken", pushToken).apply();
    }

    /**
     * Returns "" when nothing has been stored, the same value the null guard produces.
     */
    public final String getLastOwnCategory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getSharedPreferences("loginData", 0).getString("lastOwnCategory", "");
        return string != null ? string : "";
    }

    /**
     * False until setPrivacyPolicyConfirmed(true) has been called.
     */
    public final boolean isPrivacyPolicyConfirmed(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("privacyPolicyConfirmed", false);
    }

    /**
     * Read by isReceiveOnlyExistWords, which defaults to false.
     */
    public final void setReceiveOnlyExistWords(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("receiveOnlyExistWords", value).apply();
    }

    /**
     * Returns 0 before the first write, so the first increment by a caller stores 1.
     */
    public final int getLaunchCount1(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getInt("launchCount1", 0);
    }

    /**
     * Defaults to false when the key is absent.
     */
    public final boolean isReceiveOnlyExistWords(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("receiveOnlyExistWords", false);
    }

    /**
     * A null is rejected before writing. getSelectedCategory returns "all_app_words" only while
     * this has never stored a value.
     */
    public final void setSelectedCategory(String string, Context context) {
        Intrinsics.checkNotNullParameter(string, "string");
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putString("selectedCategory", string).apply();
    }

    /**
     * Returns 0 until setPushLanguage has been called.
     */
    public final int getPushLanguage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getInt("pushLanguage", 0);
    }

    /**
     * One of the few boolean keys that default to true, so only one notification applies until
     * setIsShowOnlyOneNotification(false) is called.
     */
    public final boolean isShowOnlyOneNotification(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("isShowOnlyOneNotification", true);
    }

    /**
     * Stored unchecked. getSelectedLocaleTraining defaults to 0.
     */
    public final void setSelectedLocaleTraining(int value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putInt("selectedLocaleTraining", value).apply();
    }

    /**
     * Defaults to 1 rather than 0 when the key was never written.
     */
    public final int getLearnPointsNotifications(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getInt("learnPointsNotifications", 1);
    }

    /**
     * Defaults to true, so own words are included until setIsShowOwnWords(false) is called.
     */
    public final boolean isShowOwnWords(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("isShowOwnWords", true);
    }

    /**
     * Overrides the getter's default of 1 once written.
     */
    public final void setSelectedLocaleTranslation(int value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putInt("selectedLocaleTranslation", value).apply();
    }

    /**
     * The default depends on the running platform until a value is stored. For example, on API 23
     * it reads 0, and on API 24 or later it reads 1.
     */
    public final int getNotificationsView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // SDK_INT is evaluated on every call, but it only matters while "notificationsView" has
        // never been written.
        return context.getSharedPreferences("loginData", 0).getInt("notificationsView", Build.VERSION.SDK_INT >= 24 ? 1 : 0);
    }

    /**
     * False until setProgressInTraining(true) has been called.
     */
    public final boolean isProgressInTraining(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("progressInTraining", false);
    }

    /**
     * Read by getSelectedLocaleWord, which defaults to 0.
     */
    public final void setSelectedLocaleWord(int value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putInt("selectedLocaleWord", value).apply();
    }

    /**
     * Returns "" when no token was stored, so callers test for emptiness rather than null.
     */
    public final String getPushToken(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getSharedPreferences("loginData", 0).getString("pushToken", "");
        return string != null ? string : "";
    }

    /**
     * Defaults to true, so voice input counts as on until setVoiceInput(false) is called.
     */
    public final boolean isVoiceInput(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("voiceInput", true);
    }

    /**
     * Writes the same key that isShowOnlyOneNotification reads with its true default.
     */
    public final void setIsShowOnlyOneNotification(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("isShowOnlyOneNotification", value).apply();
    }

    /**
     * Shares the "all_app_words" default with getTrainingCategory but uses a separate key, so
     * changing one category leaves the other untouched.
     */
    public final String getSelectedCategory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getSharedPreferences("loginData", 0).getString("selectedCategory", "all_app_words");
        return string != null ? string : "";
    }

    /**
     * Returns 0 when unset.
     */
    public final int getSelectedLocaleTraining(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getInt("selectedLocaleTraining", 0);
    }

    /**
     * Stores any int, but getAppTheme maps values outside 0..3 to 0 when reading.
     */
    public final void setAppTheme(int value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putInt("appTheme", value).apply();
    }

    /**
     * Writes the key that isShowOwnWords reads with a true default.
     */
    public final void setIsShowOwnWords(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("isShowOwnWords", value).apply();
    }

    /**
     * Unlike the other two locale keys, this one defaults to 1. A fresh install therefore reads
     * training 0, word 0 and translation 1.
     */
    public final int getSelectedLocaleTranslation(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getInt("selectedLocaleTranslation", 1);
    }

    /**
     * The only writer of "cancelledRateDialog21", which getCancelledRateDialog21 reads with a
     * false default.
     */
    public final void setCancelledRateDialog21(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("cancelledRateDialog21", value).apply();
    }

    /**
     * Read by isProgressInTraining with a false default.
     */
    public final void setProgressInTraining(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("progressInTraining", value).apply();
    }

    /**
     * Returns 0 when never written.
     */
    public final int getSelectedLocaleWord(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getInt("selectedLocaleWord", 0);
    }

    /**
     * Paired with getCheckLearnedWords through "checkLearnedWords".
     */
    public final void setCheckLearnedWords(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("checkLearnedWords", value).apply();
    }

    /**
     * Writes the key that isVoiceInput reads with a true default.
     */
    public final void setVoiceInput(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("voiceInput", value).apply();
    }

    /**
     * When never set, this returns the enum constant name of SortType.TIME_NEW as a string.
     */
    public final String getSortByType(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // name() gives the constant's declared name, so the default matches what an enum name
        // lookup expects. Values stored through setSortByType are returned unchanged even if they
        // name no constant.
        String string = context.getSharedPreferences("loginData", 0).getString("sortByType", SortType.TIME_NEW.name());
        return string != null ? string : "";
    }

    /**
     * The only writer of "isDefaultWordsLoaded". After it stores true, isDefaultWordsLoaded no
     * longer returns its false default.
     */
    public final void setIsDefaultWordsLoaded(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("isDefaultWordsLoaded", value).apply();
    }

    /**
     * Accepts any non-null string with no check against SortType.
     */
    public final void setSortByType(String sortType, Context context) {
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putString("sortByType", sortType).apply();
    }

    /**
     * False until setInitialFlagShown(true) has been called.
     */
    public final boolean isInitialFlagShown(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("initialFlagShown", false);
    }

    /**
     * Writes the key that isInitialFlagShown reads with a false default.
     */
    public final void setInitialFlagShown(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("initialFlagShown", value).apply();
    }

    /**
     * Rejects null, then stores the string verbatim under "userToken".
     */
    public final void setUserToken(String string, Context context) {
        Intrinsics.checkNotNullParameter(string, "string");
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putString("userToken", string).apply();
    }

    /**
     * Stores the flag under "userEmailSaved" with no other side effect.
     */
    public final void setUserEmailSaved(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("userEmailSaved", value).apply();
    }

    /**
     * The Firebase uid of the account whose words the database holds ("" until one is stored).
     */
    public final String getUserId(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getSharedPreferences("loginData", 0).getString("userId", "");
        return string != null ? string : "";
    }

    /**
     * Overwrites any earlier id. Storing "" makes getUserId return the same value as before any id
     * was written.
     */
    public final void setUserId(String string, Context context) {
        Intrinsics.checkNotNullParameter(string, "string");
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putString("userId", string).apply();
    }

    /**
     * Defaults to true, so translation counts as on until setTranslationEnabled(false) is called.
     */
    public final boolean isTranslationEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("translationEnabled", true);
    }

    /**
     * Writes the key that isTranslationEnabled reads with a true default.
     */
    public final void setTranslationEnabled(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("translationEnabled", value).apply();
    }

    /**
     * Unlike translation and sound, this flag defaults to false, so notifications count as off on
     * a fresh install.
     */
    public final boolean isNotificationsEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("notificationsEnabled", false);
    }

    /**
     * After setNotificationsEnabled(true), isNotificationsEnabled no longer falls back to false.
     */
    public final void setNotificationsEnabled(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("notificationsEnabled", value).apply();
    }

    /**
     * Defaults to true until setSoundEnabled(false) is called.
     */
    public final boolean isSoundEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getSharedPreferences("loginData", 0).getBoolean("soundEnabled", true);
    }

    /**
     * Writes the key that isSoundEnabled reads.
     */
    public final void setSoundEnabled(boolean value, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getSharedPreferences("loginData", 0).edit().putBoolean("soundEnabled", value).apply();
    }
}

