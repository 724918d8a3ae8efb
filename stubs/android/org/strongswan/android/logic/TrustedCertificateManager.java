// Stand-in for strongSwan's TrustedCertificateManager (a device: the CA certificates the tunnel
// trusts). load() reads the aliases of the platform's CA store once; where there is no such store
// (on the JVM host) the set stays empty.
package org.strongswan.android.logic;

import java.security.KeyStore;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class TrustedCertificateManager {
    private static final TrustedCertificateManager instance = new TrustedCertificateManager();

    /**
     * strongSwan's manager keeps the certificates and serves them to callers; this one keeps only
     * aliases, with no getter.
     */
    private Set<String> aliases;

    private TrustedCertificateManager() {
    }

    public static TrustedCertificateManager getInstance() {
        return instance;
    }

    public synchronized TrustedCertificateManager load() {
        if (aliases == null) {
            Set<String> loaded = new HashSet<>();
            try {
                KeyStore store = KeyStore.getInstance("AndroidCAStore");
                store.load(null, null);
                loaded.addAll(Collections.list(store.aliases()));
            } catch (Exception e) {
                // No platform CA store here: nothing to trust.
            }
            aliases = loaded;
        }
        return this;
    }
}
