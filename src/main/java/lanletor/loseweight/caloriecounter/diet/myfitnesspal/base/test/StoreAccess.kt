package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test

import android.content.Context
import app.oldstore.SettingsStore

/** The IAP debug screen's way to the settings store: the store of [context]; the hidden text stays undecoded. */
object StoreAccess {
    @JvmStatic
    fun obtain(text: String, key: String, context: Context, factory: SettingsStore.Companion, owner: Context): SettingsStore =
        factory.getInstance(context)
}
