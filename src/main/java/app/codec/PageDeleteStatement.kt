package app.codec

import strings.StringDecoder
import app.tasks.e0_2
import app.tasks.z_2

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class PageDeleteStatement(
    db: z_2,
) : e0_2(db) {
    override fun b(): String {
        StringDecoder.decode("", "")
        val _query: String = StringDecoder.decode("", "")
        return _query
    }
}
