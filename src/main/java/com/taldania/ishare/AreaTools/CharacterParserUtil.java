package com.taldania.ishare.AreaTools;

import android.icu.text.Transliterator;

/**
 * Spells Chinese characters in pinyin (lower case, no tones, no spaces); other characters are
 * kept as they are.
 */
public class CharacterParserUtil {
    private static CharacterParserUtil instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");

    public static synchronized CharacterParserUtil getInstance() {
        if (instance == null) {
            instance = new CharacterParserUtil();
        }
        return instance;
    }

    public String getSelling(String chs) {
        return transliterator.transliterate(chs).replace(" ", "");
    }
}
