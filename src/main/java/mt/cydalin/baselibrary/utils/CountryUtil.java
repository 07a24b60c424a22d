/*
 * Loads the country list from the bundled asset country_info.json with Gson, then serves the same
 * cached static list on later calls.
 */
package mt.cydalin.baselibrary.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mt.cydalin.baselibrary.bean.CountryInfo;

public class CountryUtil {
    private static final List<CountryInfo> CountryList = new ArrayList<>();

    public static List<CountryInfo> getCountryList(Context context) {
        // Loading runs only while the list is empty, so a failed read is tried again on the next
        // call; the check is not synchronized.
        if (CountryList.size() == 0) {
            initFromAssets(context);
        }
        // The shared list itself is returned, so any change a caller makes is seen by every other
        // caller.
        return CountryList;
    }

    private static void initFromAssets(Context context) {
        InputStreamReader inputStreamReader = null;
        try {
            Type type = new TypeToken<List<CountryInfo>>() {
            }.getType();
            inputStreamReader = new InputStreamReader(context.getAssets().open("country_info.json"));
            // Gson maps the JSON array to CountryInfo objects. An IOException is printed and
            // leaves the list as it was.
            List<CountryInfo> countryInfos = new Gson().fromJson(inputStreamReader, type);
            CountryList.addAll(countryInfos);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
