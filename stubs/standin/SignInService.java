// Stand-in for the messenger's sign-in (phone verification) service, which hands a signed-in
// number the key of its backups. The service is not rebuilt: a tester registers a number's key
// file with putKey; requestCode "sends" a 6-digit code (printed to the console, readable with
// lastCode); verify checks it; downloadKey then gives the key file of a verified number.
package standin;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SignInService {
    public static final String SMS = "sms";
    public static final String VOICE = "voice";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, byte[]> KEYS = new ConcurrentHashMap<>();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final Set<String> VERIFIED = ConcurrentHashMap.newKeySet();

    private SignInService() {
    }

    /** Tester: the number (digits with country code) has an account whose backup key file is keyFile. */
    public static void putKey(String number, byte[] keyFile) {
        KEYS.put(digits(number), keyFile.clone());
    }

    /** Tester: the last code sent to the number, or null. */
    public static String lastCode(String number) {
        return CODES.get(digits(number));
    }

    /** Tester: forget every account, code and sign-in. */
    public static void clear() {
        KEYS.clear();
        CODES.clear();
        VERIFIED.clear();
    }

    /** Sends a new code by SMS or VOICE; false when the number has no account. */
    public static boolean requestCode(String number, String method) {
        String n = digits(number);
        if (!KEYS.containsKey(n)) {
            return false;
        }
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        CODES.put(n, code);
        VERIFIED.remove(n);
        System.out.println("[sign-in stand-in] " + method + " code for +" + n + ": " + code);
        return true;
    }

    /** True when code is the last one sent to the number; the number is then signed in. */
    public static boolean verify(String number, String code) {
        String n = digits(number);
        boolean ok = code != null && code.equals(CODES.get(n));
        if (ok) {
            VERIFIED.add(n);
        }
        return ok;
    }

    /** The key file of a signed-in number, or null. */
    public static byte[] downloadKey(String number) {
        String n = digits(number);
        byte[] key = KEYS.get(n);
        return VERIFIED.contains(n) && key != null ? key.clone() : null;
    }

    private static String digits(String number) {
        return number == null ? "" : number.replaceAll("\\D", "");
    }
}
