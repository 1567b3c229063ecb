package sequences;

import collectionutils.CollectionUtils;

public class SequenceBase extends CollectionUtils {
}
