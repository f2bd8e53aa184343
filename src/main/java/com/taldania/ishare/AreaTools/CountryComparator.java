/*
 * Orders country entries by sortLetters, forcing "@" to the front and "#" to the end; e.g.
 * comparing "A" with "#" returns -1, so "A" sorts first.
 */
package com.taldania.ishare.AreaTools;

import java.util.Comparator;

public class CountryComparator implements Comparator<CountrySortModel> {

	public int compare(CountrySortModel model1, CountrySortModel model2) {
		if (model1.sortLetters.equals(model2.sortLetters)) {
			return 0;
		} else if (model1.sortLetters.equals("@")
				|| model2.sortLetters.equals("#")) {
			return -1;
		} else if (model1.sortLetters.equals("#")
				|| model2.sortLetters.equals("@")) {
			return 1;
		} else {
			return model1.sortLetters.compareTo(model2.sortLetters);
		}
	}

}
