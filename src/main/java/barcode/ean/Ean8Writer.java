package barcode.ean;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;

import java.util.Collection;
import java.util.Collections;

/**
 * This object encodes an EAN8 code as a row of bar modules.
 */
public final class Ean8Writer extends AbstractEanWriter {

    /**
     * Accepts 7 digits, to which the check digit is appended, or 8 digits whose last digit must
     * already pass the checksum. Any other length throws IllegalArgumentException.
     */
    @Override
    public boolean[] encode(String contents) {
    	
        final int length = contents.length();   	
        switch (length) {
        
          case 7:
            // Calculate check digit
            int check = 0;
			try {
				check = UpcEanChecks.getStandardUPCEANChecksum(contents);
			} catch (FormatException e) {
				throw new IllegalArgumentException(e);
			}
			
			// Appending makes the string 8 characters long, which the two loops below rely on when
			// they read indexes 0 to 7.
			contents += check;

            break;
          case 8:
            try {
              if (!UpcEanChecks.checkStandardUPCEANChecksum(contents)) {
                throw new IllegalArgumentException("Contents do not pass checksum");
              }
            } catch (FormatException fe) {
              throw new IllegalArgumentException("Illegal contents");
            }
            break;
          default:
            throw new IllegalArgumentException(
                "Requested contents should be 7 or 8 digits long, but got " + length);
        }


        checkNumeric(contents);

        // 67 modules follow from the EAN-8 layout: 3 start + 4×7 left + 5 middle + 4×7 right + 3
        // end.
        boolean[] result = new boolean[67];
        int pos = 0;

        // Push the start pattern onto the buffer
        pos += appendPattern(result, pos, UpcEanChecks.START_END_PATTERN, true);

        // Starting from the first digit...L
        for (int i = 0; i <= 3; i++) {
          int digit = Character.digit(contents.charAt(i), 10);
          pos += appendPattern(result, pos, UpcEanChecks.L_PATTERNS[digit], false);
        }

        // Push the middle pattern onto the buffer
        pos += appendPattern(result, pos, UpcEanChecks.MIDDLE_PATTERN, false);

        // Continuing from the first digit of the right hand side...R
        for (int i = 4; i <= 7; i++) {
          int digit = Character.digit(contents.charAt(i), 10);
          pos += appendPattern(result, pos, UpcEanChecks.L_PATTERNS[digit], true);
        }

        // Push the end pattern onto the buffer
        appendPattern(result, pos, UpcEanChecks.START_END_PATTERN, true);

        return result;
    }

    @Override
    protected Collection getSupportedWriteFormats() {
        return Collections.singleton(BarcodeFormat.EAN_8);
    }

}
