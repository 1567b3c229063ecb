package app.observers;

import java.util.Comparator;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.PurchaseCache;

/**
 * Orders products by their sku.
 *
 * @param <T> compared element type
 */
public final class RankComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((PurchaseCache.ProductInfo) o1).getSku(), ((PurchaseCache.ProductInfo) o2).getSku());
    }
}
