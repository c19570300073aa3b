/*
 * Binds an already-inflated form whose root is a ScrollView, exposing a screen header, three
 * toggle layouts, a text divider and cancel and submit buttons as typed fields. bind looks up all
 * seven children by ID in a fixed order and constructs the binding only when each is found. A
 * missing child stops the lookups and raises a NullPointerException naming its ID. Instances hold
 * only these references, set once in the private constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ResourceIds;

import com.seltatix.toolkit.views.TextDividerView;
import com.seltatix.toolkit.views.ToolkitCommonScreenHeader;
import com.seltatix.toolkit.views.ToolkitToggleLayout;

public final class ScrollableFormBinding implements ViewBinding {
  /**
   * Typed as ScrollView; bind casts the supplied view to it after all lookups pass.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextDividerView divider;

  /**
   * firstToggle, secondToggle and thirdToggle share one type but come from three distinct IDs.
   */
  @NonNull
  public final ToolkitToggleLayout firstToggle;

  @NonNull
  public final ToolkitCommonScreenHeader header;

  @NonNull
  public final ToolkitToggleLayout secondToggle;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final ToolkitToggleLayout thirdToggle;

  private ScrollableFormBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton cancelButton, @NonNull TextDividerView divider,
      @NonNull ToolkitToggleLayout firstToggle, @NonNull ToolkitCommonScreenHeader header,
      @NonNull ToolkitToggleLayout secondToggle, @NonNull AppCompatButton submitButton,
      @NonNull ToolkitToggleLayout thirdToggle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.firstToggle = firstToggle;
    this.header = header;
    this.secondToggle = secondToggle;
    this.submitButton = submitButton;
    this.thirdToggle = thirdToggle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollableFormBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.cancelButton;
      // Lookups start with cancelButton, so when several children are missing, its ID is the one
      // reported.
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.firstToggle;
      ToolkitToggleLayout firstToggle = ViewBindings.findChildViewById(rootView, id);
      if (firstToggle == null) {
        break missingId;
      }

      id = ResourceIds.scrollableHeader;
      // The header field is bound from ResourceIds.scrollableHeader, not an ID named header.
      ToolkitCommonScreenHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.secondToggle;
      ToolkitToggleLayout secondToggle = ViewBindings.findChildViewById(rootView, id);
      if (secondToggle == null) {
        break missingId;
      }

      id = ResourceIds.thirdToggle;
      // findChildViewById infers ToolkitToggleLayout from the declaration; a view of another class
      // with this ID throws a ClassCastException here.
      ToolkitToggleLayout thirdToggle = ViewBindings.findChildViewById(rootView, id);
      if (thirdToggle == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.formDivider;
      // The divider is checked last, so it is reported only when every other child was found.
      TextDividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all seven lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ScrollableFormBinding((ScrollView) rootView, cancelButton, divider, firstToggle,
          header, secondToggle, submitButton, thirdToggle);
    }
    // id holds the last assigned ID. For example, if submitButton is absent, the message names
    // ResourceIds.submitButton after the first five lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
