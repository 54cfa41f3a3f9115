package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Payload cipher of the main API: AES/CBC/PKCS5Padding with a random IV put before the cipher
 * text, all as Base64 text. The key is the SHA-256 of the class's key phrase (the app and the
 * stand-in server both use this class).
 */
public class CryptoUtil {

    /** The key phrase. */
    private static final String KEY_PHRASE = "qcpdj-payload-key";

    private static final SecureRandom RANDOM = new SecureRandom();

    private static SecretKeySpec key() throws GeneralSecurityException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(KEY_PHRASE.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, 0, 16, "AES");
    }

    /** Encrypts plain text; null stays null. */
    public static String encrypt(String plain) {
        if (plain == null) return null;
        try {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, all, 0, iv.length);
            System.arraycopy(body, 0, all, iv.length, body.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    /** Decrypts what encrypt made; null stays null. Text that is not cipher text throws. */
    public static String decrypt(String cipherText) {
        if (cipherText == null) return null;
        try {
            byte[] all = Base64.getMimeDecoder().decode(cipherText.trim());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(all, 0, 16));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("decrypt failed", e);
        }
    }
}
