/*
 * Adapts a Sequence to Iterable so it works in for-each loops. Each iterator() call goes back to
 * the wrapped sequence.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class SequenceWrapper implements Iterable<Object>, KMappedMarker {

   public final Sequence sequence;


   @Override
   public final Iterator<Object> iterator() {
      return this.sequence.iterator();
   }

   public SequenceWrapper(Sequence sequence) {
      this.sequence = sequence;
   }
}
