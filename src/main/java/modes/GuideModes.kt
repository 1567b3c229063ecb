/*
 * Lets an Int source code call Logger.isGuideMode as an extension.
 */
package modes

import logging.Logger

fun Int.isGuideMode(): Boolean = Logger.isGuideMode(this)
