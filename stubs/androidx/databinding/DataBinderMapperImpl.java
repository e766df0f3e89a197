/*
 * A small working replacement of the called members of the androidx.databinding runtime,
 * written from this app's callers, because the real runtime is not served here.
 * This is the application-level mapper a data-binding build would otherwise generate:
 * DataBindingUtil creates it, and it joins the app's own hand-kept mapper
 * (galnovan.englishnotify.DataBinderMapperImpl), which in turn brings in its dependencies
 * (the base-adapters mapper).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new galnovan.englishnotify.DataBinderMapperImpl());
    }
}
