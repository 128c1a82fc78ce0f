/*
 * Checks under Robolectric that CryptoUtil's hex encryption round-trips and agrees with Codec.hash
 * and Codec.uncode, and that Codec.encodeText gives Base64 on one line.
 */
package app.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodecTest {

    @Test
    public void encryptToHexRoundTrips() {
        // The Chinese characters check that non-ASCII text survives the round trip.
        String text = "user=42&名字=玩家";
        String hex = CryptoUtil.encryptToHex(text);
        // Only uppercase hex digits are accepted.
        assertTrue(hex, hex.matches("[0-9A-F]+"));
        // The output must differ from plain hex of the text, so the text must be transformed, not
        // only hex-encoded.
        assertFalse(hex.equals(CryptoUtil.toHex(text)));
        assertEquals(text, CryptoUtil.decryptFromHex(hex));
        assertEquals(hex, Codec.hash(text));
        assertEquals(text, Codec.uncode(hex));
    }

    @Test
    public void encodeTextIsOneLineOfBase64() {
        String text = "sid=0123456789abcdef0123456789abcdef&sid2=0123456789abcdef0123456789abcdef&dt=50";
        String encoded = Codec.encodeText(text);
        assertFalse(encoded.contains("\n"));
        assertEquals(text, new String(Base64.decode(encoded, Base64.DEFAULT)));
        // Empty input gives empty output.
        assertEquals("", Codec.encodeText(""));
    }
}
