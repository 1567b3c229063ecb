package app.model

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoodServingRulesTest {
    // the detail's pie: fat weighs 9 kcal a gram, protein and carbs 4; carbs take the rest of 100, none when absent
    @Test
    fun nutrientSharesWeighFatByNine() {
        assertArrayEquals(intArrayOf(23, 26, 51), Product.toPercents(10f, 25f, 50f))
        assertArrayEquals(intArrayOf(69, 31, 0), Product.toPercents(10f, 10f, 0f))
        assertArrayEquals(intArrayOf(0, 0, 0), Product.toPercents(0f, 0f, 0f))
    }

    // a serving is found by its id, else the primary one (code 1), else the first; a zero base scales to nothing
    @Test
    fun servingLookupFallsBackToThePrimaryThenTheFirst() {
        val cup = ScaledValue(1f, "cup", 240f, 0, 0f, "", 5)
        val gram = ScaledValue(100f, "g", 100f, 1, 0f, "", 7)
        val slice = ScaledValue(1f, "slice", 30f, 0, 0f, "", 9)
        val food = Product().apply { units = arrayListOf(cup, gram, slice) }
        assertSame(slice, food.unitFor(9))
        assertSame(gram, food.unitFor(3))
        food.units = arrayListOf(slice, cup)
        assertSame(slice, food.unitFor(3))
        assertEquals(0f, ScaledValue(0f, "g", 100f, 0, 0f, "", 0).scale(50f), 0f)
    }

    // a nutrient item read without its amount (the keys are hidden, all "": here the one field is its name) has 0,
    // and its amount for a serving other than 100 g (1 medium = 182 g) is 0 too
    @Test
    fun aNutrientWithoutItsAmountWeighsNothingForAnyServing() {
        val food = Product().apply {
            units = arrayListOf(ScaledValue(1f, "medium", 182f, 1, 95f, "", 7))
            items = arrayListOf(Product.parseItem(JSONObject().put("", "Fiber")))
        }
        assertEquals(0f, food.priceFor("Fiber")!!.scale, 0f)
    }
}
