/*
 * Adds the sortLetters index letter and spelling tokens that CountryComparator and
 * GetCountryNameSort.search read.
 */
package com.taldania.ishare.AreaTools;

public class CountrySortModel extends CountryModel {

	public CountrySortToken sortToken = new CountrySortToken();

	public String sortLetters;

    public CountrySortModel(String countryName, String countryNumber, String countrySortKey) {
        super(countryName,countryNumber,countrySortKey);
    }

}
