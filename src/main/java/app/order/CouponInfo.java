/*
 * Reads a coupon's code and description from JSON and copies them onto the SDK's BasketCoupon. A
 * missing key makes the constructor throw the JSONException unchecked through rethrow.
 */
package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCoupon;

import org.json.JSONObject;

public class CouponInfo {
    public String couponCode;
    public String couponDescription;

    public CouponInfo(JSONObject json) {
        try {
            couponCode = json.getString("couponcode");
            couponDescription = json.getString("description");
        } catch (Throwable th) {
            // rethrow never returns normally; the throw keyword is there only so the compiler sees
            // this path end.
            throw rethrow(th);
        }
    }

    public BasketCoupon toBasketCoupon() {
        BasketCoupon basketCoupon = new BasketCoupon();
        basketCoupon.couponCode = couponCode;
        basketCoupon.description = couponDescription;
        return basketCoupon;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure leaves the cast to T unchecked, so the original throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
