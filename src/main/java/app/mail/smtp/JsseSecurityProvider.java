/*
 * Defines a security Provider that maps the TLS SSLContext and the X509 key and trust manager
 * factories to implementation class names; SmtpSender installs it when that class loads. The
 * entries are added inside a privileged action. The map views entrySet, keySet, size and values
 * are final overrides that pass through Internal helper methods to the superclass versions.
 */
package app.mail.smtp;

import org.jetbrains.annotations.NotNull;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Provider;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class JsseSecurityProvider extends Provider {

    public JsseSecurityProvider() {
        // The name, version 1.0 and description identify this provider in the JVM's provider list.
        super("GepardJSSE", 1.0, "Field Service app JSSE provider");
        final Void unused = AccessController.doPrivileged(
                (PrivilegedAction<Void>) () -> {
                    JsseSecurityProvider.this.put("SSLContext.TLS", "org.apache.harmony.xnet.provider.jsse.SSLContextImpl");
                    // An alias entry, so that a request for TLSv1 resolves to the TLS entry above.
                    JsseSecurityProvider.this.put("Alg.Alias.SSLContext.TLSv1", "TLS");
                    JsseSecurityProvider.this.put("KeyManagerFactory.X509", "org.apache.harmony.xnet.provider.jsse.KeyManagerFactoryImpl");
                    JsseSecurityProvider.this.put("TrustManagerFactory.X509", "org.apache.harmony.xnet.provider.jsse.TrustManagerFactoryImpl");
                    return null;
                }
        );
    }

    /*  map of services */
    @NotNull
    public Set<Map.Entry<Object, Object>> getEntriesInternal() {
        // Reads the Provider's own map. The final entrySet override below routes here, as keySet,
        // size and values route to their Internal counterparts.
        return super.entrySet();
    }

    @NotNull
    @Override
    public final Set<Map.Entry<Object, Object>> entrySet() {
        return getEntriesInternal();
    }

    /**
     *
     * @return ids of supported services.
     */
    @NotNull
    public Set<Object> getKeysInternal() {
        return super.keySet();
    }

    public int sizeInternal() {
        return super.size();
    }

    @NotNull
    public Collection<Object> getValuesInternal() {
        return super.values();
    }

    @NotNull
    @Override
    public final Set<Object> keySet() {
        return getKeysInternal();
    }

    @Override
    public final int size() {
        return sizeInternal();
    }

    @NotNull
    @Override
    public final Collection<Object> values() {
        return getValuesInternal();
    }
}
