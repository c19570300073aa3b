/*
 * Binds the profile layout's root and its three required children to typed fields: the list, the
 * favourite-store picker and the save button. inflate inflates the layout and passes the root to
 * bind. bind looks the children up in order, stops at the first one missing and reports it by
 * resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.views.auth.FavoriteStoreSelectionView;

/**
 * Binding for the activity_user_profile layout (the edit-profile screen), rooted at a
 * LinearLayout: the list of profile fields, the favourite-store selection and the save button.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FavoriteStoreSelectionView favoriteStoreSelection;

  @NonNull
  public final Button submitButton;

  private ActivityUserProfileBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull FavoriteStoreSelectionView favoriteStoreSelection, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.list = list;
    this.favoriteStoreSelection = favoriteStoreSelection;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment is the explicit addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id set to the view just searched
    // for, so the code after the block reports exactly that view; only a full match returns from
    // inside. The label and the later local missingId live in separate namespaces, so they do not
    // clash.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.favoriteStoreSelection;
      FavoriteStoreSelectionView favoriteStoreSelection = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStoreSelection == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityUserProfileBinding((LinearLayout) rootView, list, favoriteStoreSelection,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
