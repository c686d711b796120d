package com.melmelin.allernlearning.utils

/**
 * Splits a string at any of the delimiter characters, as java.util.StringTokenizer does, and hands
 * the tokens back as an array.
 */
class StringTokenizer(str: String, delimiters: String) {

    private val tokenizer = java.util.StringTokenizer(str, delimiters)

    fun toArray(): Array<String> = Array(tokenizer.countTokens()) { tokenizer.nextToken() }
}
