/*
 * Pair carrying a Segment and a mutable tag, both ignored by equals and hashCode.
 */
package bins;

public final class TaggedPair
  extends Pair
{
  public final Segment segment;
  public int tag;
  
  public TaggedPair(int first, int second, Segment segment)
  {
    super(first, second);
    this.segment = segment;
  }
}
