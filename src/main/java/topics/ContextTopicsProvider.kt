/*
 * Builds a topics provider from the context's TopicsManager; if that service is unavailable, the
 * !! throws.
 */
package topics

import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("NewApi", "ClassVerificationFailure")
class ContextTopicsProvider(context: Context) : TopicsProvider(context.getSystemService(TopicsManager::class.java)!!)
