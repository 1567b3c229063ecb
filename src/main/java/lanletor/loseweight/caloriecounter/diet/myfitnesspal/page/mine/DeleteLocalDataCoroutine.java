/*
 * Wipes locally stored user data in one run of a suspend block that holds a context and a
 * resetWater flag. The settings store is cleared through a blocking call. User, weight and water
 * deletions are each launched on GlobalScope, and the water, food, step and body tables are
 * emptied directly. Step services are then stopped, and a preference-backed store loses both its
 * in-memory cache and its file contents. Everything runs inside one try block, so the first
 * exception skips every later step.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.backup.LongPrefStore;
import app.oldstore.SettingsStore;
import app.prefs.AppSettings;
import app.prefs.UserDataDeleteAll;
import app.prefs.WeightDeleteAll;
import app.prefs.WeightRepository;
import app.startup.StepStatusMonitor;
import app.util2.TextViewUtils;

import datastore.ClearSettingsBlock;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.DeleteAllDataContinuation;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.coroutines.CoroutineUtils;

import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.SettingActivity$Companion$deleteLocalData$2", f = "SettingActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteLocalDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final boolean $resetWater;

    public DeleteLocalDataCoroutine(Context context, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$resetWater = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both captured values into the new instance, so every run uses the context and
        // flag given when the block was built.
        return new DeleteLocalDataCoroutine(this.$context, this.$resetWater, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteLocalDataCoroutine) create((CoroutineScope) obj, (Continuation<?>) ((Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    // Clears settings, repositories, database tables and cached preferences; failures are reported, not thrown.
    @Override
    public final Object invokeSuspend(Object obj) {
        Context $context = this.$context;
        CoroutineUtils.throwOnFailure(obj);
        try {
            SettingsStore settingsStore = SettingsStore.Companion.getInstance($context);
            CoroutineUtils.runBlocking(new ClearSettingsBlock(settingsStore, null));
            AppSettings.Companion.getInstance($context);
            // Nothing here joins the jobs launched on GlobalScope. The code moves straight on to
            // the direct table deletions below.
            CoroutineUtils.launch(GlobalScope.INSTANCE, null, new UserDataDeleteAll(null), 3);
            WeightRepository.Companion companion = WeightRepository.Companion;
            WeightRepository instance2 = companion.getInstance($context);
            CoroutineUtils.launch(GlobalScope.INSTANCE, null, new WeightDeleteAll(instance2, null), 3);
            WaterHistoryRepository.Companion companion2 = WaterHistoryRepository.Companion;
            WaterHistoryRepository instance3 = companion2.getInstance($context);
            boolean z = this.$resetWater;
            StringDecoder.decode("", "");
            // resetWater is passed to the water deletion block along with the context and the
            // water repository.
            CoroutineUtils.launch(GlobalScope.INSTANCE, null, new DeleteAllDataContinuation(z, $context, instance3, null), 3);
            // Each DAO deletion gets the database singleton through the application instance
            // instead of $context.
            AppDatabase instance4 = AppDatabase.companion.getInstance(FastingApp.InstanceAccessor.getInstance());
            instance4.getWaterDao().deleteAll();
            AppDatabase instance5 = AppDatabase.companion.getInstance(FastingApp.InstanceAccessor.getInstance());
            instance5.getFoodDao().deleteAll();
            AppDatabase instance6 = AppDatabase.companion.getInstance(FastingApp.InstanceAccessor.getInstance());
            instance6.getStepDao().deleteAll();
            AppDatabase instance7 = AppDatabase.companion.getInstance(FastingApp.InstanceAccessor.getInstance());
            instance7.getBodyDao().deleteAll();
            // Step services are stopped only after the step table has been emptied.
            StepStatusMonitor.StepHelper.stopStepServices($context);
            LongPrefStore.Companion companion3 = LongPrefStore.companion;
            LongPrefStore longPrefStore = companion3.getInstance($context);
            // The in-memory cache is cleared before the preferences file under the store's name.
            // Once the cache is empty, reads through the store cannot return old cached values.
            // Because apply() writes asynchronously, the file may be cleared on disk a little
            // later.
            longPrefStore.cache.clear();
            Context preferenceContext = longPrefStore.context;
            String name = longPrefStore.prefsName;
            TextViewUtils.migrateSharedPreferences(preferenceContext, name).getSharedPreferences(name, 0).edit().clear().apply();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
