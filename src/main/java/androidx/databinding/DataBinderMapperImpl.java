package androidx.databinding;

/** The mapper that {@link DataBindingUtil} loads: the app's mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new lanletor.loseweight.caloriecounter.diet.myfitnesspal.DataBinderMapperImpl());
    }
}
