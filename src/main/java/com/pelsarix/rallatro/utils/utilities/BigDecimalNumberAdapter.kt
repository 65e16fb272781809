/*
 * Moshi adapter that maps BigDecimal to JSON, reading the token's text directly so decimal digits
 * are not rounded through a double.
 */
package com.pelsarix.rallatro.utils.utilities

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException
import java.math.BigDecimal

internal class BigDecimalNumberAdapter {
    @FromJson
    @Throws(IOException::class)
    fun fromJson(reader: JsonReader) = BigDecimal(reader.nextString())
    /**
     * Writes a JSON string, not a number.
     */
    @ToJson
    @Throws(IOException::class)
    fun toJson(writer: JsonWriter, value: BigDecimal) {
        writer.value(value.toString())
    }
}
