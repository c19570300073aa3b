/*
 * Binds a ConstraintLayout-rooted layout holding an image and two Lottie animation views. The
 * one-argument inflate delegates with no parent and no attaching. The three-argument form inflates
 * detached, optionally adds the result to parent, and hands the new root to bind. bind finds the
 * three children in order and throws with the first missing id, or casts the root and builds the
 * binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LottieOverlayBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind fails with ClassCastException if the layout's top view is
   * anything else.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView overlayAnimationView;

  private LottieOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull LottieAnimationView animationView,
      @NonNull LottieAnimationView overlayAnimationView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.animationView = animationView;
    this.overlayAnimationView = overlayAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a parent, and the view stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.lottieOverlay, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieOverlayBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.lottieImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.lottieAnimation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.lottieOverlayAnimation;
      // Both animation fields have the same type, so only their ids tell them apart; swapping the
      // two ids would swap which view each field holds.
      LottieAnimationView overlayAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (overlayAnimationView == null) {
        break missingId;
      }

      // The cast runs only after all three children are found.
      return new LottieOverlayBinding((ConstraintLayout) rootView, imageView, animationView,
          overlayAnimationView);
    }
    // id holds the id whose lookup returned null. For example, a missing overlay view leaves
    // lottieOverlayAnimation here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
