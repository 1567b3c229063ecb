/*
 * Swaps the text arguments: the third becomes the tag and the second the ad unit id.
 */
package ads.fullscreen;

public final class IndexedIconItem
  extends IndexedItem
{
  public IndexedIconItem(int index, String secondaryText, String primaryText)
  {
    super(index, primaryText, secondaryText);
  }
}
