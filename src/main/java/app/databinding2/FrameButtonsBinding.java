/*
 * Binds a layout whose root is a FrameLayout holding an image, two texts, two buttons and a footer
 * text. inflate creates the layout detached, using parent only for layout parameters, and
 * optionally adds it to parent. It then passes the new root to bind. bind resolves the six
 * children in order and throws with the first missing id. Only when all six are present does it
 * cast the root to FrameLayout and build the binding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FrameButtonsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so that getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final AppCompatButton leftButton;

  @NonNull
  public final AppCompatButton rightButton;

  @NonNull
  public final TextView footerText;

  private FrameButtonsBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull AppCompatButton leftButton, @NonNull AppCompatButton rightButton,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so root is the layout's own top view rather than
    // parent. A non-null parent still supplies the LayoutParams for root.
    View root = inflater.inflate(LayoutIds.frameButtons, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameButtonsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.frameImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.frameFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.frameSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.frameLeftButton;
      AppCompatButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = ViewIds.frameRightButton;
      AppCompatButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = ViewIds.frameFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a FrameLayout throws ClassCastException only
      // after all six lookups have succeeded.
      return new FrameButtonsBinding((FrameLayout) rootView, imageView, firstText, secondText,
          leftButton, rightButton, footerText);
    }
    // id holds the first id whose lookup returned null. For example, if imageView and firstText
    // were found but secondText was not, the message names frameSecondText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
