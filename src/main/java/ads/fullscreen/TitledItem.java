/*
 * Banner ad entry that returns fixed strings: the primary text as the tag and the secondary text
 * as the ad unit id, ignoring the context. It also declares a nested callback interface.
 */
package ads.fullscreen;

import android.content.Context;

import ads.BannerAd;
import strings.StringDecoder;

public abstract class TitledItem
  extends BannerAd
{
  public final String primaryText;
  public final String secondaryText;
  
  public TitledItem(String primaryText, String secondaryText)
  {
    super();
    androidx.datastore.preferences.protobuf.e_2.m("", "", primaryText, "", "", secondaryText);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
  
  @Override
  public final String getAdUnitId(Context context)
  {
    // The decoded value is not kept, so the id is always the secondary text stored at
    // construction.
    StringDecoder.decode("", "");
    
    return secondaryText;
  }
  
  @Override
  public final String getTag()
  {
    return primaryText;
  }
  
  /**
   * Listener with five no-argument void hooks, none of which this class invokes itself.
   */
  public static abstract interface Callback
  {
    public abstract void onPrimary();
    
    public abstract void onQuaternary();
    
    public abstract void onQuinary();
    
    public abstract void onSecondary();
    
    public abstract void onTertiary();
  }
}
