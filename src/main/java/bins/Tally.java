/*
 * Base for ZXing one-dimensional readers. It holds scratch arrays for counts, scores and weights,
 * plus static helpers that adjust a count at the smallest or largest score and test whether four
 * counts are balanced.
 */
package bins;

import com.google.zxing.oned.OneDReader;

public abstract class Tally
  extends OneDReader
{
  public final int[] leftCounts = new int[4];
  public final int[] counts = new int[8];
  public final float[] scores = new float[4];
  public final float[] weights = new float[4];
  /**
   * Sized from counts, so evenCounts and oddCounts each have 4 slots.
   */
  public final int[] evenCounts = new int[counts.length / 2];
  public final int[] oddCounts = new int[counts.length / 2];
  
  /**
   * Lowers by one the target at the index of the smallest value, and a tie keeps the earliest
   * index. Only the first targets.length values are scanned, so values must be at least that long.
   * Example: values {2,1,1} lowers targets[1].
   */
  public static void decrementMin(float[] values, int[] targets)
  {
    int index = 0;
    float min = values[0];
    for (int j = 1; j < targets.length; j++)
    {
      float current = values[j];
      if (current < min)
      {
        min = current;
        index = j;
      }
    }
    targets[index] -= 1;
  }
  
  /**
   * Raises by one the target at the index of the largest value, and a tie keeps the earliest
   * index. Example: values {1,3,3} raises targets[1].
   */
  public static void incrementMax(float[] values, int[] targets)
  {
    int index = 0;
    float max = values[0];
    for (int j = 1; j < targets.length; j++)
    {
      float current = values[j];
      if (current > max)
      {
        max = current;
        index = j;
      }
    }
    targets[index] += 1;
  }
  
  // True when the first two counts make up a share of the total within the fixed bounds
  // and the largest count stays below ten times the smallest.
  public static boolean isBalanced(int[] values)
  {
    // The numerator is cast to float, so the division is not integer division. Example:
    // {10,10,2,2} gives 20/24 ≈ 0.833, inside the bounds, and max 10 is below 2 * 10, so the
    // result is true. An all-zero input gives NaN, which fails the >= test and returns false.
    float ratio = (float) (values[0] + values[1]) / (values[2] + (values[0] + values[1]) + values[3]);
    boolean result = false;
    if (ratio >= 0.7916667F)
    {
      float upperBound = 0.89285713F;
      result = false;
      if (ratio <= upperBound)
      {
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        // The loop scans every element, not just the first four used in the ratio.
        for (int count : values)
        {
          if (count > max) {
            max = count;
          }
          if (count < min) {
            min = count;
          }
        }
        result = false;
        if (max < min * 10) {
          result = true;
        }
      }
    }
    return result;
  }
}
