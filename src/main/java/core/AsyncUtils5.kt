package core

/** The models' base under the name that app.model2 imports; the class is app.observer.AsyncUtils. */
typealias AsyncUtils5<T> = app.observer.AsyncUtils<T>
