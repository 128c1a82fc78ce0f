/*
 * Static helpers that encode text through ByteCodec and pass strings to CryptoUtil for hex
 * encryption and decryption.
 */
package app.agent;

//用于处理编码的解码业务
public class Codec {

    public static String encodeText(String str) {
        // Null or empty input is returned unchanged instead of being encoded.
        return ObjectUtils.isNotEmpty(str) ? encode(str.getBytes()) : str;
    }

    public static String encode(byte[] data) {
        return ByteCodec.generate(data);
    }

    public static String hash(String str) {
        return CryptoUtil.encryptToHex(str);
    }

    public static String uncode(String str) {
        return CryptoUtil.decryptFromHex(str);
    }
}
