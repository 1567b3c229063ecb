package app.barcode

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UpcEExpansionTest {
    // the check digit is verified on the UPC-A form, whose expansion turns on the last of the six digits
    @Test
    fun lastDigitChoosesTheUpcAExpansion() {
        val reader = UpcEReader()
        assertTrue(reader.checkChecksum("01234505"))  // 0-2: 0 12 0 0000 345
        assertTrue(reader.checkChecksum("11234511"))  // number system 1
        assertTrue(reader.checkChecksum("01234531"))  // 3: 0 123 00000 45
        assertTrue(reader.checkChecksum("01234543"))  // 4: 0 1234 00000 5
        assertFalse(reader.checkChecksum("01234503")) // the check digit of the 5-9 expansion
    }
}
