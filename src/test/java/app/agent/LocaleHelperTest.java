/*
 * Checks LocaleHelper's two mappings: the device locale to a language tag, and the language number
 * in SdkConfig's game info to a tag.
 */
package app.agent;

import static org.junit.Assert.assertEquals;

import app.model.SdkConfig;

import com.niuen.sdklib.open.NiuEnGameInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LocaleHelperTest {
    /**
     * The JVM's default locale is global, so it is saved when the test is created and restored
     * after each test to leave other tests unaffected.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void localeTagMapsChineseCountries() {
        Locale.setDefault(Locale.TAIWAN);
        // Chinese locales map by country to zh-tw or zh-cn, while Korean gives only the language,
        // ko.
        assertEquals("zh-tw", LocaleHelper.getLocaleTag());
        Locale.setDefault(Locale.CHINA);
        assertEquals("zh-cn", LocaleHelper.getLocaleTag());
        Locale.setDefault(Locale.KOREA);
        assertEquals("ko", LocaleHelper.getLocaleTag());
    }

    @Test
    public void gameLanguageFollowsGameInfo() {
        SdkConfig.instance = null;
        // With no SdkConfig instance there is no game info, so English is the fallback.
        assertEquals("en", LocaleHelper.getGameLanguage());

        NiuEnGameInfo gameInfo = new NiuEnGameInfo();
        gameInfo.setLanguage(8);
        SdkConfig.getInstance().setGameInfo(gameInfo);
        assertEquals("zh-tw", LocaleHelper.getGameLanguage());
        // The game info is changed after it was handed over and the next call sees the change, so
        // the language is read again on every call.
        gameInfo.setLanguage(6);
        assertEquals("ja", LocaleHelper.getGameLanguage());
        // 1 is not one of the codes 5 to 9, so it falls back to en.
        gameInfo.setLanguage(1);
        assertEquals("en", LocaleHelper.getGameLanguage());
    }
}
