/*
 * Swaps the constructor arguments, so the second argument becomes the tag and the first the ad
 * unit id.
 */
package ads.fullscreen;

public final class SwappedTitledItem
  extends TitledItem
{
  public SwappedTitledItem(String secondaryText, String primaryText)
  {
    super(primaryText, secondaryText);
  }
}
