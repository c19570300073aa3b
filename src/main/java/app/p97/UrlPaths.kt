package app.p97

/**
 * Strips any leading forward slashes ('/') from the start of the provided string,
 * so the path can be appended after a base path without doubled slashes.
 *
 * @return The string with leading slashes removed.
 */
internal fun String.trimLeadingSlashes(): String {
    // Removes every leading slash, not just one: "//a" becomes "a" and "/" becomes empty.
    var result = this
    while (result.isNotEmpty() && result[0] == '/') {
        result = result.substring(1)
    }
    return result
}
