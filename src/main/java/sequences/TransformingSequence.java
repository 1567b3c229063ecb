/*
 * Lazily maps a source Sequence through a function; nothing is transformed until the returned
 * iterator's next is called.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class TransformingSequence<T, R> implements Sequence<R> {

   public final Sequence<T> source;

   public final Function1<T, R> transform;

   @Override
   public final Iterator<R> iterator() {
      // Each iterator() call opens a new source iterator, so every separate pass reruns transform
      // on each element.
      final class TransformingIterator implements Iterator<R>, KMappedMarker {
         public final Iterator<T> iterator = source.iterator();

         @Override
         public final R next() {
            // transform runs once per next call and its results are not cached; hasNext only asks
            // the source.
            return transform.invoke(iterator.next());
         }

         @Override
         public final boolean hasNext() {
            return this.iterator.hasNext();
         }

         @Override
         public final void remove() {
            // Removal is rejected because the sequence is read-only.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      }
      return new TransformingIterator();
   }

   /**
    * The casts are unchecked, so mismatched element types are not caught when the sequence is
    * built.
    */
   public TransformingSequence(Sequence source, Function1 transform) {
      this.source = (Sequence<T>) source;
      this.transform = (Function1<T, R>) transform;
   }
}
