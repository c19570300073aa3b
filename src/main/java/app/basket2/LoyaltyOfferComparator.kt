/*
 * Orders rewards by their points, smallest first, using compareValues.
 */
package app.basket2

class ValueComparator : Comparator<Reward> {
    override fun compare(o1: Reward, o2: Reward): Int {
        return compareValues(o1.points, o2.points)
    }
}
