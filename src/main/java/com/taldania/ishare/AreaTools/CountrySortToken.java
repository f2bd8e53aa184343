/*
 * Spelling variants of a name, empty by default, matched by search.
 */
package com.taldania.ishare.AreaTools;

public class CountrySortToken {

	public String simpleSpell = "";

	public String wholeSpell = "";

	public String chName = "";

}
