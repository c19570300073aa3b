/*
 * Reads navigation arguments from a Bundle and holds them in a map with one required Parcelable
 * under "recentOrder". It also gives that value equality, hashing and a text form. Instances come
 * only from fromBundle, because the constructor is private.
 */
package app.favorites;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class AddFavoriteOrderFragmentArgs implements NavArgs
{
  //region Initialization
  private AddFavoriteOrderFragmentArgs()
  {

  }
//endregion

  //region Content
  private final HashMap values=new HashMap();
//endregion

  public static AddFavoriteOrderFragmentArgs fromBundle(Bundle bundle)
  {
    AddFavoriteOrderFragmentArgs __result=new AddFavoriteOrderFragmentArgs();
    // The class loader must be set before reading so that app-defined Parcelable classes stored in
    // the bundle can be unparceled.
    bundle.setClassLoader(AddFavoriteOrderFragmentArgs.class.getClassLoader());
    if(bundle.containsKey("recentOrder"))
    {
      Parcelable recentOrder;
      if(Parcelable.class.isAssignableFrom(Parcelable.class)||Serializable.class.isAssignableFrom(Parcelable.class))
      {
        recentOrder=(Parcelable)bundle.get("recentOrder");
      }
      else
      {
        throw new UnsupportedOperationException(Parcelable.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected, just like a missing key, so
      // getRecentOrder returns non-null on any instance built by fromBundle.
      if(recentOrder==null)
      {
        throw new IllegalArgumentException("Argument \"recentOrder\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("recentOrder",recentOrder);
    }
    else
    {
      throw new IllegalArgumentException("Required argument \"recentOrder\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Parcelable getRecentOrder()
  {
    return (Parcelable)values.get("recentOrder");
  }

  @Override
  public boolean equals(Object object)
  {
    if(this==object)
    {
      return true;
    }
    if(object==null||getClass()!=object.getClass())
    {
      return false;
    }
    AddFavoriteOrderFragmentArgs that=(AddFavoriteOrderFragmentArgs)object;
    if(values.containsKey("recentOrder")!=that.values.containsKey("recentOrder"))
    {
      return false;
    }
    // Two instances are equal when both values are null or the first value's equals accepts the
    // second.
    if(getRecentOrder()!=null?!getRecentOrder().equals(that.getRecentOrder()):that.getRecentOrder()!=null)
    {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int result=1;
    // With a null value the result is 31; otherwise it is 31 plus the value's hashCode, which may
    // overflow and wrap.
    result=31*result+(getRecentOrder()!=null?getRecentOrder().hashCode():0);
    return result;
  }

  @Override
  public String toString()
  {
    return "AddFavoriteOrderFragmentArgs{"+"recentOrder="+getRecentOrder()+"}";
  }
}
