/*
 * Fixed version 1.8.21, packed into one Int that drives equality, hashing and ordering.
 */
package nj

class Version() : Comparable<Version> {
    val major = 1
    val minor = 8
    val patch = 21

    init {
        val vr = 0..255
        require(major in vr && minor in vr && patch in vr) { "Version components are out of range: $major.$minor.$patch" }
    }

    /**
     * Packing gives 1 shl 16, plus 8 shl 8, plus 21, which is 65536 + 2048 + 21 = 67605. The
     * 0..255 check keeps each component in its own byte.
     */
    val version = major.shl(16).or(minor.shl(8)).or(patch)

    override fun toString() = "$major.$minor.$patch"

    override fun equals(other: Any?): Boolean {
        val that = other as? Version ?: return false
        return version == that.version
    }

    override fun hashCode() = version

    /**
     * Packed values stay below 2^24, so this subtraction cannot overflow.
     */
    override fun compareTo(other: Version) = version - other.version

    companion object {
        @JvmField
        val current = Version()
    }
}
