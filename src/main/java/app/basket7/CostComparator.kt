/*
 * Orders wash modifier models by their modifier's cost, lowest first.
 */
package app.basket7

class CostComparator : Comparator<WashModifierModel> {
    override fun compare(p0: WashModifierModel, p1: WashModifierModel): Int {
        val cost0 = p0.modifier.cost
        val cost1 = p1.modifier.cost

        return cost0.compareTo(cost1)
    }

}
