package unnamed;

/**
 * Masks personal numbers for display: the middle characters of a phone or ID number become '*'.
 */
public class MaskUtils {

    /** Keeps the first {@code head} and last {@code tail} characters; a text too short to mask is returned as is. */
    public static String mask(String text, int head, int tail) {
        if (text == null || text.length() <= head + tail) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, head));
        for (int i = head; i < text.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(text.substring(text.length() - tail)).toString();
    }

    /** An ID-card number with its birth date and sequence hidden: the first 6 and last 4 characters stay. */
    public static String maskId(String id) {
        return mask(id, 6, 4);
    }
}
