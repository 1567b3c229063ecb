/*
 * Wraps one existing iterator as a Sequence. Every iterator() call returns that same iterator, so
 * it can be traversed only once.
 */
package sequences;

import java.util.Iterator;

public final class IteratorSequence implements Sequence<Object> {
   public final Iterator source;

   public IteratorSequence(Iterator src) {
      this.source = src;
   }

   @Override
   public final Iterator<Object> iterator() {
      return this.source;
   }
}
