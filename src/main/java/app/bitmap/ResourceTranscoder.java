/*
 * Converts a resource handle of type Z into a handle of type R, given the load options.
 */
package app.bitmap;

import app.engine.ResourceHandle;
import app.load.LoadOptions;

public interface ResourceTranscoder<Z, R> {
    ResourceHandle<R> transcode(ResourceHandle<Z> resource, LoadOptions options);
}
