package qr

/**
 * The text the scan-in-store QR code carries for a member's contact number: the number itself,
 * as the member entered it (the register looks the member up by it). Written for its only caller,
 * CheckInFragment; the product's own payload format is not in the tree.
 */
fun String.encodePayload(): String = trim()
