/*
 * Wraps an Android SharedPreferences file so that keys are stored as Base64 SHA-256 hashes and
 * values as strings encrypted by a supplied CryptoService. Every typed put in the inner
 * EncryptedEditor converts its value to a string and goes through putString. Every typed get reads
 * through getString and parses the result, so booleans, numbers and strings share one stored
 * format. String sets are encrypted element by element. Keys are hashed one-way, so each lookup
 * rehashes the caller's key to find its entry.
 */
package app.secure;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EncryptedPreferences implements SharedPreferences {

	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
	
    /**
     * Used by the readers here and, through getCryptoService, by EncryptedEditor.
     */
    private final CryptoService cryptoService;
    private final SharedPreferences prefs;

    public final class EncryptedEditor implements SharedPreferences.Editor {
    	/**
    	 * Editor of the underlying file; changes staged here persist only after commit or apply.
    	 */
    	private final SharedPreferences.Editor editor;

    	public EncryptedEditor() {
    		// Reads the outer instance's prefs through the static accessor, so each
    		// EncryptedEditor gets its own underlying editor.
    		this.editor = EncryptedPreferences.getPrefs(EncryptedPreferences.this).edit();
    	}

    	@Override
    	public SharedPreferences.Editor clear() {
    		this.editor.clear();
    		// Returns this wrapper rather than the inner editor, so chained puts keep hashing and
    		// encrypting.
    		return this;
    	}

    	@Override
    	public boolean commit() {
    		return this.editor.commit();
    	}

    	@Override
    	public void apply() {
    		this.editor.apply();
    	}

    	@Override
    	public SharedPreferences.Editor remove(String s) {
    		// The key is hashed exactly as in putString; otherwise the stored entry would not be
    		// found.
    		this.editor.remove(EncryptedPreferences.encryptKey(EncryptedPreferences.this, s));
    		return this;
    	}

    	@Override
    	public SharedPreferences.Editor putBoolean(String s, boolean z) {
    		// Stored as encrypted text, for example true becomes "true", which getBoolean parses
    		// back with Boolean.parseBoolean.
    		putString(s, String.valueOf(z));
    		return this;
    	}

    	@Override
    	public SharedPreferences.Editor putFloat(String s, float f) {
    		putString(s, String.valueOf(f));
    		return this;
    	}

    	@Override
    	public SharedPreferences.Editor putInt(String s, int i2) {
    		putString(s, String.valueOf(i2));
    		return this;
    	}

    	@Override
    	public SharedPreferences.Editor putLong(String s, long l) {
    		putString(s, String.valueOf(l));
    		return this;
    	}

    	@Override
    	public SharedPreferences.Editor putString(String s, String str) {
    		String strEncryptKey;
    		String strEncrypt;
    		// A null value removes the entry, so a later getString returns the caller's default.
    		if (str == null) {
    			this.editor.remove(EncryptedPreferences.encryptKey(EncryptedPreferences.this, s));
    		} else {
    			SharedPreferences.Editor editor = this.editor;
    			strEncryptKey = EncryptedPreferences.encryptKey(EncryptedPreferences.this, s);
    			strEncrypt = EncryptedPreferences.getCryptoService(EncryptedPreferences.this).encrypt(str);
    			editor.putString(strEncryptKey, strEncrypt);
    		}
    		return this;
    	}

    	@Override
    	public SharedPreferences.Editor putStringSet(String s, Set<String> set) {
    		if (set == null) {
    			this.editor.remove(EncryptedPreferences.encryptKey(EncryptedPreferences.this, s));
    		} else {
    			// Each element is encrypted on its own, and any null result from encrypt is left
    			// out of the stored set.
    			HashSet values = new HashSet(set.size());
    			Iterator iter = set.iterator();
    			while (((Iterator) iter).hasNext()) {
    				String strEncrypt = null;
    				String iter2 = (String) ((Iterator) iter).next();
    				strEncrypt = EncryptedPreferences.getCryptoService(EncryptedPreferences.this).encrypt(iter2);
    				if (strEncrypt != null) {
    					values.add(strEncrypt);
    				}
    			}
    			String str = EncryptedPreferences.encryptKey(EncryptedPreferences.this, s);
    			this.editor.putStringSet(str, values);
    		}
    		return this;
    	}
    }
    
    public EncryptedPreferences(Context appContext, String fileName, CryptoService cryptoService) {
        this.cryptoService = cryptoService;
        // A null or empty fileName selects the app's default preferences file.
        this.prefs = openPreferences(appContext, fileName);
    }

    /**
     * These static accessors let EncryptedEditor reach the outer instance's private fields.
     */
    public static final CryptoService getCryptoService(EncryptedPreferences preferences) {
        return preferences.cryptoService;
    }

    public static final SharedPreferences getPrefs(EncryptedPreferences preferences) {
        return preferences.prefs;
    }

    public static final String encryptKey(EncryptedPreferences preferences, String key) {
        return preferences.hashKey(key);
    }

    private final SharedPreferences openPreferences(Context context, String str) {
        SharedPreferences defaultSharedPreferences;
        if (str == null || str.length() == 0) {
            defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            // Mode 0 is Context.MODE_PRIVATE.
            defaultSharedPreferences = context.getSharedPreferences(str, 0);
        }
        return defaultSharedPreferences;
    }

    private final String hashKey(String str) {
        try {
            MessageDigest messageDigestDigest = MessageDigest.getInstance("SHA-256");
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = str.getBytes(charset);
            messageDigestDigest.update(bytes, 0, bytes.length);
            byte[] bArrDigest = messageDigestDigest.digest();
            // Flag 2 is Base64.NO_WRAP, so the 32-byte digest becomes one 44-character key with no
            // newline.
            String strEncodeToString = Base64.encodeToString(bArrDigest, 2);
            return strEncodeToString;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean contains(String str) {
        String strHashKey = hashKey(str);
        return this.prefs.contains(strHashKey);
    }

    @Override
    public SharedPreferences.Editor edit() {
        return new EncryptedEditor();
    }

    @Override
    public Map<String, ?> getAll() {
        return null;
    }

    @Override
    public boolean getBoolean(String str, boolean z) {
        // A missing entry yields null here, so the default is returned without any parsing.
        String string = getString(str, null);
        return string != null ? Boolean.parseBoolean(string) : z;
    }

    @Override
    public float getFloat(String str, float f) {
        String string = getString(str, null);
        return string != null ? Float.parseFloat(string) : f;
    }

    @Override
    public int getInt(String str, int i2) {
        String string = getString(str, null);
        // A stored value that is not an integer throws NumberFormatException; for example, "1.5"
        // written by putFloat under the same key fails here.
        return string != null ? Integer.parseInt(string) : i2;
    }

    @Override
    public long getLong(String str, long j) {
        String string = getString(str, null);
        return string != null ? Long.parseLong(string) : j;
    }

    @Override
    public String getString(String str, String str2) {
        String strDecrypt;
        // The key is rehashed so it matches the hash that EncryptedEditor wrote.
        String string = this.prefs.getString(hashKey(str), null);
        if (string == null) {
            return str2;
        }
        strDecrypt = this.cryptoService.decrypt(string);
        // A null decryption result falls back to the caller's default.
        return strDecrypt == null ? str2 : strDecrypt;
    }

    @Override
    public Set<String> getStringSet(String str, Set<String> set) {
        Set<String> stringSet = this.prefs.getStringSet(hashKey(str), null);
        if (stringSet == null) {
            return set;
        }
        // Decrypts into a new set, leaving the set returned by the underlying file untouched, and
        // drops elements that decrypt to null.
        HashSet values = new HashSet(stringSet.size());
        Iterator iter = stringSet.iterator();
        while (((Iterator) iter).hasNext()) {
            String strDecrypt = null;
            String iter2 = (String) ((Iterator) iter).next();
            strDecrypt = this.cryptoService.decrypt(iter2);
            if (strDecrypt != null) {
                values.add(strDecrypt);
            }
        }
        return values;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        // Listeners attach to the underlying file, so their callbacks receive hashed keys, not the
        // names callers used.
        this.prefs.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.prefs.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
