/*
 * Reverses an XOR encoding: each input byte is XORed with a byte derived from the key, giving one
 * character per byte.
 */
package app.common;

public class XorCipher {
    private String key;

    public XorCipher(String key) {
        this.key = key;
    }

    // Derives one key byte per position from the characters of the key.
    private byte[] keyStream(final int bytes) {
        final byte[] output = new byte[bytes];
        for (int i = 0; i < bytes; i++) {
            final int t = (byte) key.charAt(i % key.length());
            // Each stream byte is the key character selected by the previous character's value,
            // taken modulo the input length. The stream therefore depends on both the key and the
            // input length.
            final int k = (byte) (key.charAt(t % key.length()) % bytes);
            output[i] = (byte) k;
        }
        return output;
    }

    public String reveal(final byte[] input) {
        final byte[] keyStream = keyStream(input.length);
        String s = "";
        for (int i = 0; i < input.length; i++) {
            // keyStream has exactly input.length entries, so the modulo leaves i unchanged.
            s += ((char)(input[i] ^ keyStream[i % input.length]));
        }
        return s;
    }
}
