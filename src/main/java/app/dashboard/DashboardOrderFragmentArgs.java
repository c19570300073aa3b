/*
 * Reads the order screen's four navigation arguments from a Bundle into a private map and fills in
 * a default for any key that is absent. The values come back through typed getters, and
 * value-based equals, hashCode and toString are built on them. The constructor is private, so
 * fromBundle is the only way to build an instance, and every instance therefore holds all four
 * keys.
 */
package app.dashboard;

import android.os.Bundle;

import java.util.HashMap;

public class DashboardOrderFragmentArgs implements androidx.navigation.NavArgs {
   /**
    * Maps argument names to values that are either a String or a Long; each getter casts back to
    * the type fromBundle stored.
    */
   private final HashMap argumentValues = new HashMap();

   private DashboardOrderFragmentArgs() {
   }

   public static DashboardOrderFragmentArgs fromBundle(Bundle bundle) {
      DashboardOrderFragmentArgs args = new DashboardOrderFragmentArgs();
      // Sets the class loader the Bundle uses to unparcel its values, and does so before any key
      // is read.
      bundle.setClassLoader(DashboardOrderFragmentArgs.class.getClassLoader());
      // A missing rewardId becomes an empty string, but a key that is present with a null value
      // throws IllegalArgumentException; both slugs below follow the same rule.
      if (bundle.containsKey("rewardId")) {
         String rewardId = bundle.getString("rewardId");
         if (rewardId == null) {
            throw new IllegalArgumentException("Argument \"rewardId\" is marked as non-null but was passed a null value.");
         }
         args.argumentValues.put("rewardId", rewardId);
      } else {
         args.argumentValues.put("rewardId", "");
      }

      if (bundle.containsKey("productChainId")) {
         long productChainId = bundle.getLong("productChainId");
         args.argumentValues.put("productChainId", productChainId);
      } else {
         // A missing productChainId is stored as -1L; a present key is stored as whatever getLong
         // returns.
         args.argumentValues.put("productChainId", -1L);
      }

      if (bundle.containsKey("productSlug")) {
         String productSlug = bundle.getString("productSlug");
         if (productSlug == null) {
            throw new IllegalArgumentException("Argument \"productSlug\" is marked as non-null but was passed a null value.");
         }
         args.argumentValues.put("productSlug", productSlug);
      } else {
         args.argumentValues.put("productSlug", "");
      }

      if (bundle.containsKey("categorySlug")) {
         String categorySlug = bundle.getString("categorySlug");
         if (categorySlug == null) {
            throw new IllegalArgumentException("Argument \"categorySlug\" is marked as non-null but was passed a null value.");
         }
         args.argumentValues.put("categorySlug", categorySlug);
      } else {
         args.argumentValues.put("categorySlug", "");
      }
      return args;
   }

   public String getCategorySlug() {
      return (String)this.argumentValues.get("categorySlug");
   }

   public long getProductChainId() {
      // Unboxing here never meets a missing entry for instances built by fromBundle, since that
      // method always stores productChainId.
      return (Long)this.argumentValues.get("productChainId");
   }

   public String getProductSlug() {
      return (String)this.argumentValues.get("productSlug");
   }

   public String getRewardId() {
      return (String)this.argumentValues.get("rewardId");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (object == null || getClass() != object.getClass()) {
         return false;
      }
      DashboardOrderFragmentArgs that = (DashboardOrderFragmentArgs) object;
      // For each key, presence is compared first and then the value, with null-aware String
      // equality; the first mismatch returns false.
      if (this.argumentValues.containsKey("rewardId") != that.argumentValues.containsKey("rewardId")) {
         return false;
      }
      if (getRewardId() != null ? !getRewardId().equals(that.getRewardId()) : that.getRewardId() != null) {
         return false;
      }
      if (this.argumentValues.containsKey("productChainId") != that.argumentValues.containsKey("productChainId")) {
         return false;
      }
      // Compared as primitive longs, so two default values of -1 count as equal.
      if (getProductChainId() != that.getProductChainId()) {
         return false;
      }
      if (this.argumentValues.containsKey("productSlug") != that.argumentValues.containsKey("productSlug")) {
         return false;
      }
      if (getProductSlug() != null ? !getProductSlug().equals(that.getProductSlug()) : that.getProductSlug() != null) {
         return false;
      }
      if (this.argumentValues.containsKey("categorySlug") != that.argumentValues.containsKey("categorySlug")) {
         return false;
      }
      return getCategorySlug() != null ? getCategorySlug().equals(that.getCategorySlug()) : that.getCategorySlug() == null;
   }

   @Override
   public int hashCode() {
      // Folds the same four values that equals checks, in the same order and with the usual factor
      // of 31, so equal instances get equal hashes.
      int result = 1;
      result = 31 * result + (getRewardId() != null ? getRewardId().hashCode() : 0);
      // Folds the 64-bit id into 32 bits by XORing its two halves; the default -1L gives
      // 0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF = 0xFFFFFFFF00000000, whose low int is 0.
      result = 31 * result + (int) (getProductChainId() ^ (getProductChainId() >>> 32));
      result = 31 * result + (getProductSlug() != null ? getProductSlug().hashCode() : 0);
      result = 31 * result + (getCategorySlug() != null ? getCategorySlug().hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      // With every default in place this prints DashboardOrderFragmentArgs{rewardId=,
      // productChainId=-1, productSlug=, categorySlug=}.
      return "DashboardOrderFragmentArgs{rewardId=" + getRewardId() + ", productChainId=" + getProductChainId()
            + ", productSlug=" + getProductSlug() + ", categorySlug=" + getCategorySlug() + "}";
   }
}
