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
        // The app's mapper names every binding class, so it compiles only once all of them do.
        // Until then (it is still in the build's excludes) InterimAppMapper binds the layouts whose
        // binding classes are built. Once it compiles this is `addMapper(new
        // galnovan.englishnotify.DataBinderMapperImpl())` again and InterimAppMapper goes.
        try {
            addMapper((DataBinderMapper) Class.forName("galnovan.englishnotify.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            addMapper(new InterimAppMapper());
        }
    }
}
