/*
 * A Gson TypeToken subclass that supplies the DrinkConfig type, so Gson can parse the drink
 * reminder JSON into that class.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base

import com.google.gson.reflect.TypeToken
import app.drink.DrinkConfig

class DrinkConfigTypeToken : TypeToken<DrinkConfig>()
