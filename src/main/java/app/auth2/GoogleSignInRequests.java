/*
 * Turns sign-in data into an immutable list of user properties returned as a TypeRegistry. The
 * Facebook path puts the token first as a code property. It then appends one property for each
 * non-null profile field, in a fixed order. It always ends with the SMS opt-in flag. The Google
 * path throws NotImplementedError instead of returning a request.
 */
package app.auth2;

import java.util.List;

import auth.facebook.FacebookAuthData;
import auth.google.GoogleAuthData;

import kotlin.NotImplementedError;
import kotlin.collections.CollectionsKt;

import app.location2.ChoiceValue;
import app.location2.TypeRegistry;
import app.location2.UserProperty;

import app.userproperties.ChoiceUserProperty;
import app.userproperties.CodeUserProperty;
import app.userproperties.DateTimeUserProperty;
import app.userproperties.IdUserProperty;
import app.userproperties.ImmutableUserProperties;
import app.userproperties.LabelUserProperty;
import app.userproperties.NameUserProperty;
import app.userproperties.SmsOptInProperty;

public abstract class GoogleSignInRequests {
    public static final TypeRegistry buildAuthRequest(FacebookAuthData authData, boolean isSMSOptIn) {
        return createRequest(authData, isSMSOptIn);
    }

    public static final TypeRegistry buildGoogleRequest(GoogleAuthData googleAuthData) {
        // Always throws, so callers get no TypeRegistry from Google data.
        return unsupportedRequest(googleAuthData);
    }

    private static final TypeRegistry createRequest(FacebookAuthData authData, boolean isSMSOptIn) {
        String code = authData.getToken();

        // The list is mutable so that optional fields can be appended after the token. The final
        // order is token, email, first name, last name, birthday, gender, opt-in.
        List list = CollectionsKt.mutableListOf(new UserProperty[]{new CodeUserProperty(code)});

        String email = authData.getEmail();
        // Absent fields are skipped rather than stored as empty properties, so the list holds
        // between two and seven entries.
        if (email != null) {
            list.add(new LabelUserProperty(email));
        }

        String firstName = authData.getFirstName();
        if (firstName != null) {
            list.add(new IdUserProperty(firstName));
        }

        String lastName = authData.getLastName();
        if (lastName != null) {
            list.add(new NameUserProperty(lastName));
        }

        org.joda.time.LocalDate birthday = authData.getBirthday();
        if (birthday != null) {
            list.add(new DateTimeUserProperty(birthday));
        }

        ChoiceValue gender = authData.getGender();
        if (gender != null) {
            list.add(new ChoiceUserProperty(gender));
        }

        // Added unconditionally, so a false opt-in is sent explicitly rather than omitted.
        list.add(new SmsOptInProperty(isSMSOptIn));

        return new ImmutableUserProperties(list);
    }

    private static final TypeRegistry unsupportedRequest(GoogleAuthData googleAuthData) {
        throw new NotImplementedError("An operation is not implemented: " + "SignIn with Google is not supported within current project");
    }
}
