/*
 * Callback interface whose implementers receive either a Converters with a value, or two PathKeys
 * with a depth and a result list.
 */
package app.billing;

import app.data.Converters;

import java.util.ArrayList;

public interface PurchaseListener {
    void onResult(Converters converters, Object value);
    void onQuery(PathKey key, int depth, ArrayList results, PathKey currentKey);
}
