/*
 * Continuation for the suspending processingMergeDayCalorieData method of CalorieBackupRepository.
 * It keeps the repository, a context slot, the last resumed result and a state word, so these
 * survive between suspension and resumption. When resumed, it stores the incoming result and calls
 * the same repository method again, passing itself.
 */
package app.backup;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "lanletor.loseweight.caloriecounter.diet.myfitnesspal.backup.CalorieBackupRepository", f = "CalorieBackupRepository.kt", l = {403}, m = "processingMergeDayCalorieData")
public final class MergeDayCalorieContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public int state;
    public final CalorieBackupRepository repository;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks this call as a resumption, so that the repository
        // method carries on from its saved state rather than starting a fresh run.
        this.state |= Integer.MIN_VALUE;
        CalorieBackupRepository.Companion companion = CalorieBackupRepository.Companion;
        return this.repository.processingMergeDayCalorieData(null, false,  this);
    }

    public MergeDayCalorieContinuation(CalorieBackupRepository repository, Continuation<? super MergeDayCalorieContinuation> continuation) {
        super((Continuation) continuation);
         this.repository = repository;
    }
}
