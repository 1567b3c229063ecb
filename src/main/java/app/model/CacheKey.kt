/*
 * Groups the secure flag, host, path, query and port; data-class equality and hashing compare all
 * five.
 */
package app.model

data class CacheKey(var secure: Boolean, val host: String, val path: String, val query: String, val port: Int)
