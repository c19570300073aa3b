/*
 * Encodes carriage return, '*', '>', space, digits and uppercase letters, one value per character.
 * The values go to BaseEncoder.writeCodewords each time three have gathered. After each such
 * group, EncodingUtils.lookAhead picks the next mode, and any result other than this encoder's
 * block size 3 ends the loop with mode 0.
 */
package encoding;

final class UpperCaseEncoder extends BaseEncoder {

    @Override
    public int getBlockSize() {
        return 3;
    }

    @Override
    public void encode(EncoderBuffer input) {
        StringBuilder buffer = new StringBuilder();
        while (input.hasMoreChars()) {
            char c = input.readChar();

            input.position++;

            encodeChar(c, buffer);

            if (buffer.length() % 3 == 0) {
                BaseEncoder.writeCodewords(input, buffer);
                int newMode = EncodingUtils.lookAhead(input.getMessage(), input.position, getBlockSize());
                if (newMode != getBlockSize()) {
                    input.setMode(0); //switch back to ASCII
                    break;
                }
            }
        }

        handleEnd(input, buffer);
    }

    @Override
    void handleEnd(EncoderBuffer context, StringBuilder buffer) {
        context.flushPending();
        int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();

        int count = buffer.length();
        // Steps the position back one place per value left in the buffer. Each character adds
        // exactly one value, so those characters are read again in the next mode.
        context.position -= count;
        // The latch is skipped only when remaining and available are equal and at most 1, for
        // example both 1; remaining 0 with available 2 writes it.
        if (context.getRemaining() > 1 || available > 1 || context.getRemaining() != available) {
            context.writeCodeword('\u00fe'); // latch to ASCII
        }
        context.setMode(0);
    }

    @Override
    int encodeChar(char c, StringBuilder sb) {
        switch (c) {
            case 13:
                sb.append((char) 0);
                break;
            case 42:
                sb.append((char) 1);
                break;
            case 62:
                sb.append((char) 2);
                break;
            case 32:
                sb.append((char) 3);
                break;
            default:
                if (c >= '0' && c <= '9') {
                    sb.append((char) (c - 48 + 4));
                } else if (c >= 'A' && c <= 'Z') {
                    sb.append((char) (c - 65 + 14));
                } else {
                    // Characters outside the set are handed to
                    // EncodingUtils.throwIllegalCharacter.
                    EncodingUtils.throwIllegalCharacter(c);
                }
        }
        return 1;
    }

}
