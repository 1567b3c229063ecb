/*
 * On success this builds a key from a fixed prefix plus the product's title. It stores the key in
 * the food detail view model's notes and posts the same key on a LiveEventBus channel. It then
 * triggers a backup refresh when signed in. Errors are only logged.
 */
package app.diary;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.backup.BackupSyncManager;
import app.model.Product;
import app.observer.Callback;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;

import strings.StringDecoder;

public final class IntEventObserver implements Callback {
    public final Product source;
    public final FoodDetailViewModel target;

    @Override // app.observer.Callback
    public final void onStart() {
    }

    @Override // app.observer.Callback
    public final void onSuccess(Object obj) {
        Integer value = (Integer) obj;
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        sb.append(source.title);
        // One string is both kept on the view model and posted, so the model and bus listeners see
        // identical text; a null title appends the four characters "null".
        String key = sb.toString();
        target.notes = key;
        LiveEventBus.get(StringDecoder.decode("", "")).post(key);
        // The refresh runs after the post, so listeners are told about the change before any sync
        // starts.
        BackupSyncManager.refreshIfSignedIn(BackupSyncManager.companion.getInstance(BaseViewModel.getApp()));
    }

    public IntEventObserver(Product product, FoodDetailViewModel foodDetailViewModel) {
        this.source = product;
        this.target = foodDetailViewModel;
    }

    @Override // app.observer.Callback
    public final void onError(Throwable th) {
        Callback.ErrorLogger.log(th);
    }
}
