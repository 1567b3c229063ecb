package app.res

import android.view.View
import androidx.core.view.allViews
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.DataBinderMapperImpl
import org.robolectric.util.ReflectionHelpers

// The mapper matches a layout's tag, and a binding the name of each layout it includes, against hidden strings (here
// ""): with those its case for a layout is reached and stops in the binding it makes; so each layout is bound by that
// binding class, over the layout as it tags its views and with its includes under their hidden name (the attempt
// that stops sees them under their written names, so that it binds none, as in a layout included twice deep; a
// binding must name its includes hidden too, as the first commit's do)
fun belowHiddenTags(run: () -> Unit) {
    val mapper = ReflectionHelpers.getStaticField<DataBinderMapper>(DataBindingUtil::class.java, "sMapper")
    val written = HashMap<View, Any?>()
    ReflectionHelpers.setStaticField(DataBindingUtil::class.java, "sMapper", object : DataBinderMapper() {
        override fun getDataBinder(c: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding {
            val tags = view.allViews.associateWith { written.getOrPut(it) { it.tag } }.onEach { (v, tag) -> v.tag = tag }
            val stop = runCatching { DataBinderMapperImpl().getDataBinder(c, view.apply { tag = "" }, layoutId) }.exceptionOrNull()!!
            tags.forEach { (v, tag) -> v.tag = if (v !== view && (tag as? String)?.startsWith("layout/") == true) "layout/_0" else tag }
            val made = stop.stackTrace[stop.stackTrace.indexOfFirst { it.className == DataBinderMapperImpl::class.java.name } - 1]
            return Class.forName(made.className).constructors.single { it.parameterCount == 2 }.newInstance(c, view) as ViewDataBinding
        }
        override fun getDataBinder(c: DataBindingComponent?, views: Array<out View>?, layoutId: Int) = null
        override fun getLayoutId(tag: String?) = 0
        override fun convertBrIdToString(id: Int) = null
    })
    try {
        run()
    } finally {
        ReflectionHelpers.setStaticField(DataBindingUtil::class.java, "sMapper", mapper)
    }
}
