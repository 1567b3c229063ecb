// Stand-in for the barcode-scanning camera library's result (p5.BarcodeResult): the digits read from one code.
package p5

class BarcodeResult(val value: String)
