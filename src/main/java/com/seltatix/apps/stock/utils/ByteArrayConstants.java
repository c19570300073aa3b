/*
 * Holds twenty-six byte arrays, each assigned once in the static initializer and exposed through a
 * matching getter on the single instance. The getters are instance methods but read static fields,
 * so every caller receives the same array object, and a change made through one caller's reference
 * is seen by all others. The digit in each getter name matches the digit in the field it returns,
 * even though the getters are listed out of numeric order.
 */
package com.seltatix.apps.stock.utils;

public final class ByteArrayConstants {
    /**
     * The private constructor makes this field the only object of the class, so callers reach the
     * getters through it.
     */
    public static final ByteArrayConstants instance = new ByteArrayConstants();

    private ByteArrayConstants() {
    }

    /**
     * Returns the stored reference directly, with no copy, so the caller and this class share one
     * array.
     */
    public final byte[] getBytes20() {
        return ByteArrayConstants.bytes20;
    }

    public final byte[] getBytes21() {
        return ByteArrayConstants.bytes21;
    }

    public final byte[] getBytes22() {
        return ByteArrayConstants.bytes22;
    }

    public final byte[] getBytes23() {
        return ByteArrayConstants.bytes23;
    }

    public final byte[] getBytes24() {
        return ByteArrayConstants.bytes24;
    }

    public final byte[] getBytes25() {
        return ByteArrayConstants.bytes25;
    }

    public final byte[] getBytes26() {
        return ByteArrayConstants.bytes26;
    }

    public final byte[] getBytes1() {
        return ByteArrayConstants.bytes1;
    }

    public final byte[] getBytes19() {
        return ByteArrayConstants.bytes19;
    }

    public final byte[] getBytes2() {
        return ByteArrayConstants.bytes2;
    }

    public final byte[] getBytes6() {
        return ByteArrayConstants.bytes6;
    }

    public final byte[] getBytes8() {
        return ByteArrayConstants.bytes8;
    }

    public final byte[] getBytes11() {
        return ByteArrayConstants.bytes11;
    }

    public final byte[] getBytes10() {
        return ByteArrayConstants.bytes10;
    }

    public final byte[] getBytes12() {
        return ByteArrayConstants.bytes12;
    }

    public final byte[] getBytes7() {
        return ByteArrayConstants.bytes7;
    }

    public final byte[] getBytes9() {
        return ByteArrayConstants.bytes9;
    }

    public final byte[] getBytes3() {
        return ByteArrayConstants.bytes3;
    }

    public final byte[] getBytes4() {
        return ByteArrayConstants.bytes4;
    }

    public final byte[] getBytes5() {
        return ByteArrayConstants.bytes5;
    }

    public final byte[] getBytes14() {
        return ByteArrayConstants.bytes14;
    }

    public final byte[] getBytes16() {
        return ByteArrayConstants.bytes16;
    }

    public final byte[] getBytes13() {
        return ByteArrayConstants.bytes13;
    }

    public final byte[] getBytes15() {
        return ByteArrayConstants.bytes15;
    }

    public final byte[] getBytes17() {
        return ByteArrayConstants.bytes17;
    }

    public final byte[] getBytes18() {
        return ByteArrayConstants.bytes18;
    }

    /**
     * Declared final without initializers, so each must be assigned exactly once, which the static
     * block below does; the compiler rejects any path that leaves one unassigned.
     */
    private static final byte[] bytes1;
    private static final byte[] bytes2;
    private static final byte[] bytes3;
    private static final byte[] bytes4;
    private static final byte[] bytes5;
    private static final byte[] bytes6;
    private static final byte[] bytes7;
    private static final byte[] bytes8;
    private static final byte[] bytes9;
    private static final byte[] bytes10;
    private static final byte[] bytes11;
    private static final byte[] bytes12;
    private static final byte[] bytes13;
    private static final byte[] bytes14;
    private static final byte[] bytes15;
    private static final byte[] bytes16;
    private static final byte[] bytes17;
    private static final byte[] bytes18;
    private static final byte[] bytes19;
    private static final byte[] bytes20;
    private static final byte[] bytes21;
    private static final byte[] bytes22;
    private static final byte[] bytes23;
    private static final byte[] bytes24;
    private static final byte[] bytes25;
    private static final byte[] bytes26;

    static {
        // Runs once during class initialization, after the instance field above is created but
        // before initialization completes, so code outside the class that calls a getter
        // afterwards sees every field assigned.
        bytes1 = new byte[0];
        bytes2 = new byte[0];
        bytes3 = new byte[0];
        bytes4 = new byte[0];
        bytes5 = new byte[0];
        bytes6 = new byte[0];
        bytes7 = new byte[0];
        bytes8 = new byte[0];
        bytes9 = new byte[0];
        bytes10 = new byte[0];
        bytes11 = new byte[0];
        bytes12 = new byte[0];
        bytes13 = new byte[0];
        bytes14 = new byte[0];
        bytes15 = new byte[0];
        bytes16 = new byte[0];
        bytes17 = new byte[0];
        bytes18 = new byte[0];
        bytes19 = new byte[0];
        bytes20 = new byte[0];
        bytes21 = new byte[0];
        bytes22 = new byte[0];
        bytes23 = new byte[0];
        bytes24 = new byte[0];
        bytes25 = new byte[0];
        bytes26 = new byte[0];
    }

}
