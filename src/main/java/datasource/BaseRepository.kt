package datasource

/** The models' base under the name that FoodDetailViewModel imports; the class is app.observer.AsyncUtils. */
typealias BaseRepository<T> = app.observer.AsyncUtils<T>
