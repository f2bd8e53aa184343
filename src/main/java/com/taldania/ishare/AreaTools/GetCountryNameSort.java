/*
 * Derives index letters for country entries and filters a list by keyword. Keywords that look like
 * numbers are matched against dialing numbers and names. Other keywords are matched against names,
 * sort keys and spelling tokens.
 */
package com.taldania.ishare.AreaTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GetCountryNameSort {

	CharacterParserUtil characterParser;
	
    String chReg = "[\\u4E00-\\u9FA5]+";

    public GetCountryNameSort() {
        characterParser = CharacterParserUtil.getInstance();
    }

	/**
	 * Returns the uppercased first character of getSelling's result if it is A–Z, else "#"; a null
	 * name also gives "#".
	 */
	public String getSortLetter(String countryName) {
        if(countryName==null){
            return "#";
        }
        String s   = characterParser.getSelling(countryName).substring(0, 1).toUpperCase(Locale.CHINESE);
        return s.matches("[A-Z]")?s.toUpperCase(Locale.CHINESE):"#";
	}

    public String getSortLetterBySortKey(String countrySortKey) {

        // Unlike getSortLetter, a null or blank key yields null rather than "#"; otherwise "
        // zhongguo" gives "Z" and "1abc" gives "#".
        if (countrySortKey == null || "".equals(countrySortKey.trim())) {
            return null;
        }
        String s = countrySortKey.trim().substring(0, 1).toUpperCase(Locale.CHINESE);
        return s.matches("[A-Z]")?s.toUpperCase(Locale.CHINESE):"#";
    }

    public List<CountrySortModel> search(String keyword, List<CountrySortModel> countryList) {
        List<CountrySortModel> filterList = new ArrayList<CountrySortModel>();
        String regex = "^([0-9]|[/+]).*";
        // 正则表达式判断字符串是否以 0-9、/ 或 + 开头
        if (keyword.matches(regex)) {
            String number = keyword.replaceAll("\\-|\\s","");
        	for(CountrySortModel model : countryList){
        		// Entries lacking a name or number are skipped, which also keeps
        		// simpleCountryNumber non-null below.
        		if (model.countryNumber == null || model.countryName == null ) {
        			continue;
        		}
        		if ( (model.simpleCountryNumber.contains(number)|| model.countryName.contains( keyword) ) && !filterList.contains(model)) {
        			filterList.add(model);
        		}
        	}
        } else {
	        for(CountrySortModel model : countryList){
	        	if ( model.countryNumber == null ||  model.countryName == null  ) {
        			continue;
        		}
	        	// Matching is case-insensitive; the sort key has its spaces removed but the
	        	// keyword does not.
	        	if( (model.countryName.toLowerCase(Locale.CHINESE).contains(keyword.toLowerCase(Locale.CHINESE))
	        			|| model.countrySortKey.toLowerCase(Locale.CHINESE).replace(" ", "").contains(keyword.toLowerCase(Locale.CHINESE))
	        			|| model.sortToken.simpleSpell.toLowerCase(Locale.CHINESE).contains(keyword.toLowerCase(Locale.CHINESE))
	        			|| model.sortToken.wholeSpell.toLowerCase(Locale.CHINESE).contains(keyword.toLowerCase(Locale.CHINESE))) 
	        			&& !filterList.contains(model)){
	        		filterList.add(model);
	        	}
			}
        }
        return filterList;
    }

}
