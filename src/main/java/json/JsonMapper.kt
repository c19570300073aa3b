package json

/**
 * Turns values into JSON text and back.
 */
internal interface JsonMapper {
    fun toJson(value: Any?): String

    fun fromJson(value: String, clazz: Class<*>): Any?
}
