/*
 * Horizontal segment from start to end on one row, stored as two Point2D endpoints that share y =
 * row, together with a key and an int array. Equality and hash depend only on the key, so two
 * segments with the same key but different points match.
 */
package bins;

import geometry.Point2D;

public final class Segment
{
  public final int key;
  public final Point2D[] points;
  public final int[] values;
  
  public Segment(int key, int start, int end, int row, int[] values)
  {
    this.key = key;
    // The array reference is stored as given, so later changes made through the caller's array
    // show up here.
    this.values = values;
    Point2D[] endpoints = new Point2D[2];
    endpoints[0] = new Point2D(start, (float) row);
    endpoints[1] = new Point2D(end, (float) row);
    points = endpoints;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (!(other instanceof Segment)) {
      return false;
    }
    Segment segment = (Segment)other;
    boolean result = false;
    if (key == segment.key) {
      result = true;
    }
    return result;
  }
  
  @Override
  public final int hashCode()
  {
    return key;
  }
}
