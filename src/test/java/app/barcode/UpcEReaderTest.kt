package app.barcode

import common.BitArray
import geometry.BarcodeFormat
import geometry.ChecksumException
import org.junit.Assert.assertEquals
import org.junit.Test

class UpcEReaderTest {
    // UPC-E 0 123456 5: start guard, digits 1 to 6 in parity G L L G G L (number system 0, check digit 5), end guard
    private val digits = listOf("0110011", "0010011", "0111101", "0011101", "0111001", "0101111")

    private fun row(middle: List<String>, moduleWidth: Int = 3): BitArray {
        val modules = "000000000" + "101" + middle.joinToString("") + "010101" + "000000000"
        val row = BitArray(modules.length * moduleWidth)
        modules.forEachIndexed { index, module ->
            if (module == '1') for (x in 0 until moduleWidth) row.set(index * moduleWidth + x)
        }
        return row
    }

    @Test
    fun decodesTheDigitsOfARowOfBars() {
        val result = UpcEReader().decodeRow(0, row(digits))
        assertEquals("01234565", result.text)
        assertEquals(BarcodeFormat.UPC_E, result.format)
    }

    @Test(expected = ChecksumException::class)
    fun rejectsARowWhoseCheckDigitDisagrees() {
        // the last digit read as 7 (L parity) instead of 6: the parity still gives check digit 5
        UpcEReader().decodeRow(0, row(digits.dropLast(1) + "0111011"))
    }
}
