/*
 * Caches load paths keyed by the data, resource and transcode classes they connect, guarding the
 * map with its own lock.
 */
package registry;

import app.codec2.DecodePath;
import app.codec2.LoadPath;

import collection.ArrayMap;

import keys.ClassKey;

import logging.Logger;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class PathCache {
  // Stored in place of a missing load path.
  public static final LoadPath<?, ?, ?> emptyPath =
      new LoadPath<>(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new DecodePath<>(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new Logger(),
                  null)),
          null);
  public final ArrayMap<ClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
  public final AtomicReference<ClassKey> key = new AtomicReference<>();

  public final void put(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      LoadPath<?, ?, ?> loadPath) {
    synchronized (cache) {
      // Keeping emptyPath instead of null lets a later lookup tell a key known to have no path
      // from one never cached, since a map lookup of an absent key also returns null.
      cache.put(
          new ClassKey(dataClass, resourceClass, transcodeClass),
          loadPath != null ? loadPath : emptyPath);
    }
  }
}
