/*
 * Reads the optional "from" navigation argument from a Bundle into a map, defaulting it to
 * ChangeStoreFrom.MENU when the key is absent. It also gives the argument equality, hashing and a
 * text form. Instances come only from fromBundle, so getFrom returns non-null on any instance
 * built that way.
 */
package app.stock.change;

import android.os.Bundle;
import android.os.Parcelable;

import com.seltatix.apps.stock.views.change.ChangeStoreFrom;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ChangeStoreFragmentArgs implements NavArgs
{
  //region Initialization
  private ChangeStoreFragmentArgs()
  {

  }

  //endregion

  //region Content
  private final HashMap values=new HashMap();
//endregion

  //region Value Accessors
  public static ChangeStoreFragmentArgs fromBundle(Bundle bundle)
  {
    ChangeStoreFragmentArgs __result=new ChangeStoreFragmentArgs();
    bundle.setClassLoader(ChangeStoreFragmentArgs.class.getClassLoader());
    if(bundle.containsKey("from"))
    {
      // The value is read only if ChangeStoreFrom is Parcelable or Serializable; otherwise
      // UnsupportedOperationException is thrown.
      if(Parcelable.class.isAssignableFrom(ChangeStoreFrom.class)||Serializable.class.isAssignableFrom(ChangeStoreFrom.class))
      {
        ChangeStoreFrom from=(ChangeStoreFrom)bundle.get("from");
        // A key that is present but holds null throws instead of falling back to the MENU default.
        if(from==null)
        {
          throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("from",from);
      }
      else
      {
        throw new UnsupportedOperationException(ChangeStoreFrom.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    else
    {
      // An absent key yields MENU, so callers that omit the argument behave as if it came from the
      // menu.
      __result.values.put("from",ChangeStoreFrom.MENU);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ChangeStoreFrom getFrom()
  {
    return (ChangeStoreFrom)values.get("from");
  }

//endregion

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
    ChangeStoreFragmentArgs that=(ChangeStoreFragmentArgs)object;
    if(values.containsKey("from")!=that.values.containsKey("from"))
    {
      return false;
    }
    // Values compare with equals, and two nulls count as equal.
    if(getFrom()!=null?!getFrom().equals(that.getFrom()):that.getFrom()!=null)
    {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    int result=1;
    // A null value gives 31; otherwise the result is 31 plus the value's hash.
    result=31*result+(getFrom()!=null?getFrom().hashCode():0);
    return result;
  }

  @Override
  public String toString()
  {
    return "ChangeStoreFragmentArgs{"+"from="+getFrom()+"}";
  }
}
