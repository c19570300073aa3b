/*
 * Mutable two-value holder with null-tolerant equality and hashing. equals and hashCode read the
 * public fields live, so changing either field changes both results.
 */
package app.util3;

public class Pair2 {
  public Object first;
  public Object second;

  public Pair2(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  /**
   * Returns true when both arguments are the same reference or both are null. A null left with a
   * non-null right gives false, and any other case defers to left.equals(right), where left is the
   * other pair's value.
   */
  private boolean equalsSafely(Object left, Object right) {
    if(left == right) {
      return true;
    }
    return left == null ? false : left.equals(right);
  }

  @Override
  public boolean equals(Object object) {
    if(object instanceof Pair2) {
      Object otherFirst = ((Pair2)object).first;
      Object ownFirst = this.first;
      if(this.equalsSafely(otherFirst, ownFirst)) {
        Object otherSecond = ((Pair2)object).second;
        Object ownSecond = this.second;
        if(this.equalsSafely(otherSecond, ownSecond)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    int secondHash = 0;
    int firstHash = this.first == null ? 0 : this.first.hashCode();
    Object secondValue = this.second;
    if(secondValue != null) {
      secondHash = secondValue.hashCode();
    }
    // XOR means swapped pairs collide: (a, b) and (b, a) hash alike, and any (x, x) hashes to 0.
    return firstHash ^ secondHash;
  }

  @Override
  public String toString() {
    return "Pair{" + this.first + " " + this.second + "}";
  }
}
