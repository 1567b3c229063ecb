/*
 * Contract for a source that can hand out an Iterator over its elements.
 */
package sequences;

import java.util.Iterator;

public interface Sequence<T> {

   Iterator<T> iterator();
}
