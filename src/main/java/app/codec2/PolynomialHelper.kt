/*
 * Holds a kind code and two untyped slots, primary and secondary, whose contents depend on which
 * constructor ran, so each method works only on instances built for the matching kind. Kind 1
 * instances decode image bytes through the object kept in secondary. Kind 7 instances keep a field
 * object in primary and a coefficient array in secondary, and the arithmetic operators return new
 * kind 7 instances with every coefficient reduced mod 929, leaving both operands unchanged. Kind 3
 * instances forward events through primary, while createReadRequest reads whatever callers have
 * assigned to the two public slots.
 */
package app.codec2

import android.os.Bundle
import android.os.RemoteException
import android.util.LongSparseArray
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.internal.measurement.zzci
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import i9.f3_2
import i9.h4_2
import i9.t4_2
import scan.ScanResult
import scanner.ScanHelper
import java.util.Collections
import java.util.HashMap
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicInteger

class PolynomialHelper : t4_2 {
    val kind: Int
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Maps a kind code to starting slot contents; any code other than 1, 2, 4, 6 and 8 falls to
     * the pair of HashMaps, including 3, 5 and 7, which the other constructors otherwise own.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 1) {
            if (kind == 2) {
                // Kind 2 keeps both slots empty.
            } else if (kind == 4) {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            } else if (kind != 6) {
                if (kind != 8) {
                    primary = HashMap<Any, Any>()
                    secondary = HashMap<Any, Any>()
                } else {
                    primary = LongSparseArray<Any>()
                    secondary = PriorityQueue<Any>()
                }
            } else {
                val values: IntArray = IntArray(4)
                primary = values
                secondary = StringBuilder()
            }
        } else {
            primary = "ZXingHelper"
            val reader: bd.h_2 = bd.h_2()
            secondary = reader
            // The object gets its hints once here; decodeBarcode calls c(null) later only when the
            // object's b field is null.
            reader.c(ScanHelper.decodeHints())
        }
    }

    fun decodeBarcode(width: Int, data: ByteArray, height: Int): ScanResult? {
        // The source spans the whole frame: offsets 0, 0 and the full width and height.
        val source = bd.j_2(data, width, height, 0, 0, width, height)

        val bitmap = r3.w(fd.f_2(source))
        var rawResult: bd.m_2? = null
        var result: ScanResult? = try {
            val reader = this.secondary as bd.h_2?
            val firstResult: bd.m_2? = if (reader != null) {
                // Each attempt first calls c(null) when the object's b field is still null.
                if (reader.b == null) {
                    reader.c(null)
                }
                reader.b(bitmap)
            } else {
                null
            }
            ScanHelper.toScanResult(firstResult)
        } catch (error: Throwable) {
            (this.secondary as bd.h_2?)?.reset()
            null
        }
        // A second attempt runs only when the first threw or produced null, using bd.f_2 applied
        // to the same source; a throw there also resets secondary and leaves result null.
        if (result == null) {
            val invertedBitmap = r3.w(fd.f_2(bd.f_2(source)))
            try {
                val reader = this.secondary as bd.h_2?
                if (reader != null) {
                    if (reader.b == null) {
                        reader.c(null)
                    }
                    rawResult = reader.b(invertedBitmap)
                }
                result = ScanHelper.toScanResult(rawResult)
            } catch (error: Throwable) {
                (this.secondary as bd.h_2?)?.reset()
            }
        }
        return result
    }

    /**
     * Builds the product by convolving the two arrays; if either operand is zero, it returns the
     * field's c.
     */
    operator fun times(polynomialHelper: PolynomialHelper): PolynomialHelper? {
        require(primary == polynomialHelper.primary) { "ModulusPolys do not have same ModulusGF field" }
        if (isZero || polynomialHelper.isZero) {
            return (primary as sd.a_2?)!!.c
        }
        val coefficients: IntArray = secondary as IntArray
        val otherCoefficients: IntArray = polynomialHelper.secondary as IntArray
        // Sizes add minus one: arrays of sizes 3 and 2 give a product of size 4.
        val product: IntArray = IntArray(coefficients.size + otherCoefficients.size - 1)
        val length = coefficients.size
        for (i in 0 until length) {
            val factor: Int = coefficients[i]
            for (j in otherCoefficients.indices) {
                // Each pair of terms is combined through the field's b, added into slot i + j and
                // reduced mod 929.
                product[i + j] =
                    ((primary as sd.a_2?)!!.b(factor, otherCoefficients[j]) + product[i + j]) % 929
            }
        }
        return PolynomialHelper(primary as sd.a_2, product)
    }

    /**
     * Kind 5 keeps a synchronized map in primary and the given value in secondary.
     */
    constructor(value: fc.b) {
        kind = 5
        primary =
            Collections.synchronizedMap(HashMap<Any, Any>())
        secondary = value
    }

    /**
     * Takes the constant term for 0 and the plain sum of coefficients for 1; otherwise it runs
     * Horner's scheme from the highest-degree coefficient.
     */
    fun evaluate(i: Int): Int {
        if (i == 0) {
            return coefficient(0)
        }
        if (i == 1) {
            var sum = 0
            for (value in this.secondary as IntArray) {
                sum = (sum + value) % 929
            }
            return sum
        }
        // Horner step: result starts at the leading coefficient and each later coefficient is
        // added after the field's b combines i with the running result, reduced mod 929.
        var result = (this.secondary as IntArray?)!![0]
        val length = (this.secondary as IntArray?)!!.size
        for (index in 1 until length) {
            result = ((primary as sd.a_2).b(i, result) + (this.secondary as IntArray?)!![index]) % 929
        }
        return result
    }

    constructor(appMeasurementDynamiteService: AppMeasurementDynamiteService, interceptor: zzci) {
        kind = 3
        secondary = appMeasurementDynamiteService
        primary = interceptor
    }

    /**
     * Both slots are cast on use, so primary must hold a z8.a_2 or null and secondary a DataType
     * or null.
     */
    fun createReadRequest(): z8.h_2 {
        com.google.android.gms.common.internal.q_2.m(
            "Must call setDataSource() or setDataType()",
            primary != null || secondary != null
        )
        val dataType: DataType? = secondary as DataType?
        val dataSource: z8.a_2? = primary as z8.a_2?
        com.google.android.gms.common.internal.q_2.m(
            "Specified data type is incompatible with specified data source",
            dataType == null || dataSource == null || dataType == dataSource.h
        )
        return z8.h_2(
            primary as z8.a_2?, secondary as DataType?, -1L,
            2, 0
        )
    }

    /**
     * Coefficients run from highest degree to lowest; leading zeros are stripped so only the zero
     * polynomial starts with 0.
     */
    constructor(field: sd.a_2, coefficients: IntArray) {
        kind = 7
        if (coefficients.isEmpty()) {
            throw IllegalArgumentException()
        }
        primary = field
        val length: Int = coefficients.size
        // Example: [0, 0, 4, 1] gives firstNonZero 2 and keeps [4, 1]; [0, 0] becomes [0].
        if (length > 1 && coefficients[0] == 0) {
            var firstNonZero: Int = 1
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                secondary = intArrayOf(0)
            } else {
                val newCoefficients: IntArray = IntArray((length - firstNonZero))
                coefficients.copyInto(newCoefficients, 0, firstNonZero, firstNonZero + (length - firstNonZero))
                secondary = newCoefficients
            }
        } else {
            secondary = coefficients
        }
    }

    /**
     * Reads from the end because index 0 holds the highest-degree term: for [3, 0, 5],
     * coefficient(0) is 5 and coefficient(2) is 3.
     */
    fun coefficient(i: Int): Int {
        return (secondary as IntArray?)!![(secondary as IntArray?)!!.size - 1 - i]
    }

    operator fun plus(polynomialHelper: PolynomialHelper): PolynomialHelper {
        require(primary == polynomialHelper.primary) { "ModulusPolys do not have same ModulusGF field" }
        if (isZero) {
            return polynomialHelper
        }
        if (polynomialHelper.isZero) {
            return this
        }
        var larger: IntArray = secondary as IntArray
        var smaller: IntArray = polynomialHelper.secondary as IntArray
        // The swap makes larger the longer array; with equal lengths the swap still happens and
        // changes nothing.
        if (larger.size <= smaller.size) {
            val temp: IntArray = smaller
            smaller = larger
            larger = temp
        }
        val sum: IntArray = IntArray(larger.size)
        val lengthDiff: Int = larger.size - smaller.size
        // Terms beyond the shorter array's degree are copied unchanged; for [1, 2, 3] plus [4, 5],
        // lengthDiff is 1 and the sum is [1, 6, 8].
        larger.copyInto(sum, 0, 0, lengthDiff)
        for (i in lengthDiff until larger.size) {
            sum[i] = (larger[i] + smaller[i - lengthDiff]) % 929
        }
        return PolynomialHelper(primary as sd.a_2, sum)
    }

    val degree: Int
        get() = (secondary as IntArray).size - 1

    /**
     * Only valid because the constructor strips leading zeros, so a leading 0 means the array is
     * [0].
     */
    val isZero: Boolean
        get() = (secondary as IntArray)[0] == 0

    /**
     * On RemoteException, the error is logged through the service's h only when h is non-null;
     * otherwise it is dropped.
     */
    override fun f(origin: String?, name: String?, params: Bundle?, timestamp: Long) {
        try {
            (primary as zzci).zze(origin, name, params, timestamp)
        } catch (e: RemoteException) {
            val measurement: h4_2? = (secondary as AppMeasurementDynamiteService).h
            if (measurement != null) {
                val logger: f3_2 = measurement.p
                h4_2.f(logger)
                logger.p.b(e, "Event interceptor threw exception")
            }
        }
    }

    /**
     * Multiplies every coefficient through the field's b; 0 returns the field's c and 1 returns
     * this instance.
     */
    fun scale(i: Int): PolynomialHelper? {
        if (i == 0) {
            return (primary as sd.a_2?)!!.c
        }
        if (i == 1) {
            return this
        }
        val coefficients: IntArray = secondary as IntArray
        val scaled: IntArray = IntArray(coefficients.size)
        for (index in scaled.indices) {
            scaled[index] = (primary as sd.a_2?)!!.b(coefficients[index], i)
        }
        return PolynomialHelper(primary as sd.a_2, scaled)
    }

    override fun toString(): String {
        // Only kind 7 instances render as a polynomial; every other kind uses the default text.
        if (kind !=7) {
            return super.toString()
        }
        val sb: StringBuilder = StringBuilder(degree * 8)
        var e: Int = degree
        while (e >= 0) {
            var d: Int = coefficient(e)
            if (d != 0) {
                if (d < 0) {
                    sb.append(" - ")
                    d = -d
                } else if (sb.isNotEmpty()) {
                    sb.append(" + ")
                }
                // A coefficient of 1 is printed only for the constant term: [1, 0, 7] renders as
                // "x^2 + 7".
                if (e == 0 || d != 1) {
                    sb.append(d)
                }
                if (e != 0) {
                    if (e == 1) {
                        sb.append('x')
                    } else {
                        sb.append("x^")
                        sb.append(e)
                    }
                }
            }
            e--
        }
        return sb.toString()
    }

    fun negate(): PolynomialHelper {
        val coefficients: IntArray = secondary as IntArray
        val negated: IntArray = IntArray(coefficients.size)
        for (i in coefficients.indices) {
            // Maps each coefficient to its additive inverse mod 929: 5 becomes 924 and 0 stays 0.
            negated[i] = (929 - coefficients[i]) % 929
        }
        return PolynomialHelper(primary as sd.a_2, negated)
    }

    operator fun minus(polynomialHelper: PolynomialHelper): PolynomialHelper? {
        require(primary == polynomialHelper.primary) { "ModulusPolys do not have same ModulusGF field" }
        // Subtraction is addition of the negated operand, skipped when that operand is zero.
        return if (polynomialHelper.isZero) this else this + polynomialHelper.negate()
    }

    companion object{
        /**
         * Shared mutable slot that nothing in this class assigns.
         */
        var instance: PolynomialHelper? = null
    }

}
