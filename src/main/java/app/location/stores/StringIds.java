package app.location.stores;

/**
 * Public static and not final, so any code can reassign them. Every value is distinct, so no two
 * names can be confused when compared; treat the values as opaque.
 */
public abstract class StringIds {
    public static int stringA = 2132017968;
    public static int stringB = 2132017969;
    public static int stringC = 2132017971;
    public static int stringD = 2132017975;
    public static int stringE = 2132017976;
    public static int stringF = 2132017977;
    public static int stringG = 2132017978;
    public static int stringH = 2132017980;
    public static int stringI = 2132017982;
    public static int stringJ = 2132017983;
    public static int stringK = 2132017984;
    public static int stringL = 2132017985;
    public static int stringM = 2132017986;
    public static int stringN = 2132017988;
    public static int stringO = 2132017989;
    public static int stringP = 2132017992;
    public static int stringQ = 2132017993;
    public static int stringR = 2132017995;
    public static int stringS = 2132017996;
    public static int stringT = 2132017997;
    public static int stringU = 2132017998;
    public static int stringV = 2132018001;
    public static int stringW = 2132018004;
    public static int stringX = 2132018005;
    public static int stringY = 2132018646;
    public static int storeOpenAllDay = com.seltatix.apps.stock.R.string.store_open_all_day;
    public static int storeOpenUntil = com.seltatix.apps.stock.R.string.store_open_until;
    public static int dispatchOpenAllDay = com.seltatix.apps.stock.R.string.dispatch_open_all_day;
    public static int dispatchOpenUntil = com.seltatix.apps.stock.R.string.dispatch_open_until;
    public static int openAllDay = com.seltatix.apps.stock.R.string.open_all_day;
    public static int openUntil = com.seltatix.apps.stock.R.string.open_until;
}
