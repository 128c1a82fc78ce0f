/*
 * Implements an RC4-style stream cipher over the characters of a string, keyed by the static
 * cipherKey, plus hex wrappers so the result can be carried as text. rc4Crypt builds a 256-entry
 * permutation from the key, then XORs each input char with a keystream value; each call rebuilds
 * that state from the key, so the same call both encrypts and decrypts. encryptToHex applies the
 * cipher and then hex-encodes the bytes of the result, and decryptFromHex performs the same two
 * steps in the opposite order.
 */
package app.agent;

public class CryptoUtil {

    /**
     * Read fresh on every rc4Crypt call, so a change affects all later calls; each key char is cut
     * to its low byte when the key table is filled.
     */
    public static String cipherKey = "RC4_KEY_PLACEHOLDER";

    /**
     *  rc4 加密/解密（对称）
     *
     * @param plaintext 原文
     * @return 密文
     */
    public static String rc4Crypt(String plaintext) {

        String key = cipherKey;

        final int KEY_LENGTH = 256; // 密钥默认长度
        int[] sBlock = new int[KEY_LENGTH]; // 密钥缓冲区
        byte[] keys  = new byte[KEY_LENGTH]; // 密钥缓冲区

        int i=0, j=0, t=0; // 循环控制，临时变量


        // 初始化密钥
        for(i=0; i<KEY_LENGTH; i++) {
            sBlock[i] = i;
        }
        // The key repeats cyclically, so a 3-char key "abc" fills positions 0,1,2,3,4 with
        // a,b,c,a,b and so on up to 255.
        for(i=0; i<KEY_LENGTH; i++) {
            keys[i] = (byte)(key.charAt(i % key.length()));
        }

        // 打乱
        for(i=0; i<KEY_LENGTH-1; i++) {
            j = (j + sBlock[i] + keys[i]) % KEY_LENGTH;
            t = sBlock[i];
            sBlock[i] = sBlock[j];
            sBlock[j] = t;
        }


        // 循环对比计算
        i = 0;
        j = 0;
        t = 0;

        char[] chars = plaintext.toCharArray();
        char[] codeStringBuffer = new char[chars.length];

        // For each char, i steps by one, j adds S[i], the two entries swap, and S[(S[i]+S[j]) mod
        // 256] is XORed in; that value is 0..255, so only the low 8 bits of each char change.
        for(short pin=0; pin < chars.length; pin++) {
            i = (i + 1) % KEY_LENGTH;
            j = (j + sBlock[i]) % KEY_LENGTH;
            t = sBlock[i];
            sBlock[i] = sBlock[j];
            sBlock[j] = t;

            codeStringBuffer[pin] = (char)(sBlock[((sBlock[i] + sBlock[j]) % KEY_LENGTH)] ^
                    chars[pin]);
        }

        // 返回密文
        return new String(codeStringBuffer);
    }


    /**
     * 加密并转为HEX
     *
     * @param plaintext 原文
     * @return 密文
     */
    public static String encryptToHex(String plaintext) {
        return toHex(rc4Crypt(plaintext));
    }

    /**
     * HEX解密
     *
     * @param ciphertext 密文
     * @return 原文
     */
    public static String decryptFromHex(String ciphertext) {
        return rc4Crypt(fromHex(ciphertext));
    }

    /**
     * 转为HEX
     *
     * @param s 原文
     * @return HEX字符串
     */
    public static String toHex(String s) {
        final char[] CHAR_MAP = "0123456789ABCDEF".toCharArray();

        StringBuffer sb = new StringBuffer("");
        // getBytes uses the platform default charset, so the output length is two digits per
        // encoded byte, not per char.
        byte[] bs = s.getBytes();

        int tempInt;
        for (int i = 0; i < bs.length; i++) {
            tempInt = bs[i];
            // Clears the sign extension from the byte, so byte -1 becomes 255 and is written as
            // "FF".
            tempInt &= 0x000000FF;
            sb.append(CHAR_MAP[(tempInt & 0xF0) >> 4]);
            sb.append(CHAR_MAP[tempInt & 0x0F]);
        }
        return sb.toString();
    }


    /**
     * HEX解密
     *
     * @param s HEX字符串
     * @return 原文
     */
    public static String fromHex(String s) {
        final char[] CHAR_MAP = "0123456789ABCDEF".toCharArray();
        char[] source = s.toCharArray();
        // Each pair of digits makes one byte, for example "4A" gives 4*16+10 = 74; with an odd
        // length the last digit is ignored.
        byte[] result = new byte[s.length() / 2];

        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (
                    String.valueOf(CHAR_MAP).indexOf(source[i * 2]) * 0x10 +
                            String.valueOf(CHAR_MAP).indexOf(source[i * 2 + 1]) & 0xFF
            );
        }
        // The bytes are decoded with the platform default charset, mirroring getBytes in toHex.
        return new String(result);
    }


}
