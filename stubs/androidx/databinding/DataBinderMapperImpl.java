// Stand-in for the unserved androidx data-binding runtime: the app-level mapper the build would generate.
package androidx.databinding;

/**
 * The application's root mapper: the app module's mapper (com.landanex.overseas), which collects the
 * module mappers. It is loaded by name so that builds of a part of the tree without the app module
 * still compile; then only the base adapters mapper is present.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.landanex.overseas.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        }
    }
}
