/*
 * View model that, when it is constructed, parses a stored setting string of integer ids into an
 * int array. It also offers live data for a count and a selection, plus a position and an anchor
 * id that start at defaults.
 */
package app.diary;

import androidx.lifecycle.MutableLiveData;

import app.collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import app.oldstore.SettingsStore;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import strings.StringDecoder;

import kotlin.text.StringsKt;

public final class IdListViewModel extends BaseViewModel {
    public final MutableLiveData<Integer> countData = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectionData = new MutableLiveData<>();
    public int[] ids;
    public int position;
    public long anchorId;

    public IdListViewModel() {
        List<String> idList;
        // The anchor id starts at -1 and ids starts as an empty array, which is what remains when
        // the stored text is empty, so ids is never null.
        this.anchorId = -1;
        this.ids = new int[0];
        // The stored text is a delimited list of integer ids.
        if (SettingsStore.Companion.getInstance(BaseViewModel.getApp()).getTextL0().length() > 0) {
            // The Kotlin split keeps empty pieces when the limit is 0, so a leading, trailing or
            // doubled delimiter gives an empty piece that Integer.parseInt rejects with a
            // NumberFormatException.
            idList = StringsKt.split(SettingsStore.Companion.getInstance(BaseViewModel.getApp()).getTextL0(), new String[]{StringDecoder.decode("", "")}, false, 0);
            // This sizes the list to the split result's size; 10 is used only when the input is
            // not a Collection.
            int n = CollectionsKt.collectionSizeOrDefault(idList, 10);
            ArrayList<Integer> idList2 = new ArrayList<>(n);
            Iterator<String> ids = idList.iterator();
            while (ids.hasNext()) {
                idList2.add(Integer.parseInt(ids.next()));
            }
            // Ids are kept in stored order, and duplicates stay as they are.
            this.ids = CollectionUtils.toIntArray(idList2);
        }
    }
}
