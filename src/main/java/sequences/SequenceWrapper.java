package sequences;

import java.util.Iterator;

import markers.MappedMarker;

public final class SequenceWrapper implements Iterable<Object>, MappedMarker {

   public final Sequence sequence;


   @Override
   public final Iterator<Object> iterator() {
      return this.sequence.iterator();
   }

   public SequenceWrapper(Sequence sequence) {
      this.sequence = sequence;
   }
}
