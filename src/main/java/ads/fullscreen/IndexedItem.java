/*
 * Ad entry keyed by an index that returns fixed strings: the primary text as the tag and the
 * secondary text as the ad unit id, whatever context is passed.
 */
package ads.fullscreen;

import android.content.Context;

import ads.BaseAd;
import strings.StringDecoder;

public abstract class IndexedItem
  extends BaseAd
{
  public final String primaryText;
  public final String secondaryText;
  
  public IndexedItem(int index, String primaryText, String secondaryText)
  {
    super(index);
    androidx.datastore.preferences.protobuf.e_2.m("", "", primaryText, "", "", secondaryText);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
  
  @Override
  public final String getAdUnitId(Context context)
  {
    // The decode result is discarded, and the returned id is the stored secondary text.
    StringDecoder.decode("", "");
    
    return secondaryText;
  }
  
  @Override
  public final String getTag()
  {
    return primaryText;
  }
}
