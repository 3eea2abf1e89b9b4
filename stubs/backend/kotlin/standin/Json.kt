// Stands for the backend's JSON layer: reads request bodies and seed files into maps and lists
// (Moshi's generic reader) and writes replies, whole numbers without a fraction.
package standin

import com.squareup.moshi.JsonReader
import okio.Buffer

object Json {
    fun parse(text: String): Any? = JsonReader.of(Buffer().writeUtf8(text)).readJsonValue()

    fun write(value: Any?): String = StringBuilder().also { write(it, value) }.toString()

    private fun write(out: StringBuilder, value: Any?) {
        when (value) {
            null -> out.append("null")
            is String -> quote(out, value)
            is Boolean -> out.append(value)
            is Double, is Float -> value.toDouble().let {
                if (it == Math.floor(it) && !it.isInfinite() && Math.abs(it) < 1e15) out.append(it.toLong()) else out.append(it)
            }
            is Number -> out.append(value.toLong())
            is Map<*, *> -> {
                out.append('{')
                value.entries.forEachIndexed { i, (k, v) -> if (i > 0) out.append(','); quote(out, k.toString()); out.append(':'); write(out, v) }
                out.append('}')
            }
            is Iterable<*> -> {
                out.append('[')
                value.forEachIndexed { i, v -> if (i > 0) out.append(','); write(out, v) }
                out.append(']')
            }
            else -> quote(out, value.toString())
        }
    }

    private fun quote(out: StringBuilder, s: String) {
        out.append('"')
        for (c in s) when {
            c == '"' -> out.append("\\\"")
            c == '\\' -> out.append("\\\\")
            c == '\n' -> out.append("\\n")
            c < ' ' -> out.append(String.format("\\u%04x", c.code))
            else -> out.append(c)
        }
        out.append('"')
    }
}

/** Seed and reply helpers: deep copies of seed objects, typed reads of map fields. */
@Suppress("UNCHECKED_CAST")
fun Any?.obj(): MutableMap<String, Any?> = (this as Map<String, Any?>).mapValuesTo(linkedMapOf()) { it.value.copy() }

@Suppress("UNCHECKED_CAST")
fun Any?.list(): MutableList<Any?> = ((this as? List<Any?>) ?: emptyList()).mapTo(mutableListOf()) { it.copy() }

fun Any?.copy(): Any? = when (this) {
    is Map<*, *> -> obj()
    is List<*> -> list()
    else -> this
}

fun Map<String, Any?>.int(key: String): Int = (this[key] as? Number)?.toInt() ?: this[key]?.toString()?.toIntOrNull() ?: 0
fun Map<String, Any?>.str(key: String): String = this[key].let { if (it is Double && it == Math.floor(it) && !it.isInfinite()) it.toLong().toString() else it?.toString() ?: "" }
fun Map<String, Any?>.dbl(key: String): Double = (this[key] as? Number)?.toDouble() ?: this[key]?.toString()?.toDoubleOrNull() ?: 0.0
@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.objs(key: String): List<MutableMap<String, Any?>> = (this[key] as? List<Map<String, Any?>>)?.map { it as MutableMap<String, Any?> } ?: emptyList()
