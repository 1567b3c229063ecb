package app.observers;

import java.util.Comparator;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.PurchaseCache;

/**
 * Orders products by their sku.
 *
 * @param <T> compared element type
 */
public final class ValueComparator<T> implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        return ll.e_2.n(((PurchaseCache.ProductInfo) o1).sku, ((PurchaseCache.ProductInfo) o2).sku);
    }
}
