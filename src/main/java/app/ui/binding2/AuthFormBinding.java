/*
 * Gives typed access to the views of a form layout with email, name, address, city, postcode,
 * phone and birthday inputs, two checkboxes with labels, a store picker and a submit button, so
 * callers never look views up by id themselves. A caller either inflates the layout through
 * inflate or inflateInto, both of which end in bind, or passes an already inflated root straight
 * to bind. bind resolves each child by resource id in a fixed order, turns three included
 * sub-layouts into their own binding objects, and hands everything to the private constructor,
 * which only stores the references. If a required view is absent, bind throws a
 * NullPointerException naming the resource id that failed, so a partly filled binding is not
 * returned.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding2.ToolbarLayoutBinding;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import sections.SectionBinding;

import com.seltatix.apps.stock.views.auth.FavoriteStoreSelectionView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

/**
 * Implements ViewBinding so generic code can call getRoot; every public field is final and set
 * once in the constructor, so an instance is a fixed record of the views found at bind time and
 * does not follow views added or replaced later.
 */
public final class AuthFormBinding implements ViewBinding {
   /**
    * Kept private and exposed only through getRoot; bind casts the passed root to LinearLayout, so
    * a layout whose top element is another type fails with ClassCastException when the binding is
    * built.
    */
   private final LinearLayout rootLayout;

   /**
    * The only text input typed as plain EditText; the lookup result is cast to the declared type
    * at assignment, so a view of an unrelated class under this id throws ClassCastException inside
    * bind.
    */
   public final EditText emailInput;

   /**
    * Looked up by its own id, separately from emailInput, so the layout must define both views and
    * bind requires each.
    */
   public final ToolkitTextInputLayout emailLayout;

   public final AppCompatCheckBox rememberCheckBox;

   public final TextView rememberLabel;

   public final AppCompatCheckBox termsCheckBox;

   public final TextView termsLabel;

   public final TextView titleText;

   public final AppCompatButton submitButton;

   /**
    * The first name, last name, address, city and postcode fields each come as a
    * ToolkitInputEditText plus a ToolkitTextInputLayout with separate ids; bind requires both
    * members of every pair and does not check that one sits inside the other.
    */
   public final ToolkitInputEditText firstNameInput;

   public final ToolkitTextInputLayout firstNameLayout;

   /**
    * Found by id like the other children; bind only checks that it exists and has this type, and
    * sets nothing on it.
    */
   public final FavoriteStoreSelectionView storeSelection;

   public final ToolkitInputEditText lastNameInput;

   public final ToolkitTextInputLayout lastNameLayout;

   public final TextView infoLabel;

   public final ToolkitInputEditText addressInput;

   public final ToolkitTextInputLayout addressLayout;

   public final TextView cityLabel;

   public final ToolkitInputEditText cityInput;

   public final ToolkitTextInputLayout cityLayout;

   /**
    * A LinearLayout distinct from the root; it is found among the root's descendants, so it cannot
    * be the root itself.
    */
   public final LinearLayout footerLayout;

   public final ToolkitInputEditText postcodeInput;

   public final ToolkitTextInputLayout postcodeLayout;

   public final ScrollView scrollView;

   public final View dividerView;

   /**
    * Nested binding built by SectionBinding.bind from the view found under headerBindingId; reach
    * the included section's children through it, since the raw included view is not kept.
    */
   public final SectionBinding headerBinding;

   /**
    * Nested binding built by ToolbarLayoutBinding.bind from the view found under footerBindingId;
    * as with headerBinding, only the nested binding is stored.
    */
   public final ToolbarLayoutBinding footerBinding;

   /**
    * This field and the four after it are resolved after the nested bindings, each with its own
    * immediate null check and throw rather than through the nested if chain.
    */
   public final ToolkitInputEditText phoneNumber;

   public final ToolkitInputEditText birthday;

   public final ToolkitTextInputLayout birthdayLayoutLine;

   public final TextView checkoutTermsAndConditionsTextView;

   /**
    * Nested binding created by TobaccoOptInBinding.bind once the included view under
    * tobaccoOptInId has been found and checked for null.
    */
   public final TobaccoOptInBinding tobaccoOptIn;

