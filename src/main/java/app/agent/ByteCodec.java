/*
 * Encodes a byte array as Base64 text through Android's Base64 class, with padding kept.
 */
package app.agent;

import android.util.Base64;

public class ByteCodec {

    //Base64编码，单行不换行
    public static String generate(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
