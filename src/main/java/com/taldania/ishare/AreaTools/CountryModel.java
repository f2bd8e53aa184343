/*
 * Holds one country's name, dialing number, sort key and photo.
 */
package com.taldania.ishare.AreaTools;

import android.graphics.drawable.Drawable;

public class CountryModel {

	public Drawable contactPhoto;

	public String countryName;
	public String countryNumber;
	public String countrySortKey;

    public String simpleCountryNumber;

    public CountryModel(String countryName, String countryNumber, String countrySortKey) {
        this.countryName = countryName;
        this.countryNumber = countryNumber;
        this.countrySortKey = countrySortKey;
        if ( countryNumber != null ) {
            // Strips hyphens and whitespace so number searches ignore formatting: "+86 10-1234"
            // becomes "+86101234"; a null number leaves this field null.
            this.simpleCountryNumber = countryNumber.replaceAll("\\-|\\s","");
        }
    }


}
