/*
 * Immutable value holding a tip amount, a tip percentage and a subtotal. Equality, hashing and
 * toString use all three, while subTotal has no getter.
 */
package app.basket3;

public final class TipBasketModel {
    private final double tip;
    private final double tipPercentage;
    private final double subTotal;

    /**
     * Arguments come in the order percentage, tip, subtotal, which differs from the field order.
     * Swapping the first two still compiles but silently mixes up the values.
     */
    public TipBasketModel(double tipPercentage, double tip, double subTotal) {
        this.tipPercentage = tipPercentage;
        this.tip = tip;
        this.subTotal = subTotal;
    }

    public final double getTip() {
        return this.tip;
    }

    public final double getTipPercentage() {
        return this.tipPercentage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TipBasketModel)) {
            return false;
        }
        TipBasketModel tipBasketModel = (TipBasketModel) other;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0. This matches
        // Double.hashCode, so equal models always hash alike.
        return Double.compare(this.tipPercentage, tipBasketModel.tipPercentage) == 0
                && Double.compare(this.tip, tipBasketModel.tip) == 0
                && Double.compare(this.subTotal, tipBasketModel.subTotal) == 0;
    }

    @Override
    public int hashCode() {
        return (((Double.hashCode(this.tipPercentage) * 31) + Double.hashCode(this.tip)) * 31) + Double.hashCode(this.subTotal);
    }

    @Override
    public String toString() {
        return "TipBasketModel(tipPercentage=" + this.tipPercentage + ", tip=" + this.tip + ", subTotal=" + this.subTotal + ")";
    }
}
