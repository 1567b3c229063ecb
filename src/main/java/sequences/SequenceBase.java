/*
 * Adds nothing to CollectionUtils and sits between CollectionUtils and SequencesKt.
 */
package sequences;

import app.collections.CollectionUtils;

public class SequenceBase extends CollectionUtils {
}
