/*
 * Contract for reversible string encryption that the encrypted preferences store relies on.
 */
package app.secure;

public interface CryptoService {
	String encrypt(String str);

	String decrypt(String str);
}
