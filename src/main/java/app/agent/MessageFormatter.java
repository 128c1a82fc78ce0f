/*
 * formatMessage passes an empty template and no random part to formatTemplate, which builds a
 * String.format result from a template, optional random characters and the Codec-encoded text.
 */
package app.agent;

public class MessageFormatter {
    public static String formatMessage(String msg) {
        return formatTemplate("", 0, msg);
    }

    /**
     * Returns null for null or empty text; a positive seedSize adds that many random characters,
     * and zero or a negative size adds none.
     */
    public static String formatTemplate(String frmt, int seedSize, String text) {
        if (ObjectUtils.isNotEmpty(text))
            return String.format(
                    "",
                    frmt,
                    seedSize > 0 ? ObjectUtils.randomString(seedSize) : "",
                    Codec.encodeText(text)
            );
        return null;
    }
}
