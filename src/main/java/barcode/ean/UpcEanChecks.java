package barcode.ean;

import com.google.zxing.FormatException;

/**
 * The UPC/EAN guard and digit patterns and the standard check digit that Ean8Writer uses. zxing keeps
 * these in UPCEANReader with package access, so this package holds its own.
 */
abstract class UpcEanChecks {

  // Start/end guard pattern.
  static final int[] START_END_PATTERN = {1, 1, 1};

  // Pattern marking the middle of a UPC/EAN pattern, separating the two halves.
  static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};

  // "Odd", or "L" patterns used to encode UPC/EAN digits.
  static final int[][] L_PATTERNS = {
      {3, 2, 1, 1}, // 0
      {2, 2, 2, 1}, // 1
      {2, 1, 2, 2}, // 2
      {1, 4, 1, 1}, // 3
      {1, 1, 3, 2}, // 4
      {1, 2, 3, 1}, // 5
      {1, 1, 1, 4}, // 6
      {1, 3, 1, 2}, // 7
      {1, 2, 1, 3}, // 8
      {3, 1, 1, 2}  // 9
  };

  /**
   * True when the last digit of s is the standard UPC/EAN check digit of the digits before it.
   */
  static boolean checkStandardUPCEANChecksum(CharSequence s) throws FormatException {
    int length = s.length();
    if (length == 0) {
      return false;
    }
    int check = Character.digit(s.charAt(length - 1), 10);
    return getStandardUPCEANChecksum(s.subSequence(0, length - 1)) == check;
  }

  /**
   * Digits in odd positions from the right count three times; the check digit brings the sum to a
   * multiple of ten.
   */
  static int getStandardUPCEANChecksum(CharSequence s) throws FormatException {
    int length = s.length();
    int sum = 0;
    for (int i = length - 1; i >= 0; i -= 2) {
      int digit = s.charAt(i) - '0';
      if (digit < 0 || digit > 9) {
        throw FormatException.getFormatInstance();
      }
      sum += digit;
    }
    sum *= 3;
    for (int i = length - 2; i >= 0; i -= 2) {
      int digit = s.charAt(i) - '0';
      if (digit < 0 || digit > 9) {
        throw FormatException.getFormatInstance();
      }
      sum += digit;
    }
    return (1000 - sum) % 10;
  }
}
