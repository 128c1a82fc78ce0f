/*
 * Produces language codes for outgoing parameters. getLocaleTag builds a tag from the device's
 * default Locale, using a lazily built table that adds a region suffix for Chinese only.
 * getGameLanguage maps the configured game's numeric language to a code and falls back to English.
 */
package app.agent;

import app.model.SdkConfig;

import com.niuen.sdklib.open.NiuEnGameInfo;

import java.util.HashMap;
import java.util.Locale;

public class LocaleHelper {
    public static final String logTag = "p";
    /**
     * 保存语种对应的国家
     */
    public static HashMap<String, HashMap<String, String>> languageMap;

    /**
     * 获取语言标签
     */
    public static String getLocaleTag() {
        // Built on first use; it is also rebuilt whenever the table is found empty.
        if (ObjectUtils.isEmpty(languageMap)) {
            initLanguageMap();
        }
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        // Example: "zh" with country "TW" gives "zh-tw"; "zh" with country "CN", which has no
        // entry, falls to "default" and gives "zh-cn"; "en" has no table and returns just "en".
        HashMap<String, String> countryMap = languageMap.get(language);
        if (ObjectUtils.isNotEmpty(countryMap)) {
            if (countryMap.containsKey(country)) {
                return language + "-" + countryMap.get(country);
            } else if (countryMap.containsKey("default")) {
                return language + "-" + countryMap.get("default");
            }
        }
        return language;
    }

    public static String getGameLanguage() {
        NiuEnGameInfo gameInfo = SdkConfig.getInstance().getGameInfo();
        // Before any game info is configured the language is English.
        if (gameInfo == null) {
            return "en";
        }
        int gameLanguage = gameInfo.getLanguage();
        switch (gameLanguage) {
            case 7:
                return "ko";
            case 6:
                return "ja";
            case 9:
                return "zh-cn";
            case 8:
                return "zh-tw";
            case 5:
            // Code 5 and any unrecognised code both give "en".
            default:
                return "en";
        }
    }

    public static void initLanguageMap() {
        languageMap = new HashMap<>();
        HashMap<String, String> country_zh = new HashMap<>();
        country_zh.put("default", "cn");
        country_zh.put("HANS", "cn");
        country_zh.put("HANT", "tw");
        country_zh.put("TW", "tw");
        languageMap.put("zh", country_zh);
    }
}
