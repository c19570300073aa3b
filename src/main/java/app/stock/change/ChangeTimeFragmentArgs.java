/*
 * Reads the optional boolean "isProceedToCheckout" from a Bundle into a map, defaulting it to
 * false when the key is absent. It exposes the flag with equality, hashing and a text form.
 * Instances come only from fromBundle.
 */
package app.stock.change;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ChangeTimeFragmentArgs implements NavArgs
{
  //region Initialization
  private ChangeTimeFragmentArgs()
  {

  }
//endregion

  //region Content
  private final HashMap values=new HashMap();

  public static ChangeTimeFragmentArgs fromBundle(Bundle bundle)
  {
    ChangeTimeFragmentArgs __result=new ChangeTimeFragmentArgs();
    bundle.setClassLoader(ChangeTimeFragmentArgs.class.getClassLoader());
    if(bundle.containsKey("isProceedToCheckout"))
    {
      // getBoolean is called only after containsKey succeeds, so the false default comes from the
      // else branch.
      boolean isProceedToCheckout=bundle.getBoolean("isProceedToCheckout");
      __result.values.put("isProceedToCheckout",isProceedToCheckout);
    }
    else
    {
      __result.values.put("isProceedToCheckout",false);
    }
    return __result;
  }
//endregion

  public boolean isProceedToCheckout()
  {
    // The map always holds a Boolean for this key after fromBundle, so unboxing does not meet
    // null.
    return (boolean)values.get("isProceedToCheckout");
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
    ChangeTimeFragmentArgs that=(ChangeTimeFragmentArgs)object;
    if(values.containsKey("isProceedToCheckout")!=that.values.containsKey("isProceedToCheckout"))
    {
      return false;
    }
    if(isProceedToCheckout()!=that.isProceedToCheckout())
    {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int result=1;
    // true hashes to 32, false to 31.
    result=31*result+(isProceedToCheckout()?1:0);
    return result;
  }

  @Override
  public String toString()
  {
    return "ChangeTimeFragmentArgs{"+"isProceedToCheckout="+isProceedToCheckout()+"}";
  }
}
