/*
 * Immutable pair of ints with value equality on both fields, a hash that combines them by XOR, and
 * a text form such as 3(5) for first 3 and second 5.
 */
package bins;

public class Pair
{
  public final int first;
  public final int second;
  
  public Pair(int first, int second)
  {
    this.first = first;
    this.second = second;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    // Only the two ints are compared, so a subclass instance such as TaggedPair equals a plain
    // Pair holding the same numbers. Because equals is final, subclasses cannot change this.
    if (!(other instanceof Pair)) {
      return false;
    }
    Pair pair = (Pair)other;
    int thisFirst = first;
    int otherFirst = pair.first;
    boolean result = false;
    if (thisFirst == otherFirst)
    {
      int thisSecond = second;
      int otherSecond = pair.second;
      result = false;
      if (thisSecond == otherSecond) {
        result = true;
      }
    }
    return result;
  }
  
  @Override
  public final int hashCode()
  {
    // XOR is symmetric and cancels equal fields: (3,5) and (5,3) both hash to 6, and every (n,n)
    // hashes to 0. equals still tells them apart.
    return first ^ second;
  }
  
  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append(first);
    builder.append("(");
    builder.append(second);
    builder.append(")");
    return builder.toString();
  }
}
