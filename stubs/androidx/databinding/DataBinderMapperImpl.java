// Stands in for the glue that the data-binding build generates in every app (not written by hand in a
// normal build): the app-wide mapper that DataBindingUtil asks. It registers the app's own mapper,
// com.callarix.android.DataBinderMapperImpl (by name, as that one comes into the build with its
// binding classes), which brings in the base adapters mapper it depends on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.callarix.android.DataBinderMapperImpl");
    }
}
