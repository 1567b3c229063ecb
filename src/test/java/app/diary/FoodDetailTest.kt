package app.diary

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.allViews
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.SavedStateHandle
import app.binding.ItemFoodDetailTopBinding
import app.binding.NutritionItemBinding2
import app.binding.SingleTextBinding
import app.codec.FoodPresetDao
import app.model.LayoutItem
import app.model.Product
import app.model.ScaledValue
import app.model.SearchResult
import app.model2.FoodPresetHolder
import app.model2.insertPresetFoodIfNeed
import app.observer.AsyncUtils
import app.observer.SingleTypeAdapter
import app.res.belowHiddenTags
import app.velsavan.FoodDetailAdapter
import app.velsavan.NutritionChildAdapter
import detailitem.TextPair
import handler.FoodResultHandler
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.util.ReflectionHelpers
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FoodDetailTest {
    // the amount typed for a serving unit scales that unit's figure; an unknown unit falls back to the first
    @Test
    fun portionAmountScalesTheChosenServing() {
        val detail = FoodDetailViewModel(SavedStateHandle())
        val food = Product().apply {
            units = arrayListOf(ScaledValue(1f, "cup", 240f, 1, 120f, "", 0), ScaledValue(100f, "g", 100f, 0, 52f, "", 1))
        }
        AsyncUtils.setCurrentValue(detail.foodHolder(), food)
        detail.updateAmount(1, 150f)
        assertEquals("150", detail.calorieText.value)
        assertEquals("g", detail.servingLabel.value)
        detail.updateAmount(5, 2f)
        assertEquals("480", detail.calorieText.value)
        assertEquals("cup", detail.servingLabel.value)
    }

    // a code scanned for dinner (2) opens the detail at the food's default serving (id 7, second in the list):
    // 1 medium = 182 g, for dinner
    @Test
    @Config(shadows = [DetailParamsShadow::class])
    fun aScannedFoodOpensAtItsDefaultServingForTheMeal() {
        DetailParamsShadow.last = null
        val search = Robolectric.buildActivity(FoodSearchActivity::class.java).get()
        val apple = Product().apply {
            title = "Apple"
            barcode = "0123456789012"
            mode = 9
            units = arrayListOf(ScaledValue(100f, "g", 100f, 0, 52f, "", 4), ScaledValue(1f, "medium", 182f, 1, 95f, "", 7))
        }
        FoodResultHandler(search, FoodPresetHolder(FoodSearchVm()), 2, 0L).onSuccess(SearchResult().apply { product = apple })
        val detail = FoodDetailViewModel(SavedStateHandle())
        detail.detailParams = DetailParamsShadow.last
        detail.onViewCreated()
        AsyncUtils.setCurrentValue(detail.foodHolder(), apple)
        detail.updateUnits()
        assertEquals("1", detail.inputText.value)
        assertEquals("medium", detail.servingLabel.value)
        assertEquals("182", detail.calorieText.value)
        assertEquals(listOf(7, 2), listOf(detail.getSelectedUnitId(), detail.selectedItemIndex))
    }

    // a sub-nutrient of a nutrient's part (a row of the second kind, bound by the mapper's class for its layout, below
    // its hidden tag) shows its name and its amount for the portion: 8 g of sugars a 100 g, for 50 g → 4 g
    @Test
    fun aSecondLevelNutrientRowShowsItsAmount() {
        val detail = FoodDetailViewModel(SavedStateHandle())
        val sugars = LayoutItem("Sugars", "g", 0, 0f, 0f, 0f, 8f)
        val total = LayoutItem("Total", "g", 0, 0f, 0f, 0f, 10f, arrayListOf(sugars))
        val food = Product().apply {
            units = arrayListOf(ScaledValue(100f, "g", 100f, 0, 52f, "", 1))
            items = arrayListOf(LayoutItem("Carbohydrate", "g", 0, 0f, 0f, 0f, 14f, arrayListOf(total)))
        }
        AsyncUtils.setCurrentValue(detail.foodHolder(), food)
        detail.updateAmount(0, 50f)
        val nutrient = detail.iconList.value!!.filterIsInstance<TextPair>().single()
        val adapter = NutritionChildAdapter(nutrient.scale).apply { items = nutrient.children }
        val row = NutritionItemBinding2(null, LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(adapter.getLayoutId(adapter.getItemViewType(1)), null))
        adapter.onBindViewHolder(SingleTypeAdapter.Holder(row), 1)
        val texts = listOf(R.id.fd_nutrition_item_name, R.id.fd_nutrition_item_value).map { row.root.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Sugars", "4 g"), texts)
    }

    // the detail's top row and title row (view types 1 and 2), made and bound by FoodDetailAdapter with the mapper's
    // classes below their hidden tags, show what the view model builds: the top row the food's name, serving, calories
    // and three percentages (all 0 below the hidden nutrient labels), with its icon bound; the title row its text. The
    // adapter is made without its constructor, which stops at its hidden colours (Color.parseColor("")), so its drawables
    // are null: fit for these two rows only
    @Test
    fun theTopRowShowsTheSectionsCaloriesAndPercentages() {
        val detail = FoodDetailViewModel(SavedStateHandle())
        AsyncUtils.setCurrentValue(detail.foodHolder(), Product().apply {
            subtitle = "Apple, raw"; servingName = "1 medium (182 g)"; heading = "Keeps well"
            units = arrayListOf(ScaledValue(1f, "medium", 182f, 1, 95f, "", 7))
        })
        detail.updateAmount(0, 1f)
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val adapter = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, FoodDetailAdapter::class.java) as FoodDetailAdapter
        adapter.items = detail.iconList.value
        var rows = listOf<ViewDataBinding>()
        belowHiddenTags {
            rows = List(2) { adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(it)).also { row -> adapter.onBindViewHolder(row, it) }.binding }
        }
        val top = rows[0] as ItemFoodDetailTopBinding
        // carbohydrate, fat and protein, name, serving, then the calories in the row's last text
        assertEquals(listOf("0%", "0%", "0%", "Apple, raw", "1 medium (182 g)", "0"), listOf(top.valueText, top.unitText, top.percentText, top.labelText,
            top.titleText, top.root.allViews.filterIsInstance<TextView>().last()).map { it.text.toString() })
        assertFalse("the included icon is still pending", top.hasPendingBindings())
        assertEquals("Trend", (rows[1] as SingleTextBinding).textView.text.toString())
    }

    // a nutrient's list of parts is cleared, rows and all, when its row is bound with no parts after some were shown
    @Test
    fun aNutrientsPartsListEmptiesWhenBoundWithNone() {
        val list = BindableRecyclerView(RuntimeEnvironment.getApplication(), null)
        val parts = NutritionChildAdapter(1f).also { list.adapter = it }
        var changes = 0
        parts.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes++ }
        })
        list.setViewData(listOf(LayoutItem("Sugars", "g", 0, 0f, 0f, 0f, 8f)))
        list.setViewData(null)
        assertEquals(listOf(0, 2), listOf(parts.itemCount, changes))
    }

    // foods logged from the server (the kind the preset filter keeps, quantity 1) that the preset database lacks are
    // added to it, marked as stored (state 1); one that it holds already is not added again
    @Test
    fun loggedFoodsThePresetDatabaseLacksAreAddedToIt() {
        val held = Product.ProductJson.sanitize("Apple")
        val added = ArrayList<Product>()
        val presets = Proxy.newProxyInstance(FoodPresetDao::class.java.classLoader, arrayOf(FoodPresetDao::class.java)) { _, method, args ->
            when (method.name) {
                "countByKeyword" -> if (args[0] == held) 1 else 0
                "insertAll" -> { @Suppress("UNCHECKED_CAST") added.addAll(args[0] as List<Product>); null }
                else -> null
            }
        } as FoodPresetDao
        val holder = FoodPresetHolder<Any>(null)
        ReflectionHelpers.setField(holder, "presetDatabase\$delegate", lazyOf(presets))
        runBlocking { insertPresetFoodIfNeed(listOf("Apple", "Pear").map { Product().apply { title = it; quantity = 1 } }, holder) }
        assertEquals(listOf(Product.ProductJson.sanitize("Pear") to 1), added.map { it.title to it.state })
    }
}
