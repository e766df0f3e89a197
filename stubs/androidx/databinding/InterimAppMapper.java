/*
 * Part of the stand-in for the androidx.databinding runtime (see DataBinderMapperImpl here), and
 * only for as long as the app's own mapper (galnovan.englishnotify.DataBinderMapperImpl) is left
 * out of the build because some binding class it names does not compile yet. It binds the same
 * layouts to the same classes, with the same root-tag checks, for the binding classes that are
 * built; a layout whose binding class is not built yet gets no binding.
 */
package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

final class InterimAppMapper extends DataBinderMapper {

    private static final String PACKAGE = "galnovan.englishnotify.databinding.";

    /** Layout name to binding class, as in the app's mapper. */
    private static final Map<String, String> BINDINGS = new HashMap<>();
    static {
        BINDINGS.put("fragment_categories", "CategoriesBindingImpl");
        BINDINGS.put("fragment_category_section", "CategorySectionBindingImpl");
        BINDINGS.put("fragment_dictionary", "DictionaryFilterBinding");
        BINDINGS.put("fragment_dictionary_container", "DictionaryPagerBinding");
        BINDINGS.put("fragment_notifications", "NotificationsBinding");
        BINDINGS.put("fragment_parse", "ParseBinding");
        BINDINGS.put("fragment_parsed_words", "ParsedWordsBinding");
        BINDINGS.put("fragment_settings", "SettingsBinding");
        BINDINGS.put("fragment_statistic", "StatisticBindingImpl");
        BINDINGS.put("fragment_time", "TimeSettingsBindingImpl");
        BINDINGS.put("fragment_training", "TrainingBindingImpl");
        BINDINGS.put("fragment_training_setting", "TrainingSettingsBindingImpl");
        BINDINGS.put("fragment_word", "WordBindingImpl");
        BINDINGS.put("main_activity", "MainActivityBindingImpl");
        BINDINGS.put("navigation_header", "NavigationHeaderBindingImpl");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        String layout = view.getResources().getResourceEntryName(layoutId);
        String binding = BINDINGS.get(layout);
        if (binding == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!("layout/" + layout + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
        Class<?> type;
        try {
            type = Class.forName(PACKAGE + binding);
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            return (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(bindingComponent, view);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }
}
