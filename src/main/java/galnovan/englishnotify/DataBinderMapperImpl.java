/*
 * Resolves a layout resource id and its inflated root view to the binding class for that layout. A
 * static table turns the resource id into a small local code, and the root view's tag is checked
 * against the expected "layout/<name>_0" string before the matching binding is constructed.
 * collectDependencies adds the base adapters mapper, so the layouts that mapper knows are resolved
 * alongside these. Unknown layout ids yield null rather than an error.
 */
package galnovan.englishnotify;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import galnovan.englishnotify.databinding.CategoriesBindingImpl;
import galnovan.englishnotify.databinding.CategorySectionBindingImpl;
import galnovan.englishnotify.databinding.DictionaryFilterBinding;
import galnovan.englishnotify.databinding.DictionaryPagerBinding;
import galnovan.englishnotify.databinding.MainActivityBindingImpl;
import galnovan.englishnotify.databinding.NavigationHeaderBindingImpl;
import galnovan.englishnotify.databinding.NotificationsBinding;
import galnovan.englishnotify.databinding.ParseBinding;
import galnovan.englishnotify.databinding.ParsedWordsBinding;
import galnovan.englishnotify.databinding.SettingsBinding;
import galnovan.englishnotify.databinding.StatisticBindingImpl;
import galnovan.englishnotify.databinding.TimeSettingsBindingImpl;
import galnovan.englishnotify.databinding.TrainingBindingImpl;
import galnovan.englishnotify.databinding.TrainingSettingsBindingImpl;
import galnovan.englishnotify.databinding.WordBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats a code of 0 or less as an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTCATEGORIES = 1;

  private static final int LAYOUT_FRAGMENTCATEGORYSECTION = 2;

  private static final int LAYOUT_FRAGMENTDICTIONARY = 3;

  private static final int LAYOUT_FRAGMENTDICTIONARYCONTAINER = 4;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 5;

  private static final int LAYOUT_FRAGMENTPARSE = 6;

  private static final int LAYOUT_FRAGMENTPARSEDWORDS = 7;

  private static final int LAYOUT_FRAGMENTSETTINGS = 8;

  private static final int LAYOUT_FRAGMENTSTATISTIC = 9;

  private static final int LAYOUT_FRAGMENTTIME = 10;

  private static final int LAYOUT_FRAGMENTTRAINING = 11;

  private static final int LAYOUT_FRAGMENTTRAININGSETTING = 12;

  private static final int LAYOUT_FRAGMENTWORD = 13;

  private static final int LAYOUT_MAINACTIVITY = 14;

  private static final int LAYOUT_NAVIGATIONHEADER = 15;

  /**
   * Capacity 15 matches the fifteen entries added in the static block; a layout missing from this
   * table always gets null from getDataBinder.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    // Each resource id maps to one local code; a repeated key would overwrite the earlier entry.
    layoutIds.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    layoutIds.put(R.layout.fragment_category_section, LAYOUT_FRAGMENTCATEGORYSECTION);
    layoutIds.put(R.layout.fragment_dictionary, LAYOUT_FRAGMENTDICTIONARY);
    layoutIds.put(R.layout.fragment_dictionary_container, LAYOUT_FRAGMENTDICTIONARYCONTAINER);
    layoutIds.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    layoutIds.put(R.layout.fragment_parse, LAYOUT_FRAGMENTPARSE);
    layoutIds.put(R.layout.fragment_parsed_words, LAYOUT_FRAGMENTPARSEDWORDS);
    layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIds.put(R.layout.fragment_statistic, LAYOUT_FRAGMENTSTATISTIC);
    layoutIds.put(R.layout.fragment_time, LAYOUT_FRAGMENTTIME);
    layoutIds.put(R.layout.fragment_training, LAYOUT_FRAGMENTTRAINING);
    layoutIds.put(R.layout.fragment_training_setting, LAYOUT_FRAGMENTTRAININGSETTING);
    layoutIds.put(R.layout.fragment_word, LAYOUT_FRAGMENTWORD);
    layoutIds.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    layoutIds.put(R.layout.navigation_header, LAYOUT_NAVIGATIONHEADER);
  }

  /**
   * Lets the base adapters mapper be consulted as well, for layouts this mapper does not handle.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Size 1 fits the single dependency added next; a new list is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Expects the root view of a layout inflated for layoutId. Example: a view from fragment_word
   * tagged "layout/fragment_word_0" gives code 13 and a new WordBindingImpl. The same view with
   * any other tag throws IllegalArgumentException, and with no tag it throws RuntimeException. A
   * layout id absent from layoutIds returns null without the tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from other layouts may carry no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either constructs its binding or throws, so no known layout falls through to
      // the final return.
      switch(localizedLayoutId) {
        // The string must match exactly, including the _0 suffix; calling equals on the literal
        // makes a tag that is not a String fail the match and throw.
        case  LAYOUT_FRAGMENTCATEGORIES: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new CategoriesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYSECTION: {
          if ("layout/fragment_category_section_0".equals(tag)) {
            return new CategorySectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_section is invalid. Received: " + tag);
        }
        // This code resolves to DictionaryFilterBinding, and the container layout below resolves
        // to DictionaryPagerBinding.
        case  LAYOUT_FRAGMENTDICTIONARY: {
          if ("layout/fragment_dictionary_0".equals(tag)) {
            return new DictionaryFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dictionary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDICTIONARYCONTAINER: {
          if ("layout/fragment_dictionary_container_0".equals(tag)) {
            return new DictionaryPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dictionary_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new NotificationsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARSE: {
          if ("layout/fragment_parse_0".equals(tag)) {
            return new ParseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARSEDWORDS: {
          if ("layout/fragment_parsed_words_0".equals(tag)) {
            return new ParsedWordsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parsed_words is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTIC: {
          if ("layout/fragment_statistic_0".equals(tag)) {
            return new StatisticBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIME: {
          if ("layout/fragment_time_0".equals(tag)) {
            return new TimeSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAINING: {
          if ("layout/fragment_training_0".equals(tag)) {
            return new TrainingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_training is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAININGSETTING: {
          if ("layout/fragment_training_setting_0".equals(tag)) {
            return new TrainingSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_training_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORD: {
          if ("layout/fragment_word_0".equals(tag)) {
            return new WordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_word is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONHEADER: {
          if ("layout/navigation_header_0".equals(tag)) {
            return new NavigationHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for navigation_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. A null or empty array returns null, and for a
   * known layout an untagged first view throws RuntimeException. Every other case returns null, so
   * none of the fifteen layouts here is bound through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
