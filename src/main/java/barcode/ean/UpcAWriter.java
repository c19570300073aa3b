package barcode.ean;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.util.Map;

/**
 * This object renders a UPC-A code. It takes care of
 * delegating most of the work to the EAN-13 writer.
 */
public final class UpcAWriter implements Writer {

  private final EAN13Writer ean13Writer = new EAN13Writer();

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map hints) {
    if (format != BarcodeFormat.UPC_A) {
      throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
    }
    // A UPC-A code is an EAN-13 code whose leading digit is 0, so prefixing "0" lets the EAN-13
    // writer draw it unchanged.
    return ean13Writer.encode("0" + contents, BarcodeFormat.EAN_13, width, height, hints);
  }

}
