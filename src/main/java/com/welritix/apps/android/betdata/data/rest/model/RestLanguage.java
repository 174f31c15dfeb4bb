/*
 * Binds one language option: an id, its local name, a language code and a selection flag.
 */
package com.welritix.apps.android.betdata.data.rest.model;

import com.google.gson.annotations.SerializedName;

public class RestLanguage {
    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "local_language")
    public String localLanguage;

    @SerializedName(value = "language_code")
    public String languageCode;

    /**
     * The flag is kept as text, not as a boolean.
     */
    @SerializedName(value = "selected")
    public String selected;
}
