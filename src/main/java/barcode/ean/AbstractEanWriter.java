package barcode.ean;

/**
 * Encapsulates functionality and implementation that is common to UPC and EAN families
 * of one-dimensional barcodes.
 */
public abstract class AbstractEanWriter extends n_2 {

  /**
   * Every EAN and UPC subclass gets 9 here unless it overrides f.
   */
  @Override
  public int f() {
    return 9;
  }
  
}
