package config

import app.keepalive.PKLConfig

/** Prefix of the counter service's own broadcast actions. */
object IntentNames {
    const val prefix = PKLConfig.packageName
}
