/*
 * Loads a JSON asset of field-name pairs into two lookup maps, one for each direction, and exposes
 * strings from a captcha resource set. init must run first, because it stores the Context that
 * loading and every getter use. toRemoteField reloads the maps lazily if they are still null, then
 * translates a name by looking it up among the JSON values.
 */
package app.util2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import perimeterx.captcha.ResourceKeys;

public abstract class FieldMapping {

    private static Context context;

    /**
     * Value-to-key map, the reverse of mappingByKey. When two keys share a value, the key iterated
     * last wins.
     */
    private static HashMap keyByMapping;
    private static HashMap mappingByKey;

    public static void init(Context ctx) {
        context = ctx;
        loadMappings();
    }

    private static void loadMappings() {
        try
        {
            JSONObject mappingJson = new JSONObject(readMappingJson());

            mappingByKey = new HashMap();
            keyByMapping = new HashMap();

            Iterator<String> keys = mappingJson.keys();
            while( keys.hasNext() ){
                String key = keys.next();
                // Every JSON value must be a string; any other type throws a ClassCastException
                // here, which the catch below does not handle.
                String value = (String)mappingJson.get(key);
                mappingByKey.put(key, value);
                keyByMapping.put(value, key);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the JSON key whose value equals field, or field unchanged. With {"a":"b"},
     * toRemoteField("b") gives "a" and toRemoteField("c") gives "c".
     */
    public static String toRemoteField(String field) {
        if(keyByMapping == null) {
            loadMappings();
        }


        String key = field;
        if(keyByMapping.containsKey(key)){
            key = (String)keyByMapping.get(key);
        }
        return key;
    }


    public static String getPrimaryString(){
        return FieldMapping.context.getResources().getString(ResourceKeys.PRIMARY_STRING);
    }

    public static String getSecondaryString(){
        return FieldMapping.context.getResources().getString(ResourceKeys.SECONDARY_STRING);
    }

    public static String getPrimaryStringForAppId(String app_id){
        // Every occurrence of the text PX_APP_ID is replaced with app_id.
        return FieldMapping.context.getResources().getString(ResourceKeys.PRIMARY_STRING_FOR_APP_ID).replaceAll("PX_APP_ID",app_id);
    }

    public static String getSecondaryStringForAppId(String app_id){
        return FieldMapping.context.getResources().getString(ResourceKeys.SECONDARY_STRING_FOR_APP_ID).replaceAll("PX_APP_ID",app_id);
    }

    public static String getTertiaryString(){
        return FieldMapping.context.getResources().getString(ResourceKeys.TERTIARY_STRING);
    }

    public static long getLongValue(){
        // Throws NumberFormatException if the resource is not a decimal long.
        return Long.parseLong(FieldMapping.context.getResources().getString(ResourceKeys.LONG_VALUE));
    }

    /**
     * Reads the whole asset as UTF-8 text and returns null after logging an IOException.
     */
    private static String readMappingJson() {
        String json;
        try {
            InputStream is = context.getAssets().open("pxClientFieldsMapping.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            return json;
        }
        catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
