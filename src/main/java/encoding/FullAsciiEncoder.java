/*
 * Maps one character to small code values. Space, digits and lowercase letters take one value;
 * other ASCII characters take a set value of 0, 1 or 2 plus an offset. Codes above 127 get a 1, 30
 * prefix, and then the character minus 128 is encoded again.
 */
package encoding;

final class FullAsciiEncoder extends BaseEncoder {


    @Override
    public int getBlockSize() {
        return 2;
    }

    @Override
    int encodeChar(char ch, StringBuilder buffer) {
        if (ch == ' ') {
            buffer.append((char) 3);
            return 1;
        }
        if (ch >= '0' && ch <= '9') {
            // '0'..'9' (48..57) become 4..13; the lowercase 'a'..'z' (97..122) below become
            // 14..39.
            buffer.append((char) (ch - 44));
            return 1;
        }
        if (ch >= 'a' && ch <= 'z') {
            buffer.append((char) (ch - 83));
            return 1;
        }
        if (ch < ' ') {
            buffer.append((char) 0);
            buffer.append(ch);
            return 2;
        }
        if (ch <= '/') {
            buffer.append((char) 1);
            buffer.append((char) (ch - 33));
            return 2;
        }
        // Digits were handled above, so this range covers ':'..'@' (58..64), giving 15..21.
        if (ch <= '@') {
            buffer.append((char) 1);
            buffer.append((char) (ch - 43));
            return 2;
        }
        if (ch >= '[' && ch <= '_') {
            buffer.append((char) 1);
            buffer.append((char) (ch - 69));
            return 2;
        }
        if (ch == '`') {
            buffer.append((char) 2);
            buffer.append((char) 0);
            return 2;
        }
        if (ch <= 'Z') {
            buffer.append((char) 2);
            buffer.append((char) (ch - 64));
            return 2;
        }
        if (ch <= 127) {
            buffer.append((char) 2);
            buffer.append((char) (ch - 96));
            return 2;
        }

        // Example: char 200 appends 1, 30, then encodes 'H' (72) as 2, 8, returning 4.
        buffer.append((char) 1);
        buffer.append((char) 30); //Upper Shift

        return encodeChar((char) (ch-128), buffer) + 2; //2 for the two shift values
    }
}
