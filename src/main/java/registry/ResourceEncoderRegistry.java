/*
 * Looks up a ResourceEncoder for a resource class by scanning the registered entries under the
 * registry's lock.
 */
package registry;

import java.util.ArrayList;

import com.bumptech.glide.load.ResourceEncoder;

/** Contains all registered {@link ResourceEncoder ResourceEncoders}. */
public final class ResourceEncoderRegistry {
  public final ArrayList entries = new ArrayList<>();

  // 查找，直到找到与 resourceClass 兼容的 ResourceEncoder ，否则返回 null
  public final synchronized <Z> ResourceEncoder<Z> get(Class<Z> resourceClass) {
    int size = this.entries.size();
    for (int i = 0; i < size; ++i) {
      ResourceEncoderEntry entry = (ResourceEncoderEntry) this.entries.get(i);
      // The first entry in list order whose class is the same as or a supertype of resourceClass
      // wins, so an Object entry added before a Bitmap entry serves Bitmap too.
      if (entry.resourceClass.isAssignableFrom(resourceClass)) {
        return (ResourceEncoder<Z>) entry.encoder;
      }
    }

    return null;
  }

  public static final class ResourceEncoderEntry<T> {
    public final Class<T> resourceClass;

    public final ResourceEncoder<T> encoder;

    public ResourceEncoderEntry(Class<T> resourceClass, ResourceEncoder<T> encoder) {
      this.resourceClass = resourceClass;
      this.encoder = encoder;
    }
  }
}
