/*
 * String helpers for random alphanumeric tokens and for JSON serialization via Jackson.
 */
package app.util2;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.security.SecureRandom;

public abstract class TextUtils2 {

    /**
     * One shared SecureRandom serves every call.
     */
    static SecureRandom rnd = new SecureRandom();

    /**
     * Each of the len characters is drawn uniformly from the 62 digits and letters. A len of 0
     * gives an empty string, and a negative len makes the StringBuilder constructor throw.
     */
    public static String randomAlphanumeric(int len) {
        String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(ALPHABET.charAt(rnd.nextInt(ALPHABET.length())));
        return sb.toString();
    }

    /**
     * Serializes with a new ObjectMapper on each call and returns null when Jackson fails.
     */
    public static String toJson(Object object) {
        try {
            return (new ObjectMapper()).writeValueAsString(object);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return null;
        }
    }

}
