/*
 * getEntries creates a list of ModelLoaderEntry objects on demand for each key, and callers fill
 * it; getMatchingClasses then walks the keys in that recorded order to report which data classes
 * can be loaded. Both methods lock the registry.
 */
package registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.model.ModelLoaderFactory;

/**
 * Holds {@link ModelLoaderFactory} entries grouped by key, with the keys kept in the order in
 * which they were first added.
 */
public final class ModelLoaderRegistry {
  public final ArrayList keys = new ArrayList<>();
  public final HashMap entries = new HashMap<>();

  /**
   * Returns distinct data classes in first-seen order across keys; e.g. an entry for model Object
   * with data InputStream matches a query for (String, Object) and contributes InputStream once.
   */
  public final synchronized ArrayList getMatchingClasses(
      Class modelClass, Class resourceClass) {
    ArrayList resourceClasses = new ArrayList();

    for (String key : (ArrayList<String>) keys) {
      List entries = (List) this.entries.get(key);
      if (entries != null) {
        for (ModelLoaderEntry entry : (List<ModelLoaderEntry>) entries) {
          if (entry.modelClass.isAssignableFrom(modelClass)
              && resourceClass.isAssignableFrom(entry.dataClass)) {
            if (!resourceClasses.contains(entry.dataClass)) {
              resourceClasses.add(entry.dataClass);
            }
          }
        }
      }
    }

    return resourceClasses;
  }

  /**
   * Registers the key on first use and returns its live list, empty if new, so additions the
   * caller makes land in the registry.
   */
  public final synchronized List<ModelLoaderEntry<?, ?>> getEntries(String key) {
    List entry = null;
    if (!this.keys.contains(key)) {
      this.keys.add(key);
    }

    entry = (List) this.entries.get(key);
    if (entry == null) {
      entry = new ArrayList();
      this.entries.put(key, entry);
    }

    return (List<ModelLoaderEntry<?, ?>>) entry;
  }

  public static final class ModelLoaderEntry<T, R> {
    public final Class<T> modelClass;
    public final Class<R> dataClass;
    public final ModelLoaderFactory<T, R> factory;

    public ModelLoaderEntry(
        Class<T> modelClass, Class<R> dataClass, ModelLoaderFactory<T, R> factory) {
      this.modelClass = modelClass;
      this.dataClass = dataClass;
      this.factory = factory;
    }
  }
}
