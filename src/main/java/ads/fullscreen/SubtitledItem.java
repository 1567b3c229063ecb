/*
 * Ad controller entry with fixed strings: the primary text is returned as the tag and the
 * secondary text as the ad unit id, with no index and no use of the context.
 */
package ads.fullscreen;

import android.content.Context;

import ads.AdController2;
import strings.StringDecoder;

public abstract class SubtitledItem
  extends AdController2
{
  public final String primaryText;
  public final String secondaryText;
  
  public SubtitledItem(String primaryText, String secondaryText)
  {
    super();
    androidx.datastore.preferences.protobuf.e_2.m("", "", primaryText, "", "", secondaryText);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
  
  @Override
  public final String getAdUnitId(Context context)
  {
    // The result of this call is dropped, so it has no effect on the returned id.
    StringDecoder.decode("", "");
    
    return secondaryText;
  }
  
  @Override
  public final String getTag()
  {
    return primaryText;
  }
}
