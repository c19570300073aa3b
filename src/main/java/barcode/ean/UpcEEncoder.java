package barcode.ean;

import com.google.zxing.oned.UPCEANReader;

public abstract class UpcEEncoder extends UPCEANReader {

  private static final int[] ONE_PATTERN = {1, 1, 1, 1, 1, 1};   

  /**
   * Two rows of ten parity encodings for UPC-E digits.
   */
  static final int[][] PARITY_PATTERNS = {
    {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
    {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A},
  };



  /**
   * Expands an 8 digit UPC-E string to its 12 digit UPC-A representation.
   *
   * @param upce UPC-E String to expand
   * @return 12 digit UPC-A as a string (11 digits if no check digit was given)
   */
  public static String convertUpcEToUpcA(String upce) {

	  // Characters 1 to 6 are the six compressed digits. Input shorter than 7 characters makes
	  // getChars throw.
	  char[] code = new char[6];  
	  upce.getChars(1, 7, code, 0);
	  
    StringBuilder result = new StringBuilder(12);
    
    result.append(upce.charAt(0));
    char lastDigit = code[5];
    // Example: "01234565" has middle digits 123456 and last digit 6, so the default branch gives
    // "0" + "12345" + "0000" + "6", plus check digit "5": "012345000065".
    switch (lastDigit) {
      case '0':
      case '1':
      case '2':
    	  result.append(code, 0, 2);
    	  result.append(lastDigit);
    	  result.append("0000");
    	  result.append(code, 2, 3);    	  
        break;
      case '3':
    	  result.append(code, 0, 3);
    	  result.append("00000");
    	  result.append(code, 3, 2);    	  
        break;
      case '4':
    	  result.append(code, 0, 4);
    	  result.append("00000");
    	  result.append(code[4]);
        break;
      default:
    	  result.append(code, 0, 5);
    	  result.append("0000");
          result.append(lastDigit);
        break;
    }
    // A 7-character input has no check digit, so 11 digits come back.
    if (upce.length() >= 8) {
    result.append(upce.charAt(7));
    }
    return result.toString();
  }


}
