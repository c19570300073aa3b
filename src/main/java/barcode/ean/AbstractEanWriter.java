package barcode.ean;

import com.google.zxing.oned.UPCEANWriter;

/**
 * Encapsulates functionality and implementation that is common to UPC and EAN families
 * of one-dimensional barcodes.
 */
public abstract class AbstractEanWriter extends UPCEANWriter {

  /**
   * Every EAN and UPC subclass gets 9 here unless it overrides getDefaultMargin.
   */
  @Override
  public int getDefaultMargin() {
    return 9;
  }
  
}
