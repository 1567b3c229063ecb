/*
 * Gives StringDecoder a second name in this package.
 */
package uf

typealias a_2 = strings.StringDecoder
