/*
 * Holds an empty-string constant, set in a static initializer and returned by getEMPTY.
 */
package app.dashboard;

public abstract class EmptyStringHolder {
   private static final String EMPTY;

   static {
      EMPTY = "";
   }

   public static final String getEMPTY() {
      return EMPTY;
   }
}
