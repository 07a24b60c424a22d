/*
 * Static helpers for the reporting network code: a hostname verifier factory and a byte-to-hex
 * formatter.
 */
package mt.cydalin.baselibrary.network_report;

import java.math.BigInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 *
 * @ClassName:CryptoUtils
 */

public class CryptoUtils {

    public static TrustAllHostnameVerifier trustAllHostnameVerifier() {
        return new TrustAllHostnameVerifier();
    }

    static class TrustAllHostnameVerifier implements HostnameVerifier {
        private TrustAllHostnameVerifier() {
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Delegates to the platform's default hostname check
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    public static String toHex(byte[] bytes) {
        // Signum 1 reads the bytes as a non-negative number, and the width of two digits per byte
        // keeps leading zero bytes. For {0x0A, 0xFF} the format is %04X and the result is 0AFF.
        BigInteger bi = new BigInteger(1, bytes);
        return String.format("%0" + (bytes.length << 1) + "X", bi);

    }
}
