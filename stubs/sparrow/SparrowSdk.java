// Stand-in for the maker's closed Sparrow analytics SDK (not in any reachable registry): it
// records base info, device properties and events as lines in <dir>/sparrow/<app>.log.
// Every call answers 0 on success; -1 before initSdk or after stopSdk, -2 when the file fails.
package sparrow;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class SparrowSdk {
    private static File log;
    private static final Map<String, String> deviceProperties = new HashMap<>();

    public static synchronized int initSdk(String dir, String app) {
        File folder = new File(dir, "sparrow");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return -2;
        }
        log = new File(folder, app + ".log");
        return 0;
    }

    public static int reportBaseInfo(String trackId, long pid, String pver, int tzone, String ip, String lang,
                                     String osName, String osVer, int osBit, String osLang, long installTime,
                                     String channel, String extra) {
        return record("base_info", "track=" + trackId + " pid=" + pid + " pver=" + pver + " tzone=" + tzone
                + " ip=" + ip + " lang=" + lang + " os=" + osName + "/" + osVer + "/" + osBit + " os_lang=" + osLang
                + " install=" + installTime + " " + channel + " " + extra + " device=" + deviceProperties);
    }

    public static synchronized void setDeviceProperty(String key, String value) {
        deviceProperties.put(key, value);
    }

    public static int addEvent(String type, String action, String label, long value) {
        return record("event", type + " " + action + " " + label + " " + value);
    }

    public static int addExperience(String type, String action, String properties) {
        return record("experience", type + " " + action + " " + properties);
    }

    /** Stops recording; later calls answer -1 until initSdk runs again. */
    public static synchronized void stopSdk(int waitMs) {
        log = null;
    }

    private static synchronized int record(String kind, String text) {
        if (log == null) {
            return -1;
        }
        try (FileWriter out = new FileWriter(log, true)) {
            out.write(System.currentTimeMillis() + " " + kind + " " + text + "\n");
            return 0;
        } catch (IOException e) {
            return -2;
        }
    }
}
