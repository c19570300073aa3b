package com.seltatix.apps.stock.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.util.EnumMap

object QrCodeUtils {
    /**
     * Draws the QR code into a width × height bitmap. Dark modules are always black, and `color` fills
     * only the light modules.
     */
    @JvmStatic
    fun generateQrCode(
        text: String,
        width: Int = 320,
        height: Int = 320,
        color: Int = Color.WHITE
    ): Bitmap {
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val writer = MultiFormatWriter()
        try {
            val hintMap = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            // The QR version is set to 2; text longer than that version holds is encoded again at the
            // smallest version that fits it.
            hintMap[EncodeHintType.QR_VERSION] = 2
            // With no quiet zone, the code fills the whole bitmap edge to edge.
            hintMap[EncodeHintType.MARGIN] = 0 // here you can change margin.
            val bitMatrix = try {
                writer.encode(text, BarcodeFormat.QR_CODE, width, height, hintMap)
            } catch (e: WriterException) {
                hintMap.remove(EncodeHintType.QR_VERSION)
                writer.encode(text, BarcodeFormat.QR_CODE, width, height, hintMap)
            }
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // The matrix is indexed as (column, row), matching setPixel(x, y).
                    bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else color)
                }
            }
        } catch (e: WriterException) {
            // On encoding failure the bitmap is returned blank
        }
        // After a failed encode this is the untouched new ARGB_8888 bitmap.
        return bmp
    }
}
