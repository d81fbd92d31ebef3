/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode, producing and accepting Base64 text.
 * The constructor derives a key from a password and salt with PBKDF2-HMAC-SHA1, builds the IV and
 * obtains one Cipher instance. Encrypt and decrypt reinitialize that shared cipher on every call,
 * and both are synchronized so concurrent calls cannot interleave.
 */
package app.secure;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;

public final class AesCipher implements CryptoService {
	public static final Companion Companion = new Companion(null);
	private static final String CIPHER_INSTANCE = "AES/CBC/PKCS7Padding";
	private static final String KEY_ALGORITHM = "PBKDF2WithHmacSHA1";
	/**
	 * Key size in bits passed to PBEKeySpec, so the derived AES key is 16 bytes.
	 */
	private static final int KEY_LENGTH = 128;
	private static final int KEY_ITERATION_COUNT = 10;
	
	private final Cipher cipher;
	private final SecretKeySpec keySpec;
	private final IvParameterSpec ivSpec; 

	private final byte[] deriveKey(String string, String string2) {
		try {
			SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(KEY_ALGORITHM);
			char[] strObj = string.toCharArray();
			byte[] bytes = string2.getBytes(Charsets.UTF_8);
			byte[] bArr = secretKeyFactory.generateSecret(new PBEKeySpec(strObj, bytes, KEY_ITERATION_COUNT, KEY_LENGTH)).getEncoded();
			return bArr;
		} catch (Throwable thrown) {
			// Checked exceptions such as NoSuchAlgorithmException pass through rethrow unchanged
			// and undeclared.
			throw rethrow(thrown);
		}
	}

	@Override
	public synchronized String encrypt(String text) {
		try {
			// Mode 1 is Cipher.ENCRYPT_MODE; reinitializing on each call resets any state left by
			// the previous operation.
			this.cipher.init(1, this.keySpec, this.ivSpec);
			Cipher cipher = this.cipher;
			byte[] bytes = text.getBytes(Charsets.UTF_8);
			// Flag 0 is Base64.DEFAULT, which may insert line breaks in long output; decrypt reads
			// it back with the same flag.
			return Base64.encodeToString(cipher.doFinal(bytes), 0);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public synchronized String decrypt(String text) {
		try {
			byte[] bArr = Base64.decode(text, 0);
			// Mode 2 is Cipher.DECRYPT_MODE with the same key and IV as encrypt, so only text made
			// with the same password and salt decrypts; a padding failure propagates through
			// rethrow.
			this.cipher.init(2, this.keySpec, this.ivSpec);
			byte[] bArrDoFinal = this.cipher.doFinal(bArr);
			Charset charset = StandardCharsets.UTF_8;
			return new String(bArrDoFinal, charset);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	public AesCipher(String password, String salt) {
		try {
			byte[] bArrDeriveKey = this.deriveKey(password, salt);
			this.keySpec = new SecretKeySpec(bArrDeriveKey, "AES");
			String strObj = "1654161654968463";
			byte[] bytes = strObj.getBytes(Charsets.UTF_8);
			this.ivSpec = new IvParameterSpec(bytes);
			Cipher cipher = Cipher.getInstance(CIPHER_INSTANCE);
			this.cipher = cipher;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Bit 1 or 2 of mask replaces the password or salt with its default
	public /* synthetic */ AesCipher(String password, String salt, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? "PASSWORD_PLACEHOLDER" : password, (mask & 2) != 0 ? "SALT_PLACEHOLDER" : salt);
	}

	public AesCipher() {
		// Mask 3 sets bits 1 and 2, so both the password and the salt take their defaults.
		this(null, null, 3, null);
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