   public final View tobaccoOptInDivider;

   /**
    * Private, so instances come only from bind and the inflate methods that call it; it performs
    * no checks and relies on bind having verified every argument is non-null and of the right
    * type.
    */
   private AuthFormBinding(final LinearLayout rootView, final EditText emailInput,
         final ToolkitTextInputLayout emailLayout, final AppCompatCheckBox rememberCheckBox,
         final TextView rememberLabel, final AppCompatCheckBox termsCheckBox, final TextView termsLabel,
         final TextView titleText, final AppCompatButton submitButton, final ToolkitInputEditText firstNameInput,
         final ToolkitTextInputLayout firstNameLayout, final FavoriteStoreSelectionView storeSelection,
         final ToolkitInputEditText lastNameInput, final ToolkitTextInputLayout lastNameLayout,
         final TextView infoLabel, final ToolkitInputEditText addressInput,
         final ToolkitTextInputLayout addressLayout, final TextView cityLabel, final ToolkitInputEditText cityInput,
         final ToolkitTextInputLayout cityLayout, final LinearLayout footerLayout,
         final ToolkitInputEditText postcodeInput, final ToolkitTextInputLayout postcodeLayout,
         final ScrollView scrollView, final View dividerView, final SectionBinding headerBinding,
         final ToolbarLayoutBinding footerBinding, final ToolkitInputEditText phoneNumber, final ToolkitInputEditText birthday, final ToolkitTextInputLayout birthdayLayoutLine, final TextView checkoutTermsAndConditionsTextView, final TobaccoOptInBinding tobaccoOptIn, final View tobaccoOptInDivider) {
      // The root is stored in a private field instead of a public one, so getRoot is the only
      // accessor for it.
      this.rootLayout = rootView;
      this.emailInput = emailInput;
      this.emailLayout = emailLayout;
      this.rememberCheckBox = rememberCheckBox;
      this.rememberLabel = rememberLabel;
      this.termsCheckBox = termsCheckBox;
      this.termsLabel = termsLabel;
      this.titleText = titleText;
      this.submitButton = submitButton;
      this.firstNameInput = firstNameInput;
      this.firstNameLayout = firstNameLayout;
      this.storeSelection = storeSelection;
      this.lastNameInput = lastNameInput;
      this.lastNameLayout = lastNameLayout;
      this.infoLabel = infoLabel;
      this.addressInput = addressInput;
      this.addressLayout = addressLayout;
      this.cityLabel = cityLabel;
      this.cityInput = cityInput;
      this.cityLayout = cityLayout;
      this.footerLayout = footerLayout;
      this.postcodeInput = postcodeInput;
      this.postcodeLayout = postcodeLayout;
      this.scrollView = scrollView;
      this.dividerView = dividerView;
      this.headerBinding = headerBinding;
      this.footerBinding = footerBinding;
      this.phoneNumber = phoneNumber;
      this.birthday = birthday;
      this.birthdayLayoutLine = birthdayLayoutLine;
      this.checkoutTermsAndConditionsTextView = checkoutTermsAndConditionsTextView;
      this.tobaccoOptIn = tobaccoOptIn;
      this.tobaccoOptInDivider = tobaccoOptInDivider;
   }

   /**
    * Returns LinearLayout, narrowing the View return type of ViewBinding, so callers get the
    * concrete root type without casting.
    */
   public LinearLayout getRoot() {
      return this.rootLayout;
   }

