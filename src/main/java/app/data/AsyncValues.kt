package app.data

import app.observer.AsyncUtils

/** The value a model's last run left (AsyncUtils.currentValue), in the extension form its callers use. */
fun <T> AsyncUtils<T>.currentValue(): T? = data
