/*
 * Gathers string identifiers in public static int fields: a run of fixed literals, then a run
 * copied from the app's R.string when this class initializes. None of the fields is final, so any
 * code can reassign one and every later reader sees the change.
 */
package app.paymentmethods;

public abstract class StringIds {

    /**
     * Literal block: these values are written out here and not looked up in R, so they do not
     * follow changes to R.string.
     */
    public static int stringA = 2132018370;

    public static int stringB = 2132018371;

    public static int stringC = 2132018373;

    public static int stringD = 2132018374;

    public static int stringE = 2132018379;

    public static int stringF = 2132018380;

    public static int stringG = 2132018381;

    public static int stringH = 2132018389;

    public static int stringI = 2132018397;

    public static int stringJ = 2132018398;

    public static int stringK = 2132018399;

    public static int stringL = 2132018401;

    public static int stringM = 2132018402;

    public static int stringN = 2132018403;

    public static int stringO = 2132018404;

    public static int stringP = 2132018405;

    public static int stringQ = 2132018406;

    public static int stringR = 2132018408;

    public static int stringS = 2132018409;

    public static int stringT = 2132018411;

    public static int stringU = 2132018412;

    // add card / add gift card / add payment method
    public static int cardNumberRequired = com.seltatix.apps.stock.R.string.card_number_required;
    /**
     * Field names here mostly mirror the resource names in camel case, for example
     * cardNumberInvalid reads card_number_invalid.
     */
    public static int cardNumberInvalid = com.seltatix.apps.stock.R.string.card_number_invalid;
    public static int cvvRequired = com.seltatix.apps.stock.R.string.cvv_required;
    public static int cvvInvalid = com.seltatix.apps.stock.R.string.cvv_invalid;
    public static int expiryRequired = com.seltatix.apps.stock.R.string.expiry_required;
    public static int expiryInvalid = com.seltatix.apps.stock.R.string.expiry_invalid;
    public static int zipRequired = com.seltatix.apps.stock.R.string.zip_required;
    public static int zipInvalid = com.seltatix.apps.stock.R.string.zip_invalid;
    public static int addPaymentMethodTitle = com.seltatix.apps.stock.R.string.add_payment_method_title;
    public static int navigationDescriptionFormat = com.seltatix.apps.stock.R.string.navigation_description_format;
    public static int addGiftCardTitle = com.seltatix.apps.stock.R.string.add_gift_card_title;
    /**
     * Name and resource differ: this reads gift_card_number_invalid, and submitButtonText reads
     * gift_card_submit, so trace usage by resource name.
     */
    public static int invalidCardNumberError = com.seltatix.apps.stock.R.string.gift_card_number_invalid;
    public static int submitButtonText = com.seltatix.apps.stock.R.string.gift_card_submit;
}
