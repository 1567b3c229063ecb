/*
 * Copies a Sequence's elements into a List and picks the list form by element count.
 */
package sequences;

import kotlin.collections.EmptyList;

import app.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequencesKt extends SequenceBase {

   public static final List toList(Sequence sequence) {
      ArrayList destination = new ArrayList<>();
      List result = destination;
      // Reading the sequence consumes its iterator, so with an IteratorSequence a second toList
      // call gives an empty list.
      for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
         Object item = iterator.next();
         destination.add(item);
      }

      // Zero elements give the shared EmptyList.INSTANCE, and one gives CollectionUtils.listOf of
      // that element. Three elements, or any count above one, return the ArrayList itself.
      int size = destination.size();
      if(size != 0) {
         if(size == 1) {
            result = CollectionUtils.listOf(destination.get(0));
         }
      } else {
         result = EmptyList.INSTANCE;
      }

      return result;
   }
}
