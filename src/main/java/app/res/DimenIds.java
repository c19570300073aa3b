package app.res;

/**
 * Non-final static, so it is not a compile-time constant.
 */
public abstract class DimenIds {
  public static int dimenRes01=0x7f07027d;
}
