/*
 * Abstract adapter base that adds nothing to SingleTypeAdapter and keeps its item type M.
 */
package app.observer;

public abstract class BaseBindingItem<M> extends SingleTypeAdapter<M> {
}
