/*
 * Wraps one private SharedPreferences file, opened once in the constructor under the given name,
 * and reads string values from it by key.
 */
package com.sylador.creditcard.crypto;

import android.app.Activity;
import android.content.SharedPreferences;

public class PreferenceStore {

    public PreferenceStore(Activity activity, String prefsName) {
        super();
        this.prefsName = prefsName;
        this.activity = activity;
        prefs = this.activity.getSharedPreferences(this.prefsName,
                Activity.MODE_PRIVATE);
    }

    /**
     * Returns the stored string, or "" when the key is absent; if getString throws, for example
     * because the key holds a non-string value, the exception is swallowed and null is returned.
     */
    public String readFromDB(String name) {
        String value = null;
        try {
            value = prefs.getString(name, "");
        } catch (Exception e) {
        }
        return value;
    }


    Activity activity;

    private final String prefsName;

    SharedPreferences prefs;
}