   /**
    * rootView must be the root of this form layout; lookups search its descendants, and the fixed
    * order decides which id is reported when several are missing, for example a layout lacking
    * both termsLabel and cityInput reports only termsLabel's id because the chain stops at the
    * first null.
    */
   public static AuthFormBinding bind(final View rootView) {
      // id is reassigned before every lookup so that whenever a lookup returns null it still holds
      // the failing resource id, which the shared throw at the end of the method turns into the
      // message.
      int id = ResourceIds.emailInputId;
      final EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      // Each nested if guards one lookup; a null result skips every later lookup and falls out of
      // the nest to the throw below, so no constructor call is reached with a null argument.
      if (emailInput != null) {
         id = ResourceIds.emailLayoutId;
         final ToolkitTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
         if (emailLayout != null) {
            id = ResourceIds.rememberCheckBoxId;
            final AppCompatCheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (rememberCheckBox != null) {
               id = ResourceIds.rememberLabelId;
               final TextView rememberLabel = ViewBindings.findChildViewById(rootView, id);
               if (rememberLabel != null) {
                  id = ResourceIds.termsCheckBoxId;
                  final AppCompatCheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
                  if (termsCheckBox != null) {
                     id = ResourceIds.termsLabelId;
                     final TextView termsLabel = ViewBindings.findChildViewById(rootView, id);
                     if (termsLabel != null) {
                        // The id constant here is formTitleTextId while the field is titleText, so
                        // search by the constant when matching this view to the layout.
                        id = ResourceIds.formTitleTextId;
                        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                           id = ResourceIds.submitButtonId;
                           final AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
                           if (submitButton != null) {
                              id = ResourceIds.firstNameInputId;
                              final ToolkitInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
                              if (firstNameInput != null) {
                                 id = ResourceIds.firstNameLayoutId;
                                 final ToolkitTextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
                                 if (firstNameLayout != null) {
                                    id = ResourceIds.storeSelectionId;
                                    final FavoriteStoreSelectionView storeSelection = ViewBindings.findChildViewById(rootView, id);
                                    if (storeSelection != null) {
                                       id = ResourceIds.lastNameInputId;
                                       final ToolkitInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
                                       if (lastNameInput != null) {
                                          id = ResourceIds.lastNameLayoutId;
                                          final ToolkitTextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
                                          if (lastNameLayout != null) {
                                             id = ResourceIds.infoLabelId;
                                             final TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
                                             if (infoLabel != null) {
                                                id = ResourceIds.addressInputId;
                                                final ToolkitInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
                                                if (addressInput != null) {
                                                   id = ResourceIds.addressLayoutId;
                                                   final ToolkitTextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
                                                   if (addressLayout != null) {
                                                      id = ResourceIds.cityLabelId;
                                                      final TextView cityLabel = ViewBindings.findChildViewById(rootView, id);
                                                      if (cityLabel != null) {
                                                         id = ResourceIds.cityInputId;
                                                         final ToolkitInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
                                                         if (cityInput != null) {
                                                            id = ResourceIds.cityLayoutId;
                                                            final ToolkitTextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (cityLayout != null) {
                                                               id = ResourceIds.footerLayoutId;
                                                               final LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                               if (footerLayout != null) {
                                                                  id = ResourceIds.postcodeInputId;
                                                                  final ToolkitInputEditText postcodeInput = ViewBindings.findChildViewById(rootView, id);
                                                                  if (postcodeInput != null) {
                                                                     id = ResourceIds.postcodeLayoutId;
                                                                     final ToolkitTextInputLayout postcodeLayout = ViewBindings.findChildViewById(rootView, id);
                                                                     if (postcodeLayout != null) {
                                                                        id = ResourceIds.scrollViewId;
                                                                        final ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (scrollView != null) {
                                                                           id = ResourceIds.dividerViewId;
                                                                           final View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                                           if (dividerView != null) {
                                                                              // headerBinding names the root view of an included
                                                                              // layout; it must be found as a child here before it
                                                                              // can be turned into a nested binding.
                                                                              id = ResourceIds.headerBindingId;
                                                                              final View headerBinding = ViewBindings.findChildViewById(rootView, id);
                                                                              if (headerBinding != null) {
                                                                                 // Converts the raw included view into
                                                                                 // SectionBinding; only headerSection, not the raw
                                                                                 // view, reaches the constructor.
                                                                                 final SectionBinding headerSection = SectionBinding.bind(headerBinding);
                                                                                 id = ResourceIds.footerBindingId;
                                                                                 final View footerBinding = ViewBindings.findChildViewById(rootView, id);
                                                                                 if (footerBinding != null) {
                                                                                    // The footer include is handled the same way, and
                                                                                    // only footerToolbar is passed on.
                                                                                    final ToolbarLayoutBinding footerToolbar = ToolbarLayoutBinding.bind(footerBinding);
                                                                                    // From here on each lookup throws on the spot with
                                                                                    // the same message form instead of falling through
                                                                                    // to the end, so the reported id is still the one
                                                                                    // just looked up and callers see the same exception
                                                                                    // type for any missing view.
                                                                                    id = ResourceIds.phoneNumberId;
                                                                                    final ToolkitInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (phoneNumber == null) {
                                                                                       throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                    }
                                                                                    id = ResourceIds.birthdayId;
                                                                                    final ToolkitInputEditText birthday = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (birthday == null) {
                                                                                       throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                    }
                                                                                    id = ResourceIds.birthdayLayoutLineId;
                                                                                    final ToolkitTextInputLayout birthdayLayoutLine = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (birthdayLayoutLine == null) {
                                                                                       throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                    }
                                                                                    id = ResourceIds.checkoutTermsAndConditionsTextViewId;
                                                                                    final TextView checkoutTermsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (checkoutTermsAndConditionsTextView == null) {
                                                                                       throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                    }
                                                                                    id = ResourceIds.tobaccoOptInId;
                                                                                    // The included root is checked for null before it is
                                                                                    // passed to TobaccoOptInBinding.bind, so a missing
                                                                                    // include is reported under tobaccoOptInId here.
                                                                                    final View tobaccoOptInRoot = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tobaccoOptInRoot == null) {
                                                                                       throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                    }
                                                                                    final TobaccoOptInBinding tobaccoOptIn = TobaccoOptInBinding.bind(tobaccoOptInRoot);
                                                                                    id = ResourceIds.tobaccoOptInDividerId;
                                                                                    final View tobaccoOptInDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tobaccoOptInDivider == null) {
                                                                                       throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                                    }
                                                                                    // The root cast runs only after every lookup has
                                                                                    // succeeded, so a missing child is reported before a
                                                                                    // wrong root type would be noticed; nested bindings,
                                                                                    // not raw views, fill the header, footer and opt-in
                                                                                    // slots.
                                                                                    return new AuthFormBinding(
                                                                                          (LinearLayout) rootView, emailInput, emailLayout, rememberCheckBox,
                                                                                          rememberLabel, termsCheckBox, termsLabel, titleText, submitButton,
                                                                                          firstNameInput, firstNameLayout, storeSelection, lastNameInput,
                                                                                          lastNameLayout, infoLabel, addressInput, addressLayout, cityLabel,
                                                                                          cityInput, cityLayout, footerLayout, postcodeInput, postcodeLayout,
                                                                                          scrollView, dividerView, headerSection, footerToolbar, phoneNumber, birthday, birthdayLayoutLine, checkoutTermsAndConditionsTextView, tobaccoOptIn, tobaccoOptInDivider
                                                                                    );
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when one of the nested ifs fails; getResourceName turns the numeric id into
      // its package:type/entry name for the message, and throws Resources.NotFoundException
      // instead if the id cannot be resolved.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Delegates with a null parent and attachToParent false, so the root comes back detached and,
    * with no parent to generate them, layout params declared on the layout's root element are not
    * applied.
    */
   public static AuthFormBinding inflate(final LayoutInflater inflater) {
      return inflateInto(inflater, null, false);
   }

   /**
    * parent may be null only when attachToParent is false; with true, the addView call below
    * dereferences it and throws NullPointerException on null.
    */
   public static AuthFormBinding inflateInto(final LayoutInflater inflater, final ViewGroup parent,
         final boolean attachToParent) {
      // Inflates with attachToRoot false even when attaching is requested so the inflater returns
      // the layout root rather than parent; passing parent still lets it build layout params that
      // match the parent type.
      final View root = inflater.inflate(LayoutIds.authLayoutId, parent, false);
      if (attachToParent) {
         // Attachment happens by hand before bind runs, so the new view is already in parent when
         // binding, and stays there if bind then throws.
         parent.addView(root);
      }
      // Validates the freshly inflated tree; a layout resource lacking any required id throws here
      // rather than returning a binding.
      return bind(root);
   }
}
