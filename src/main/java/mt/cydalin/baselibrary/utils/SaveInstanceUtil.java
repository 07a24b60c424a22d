/*
 * Stores and reads the selected phone country and phone code in SaveUtils, keeping two key sets
 * chosen at each call by SaveUtils.isTransBusiness: keys ending in "_wb" when it is true, the
 * plain keys otherwise. Values default to an empty string, and the save methods return the
 * singleton so calls chain, e.g. saveCountry(c).savePhoneCode(p).
 */
package mt.cydalin.baselibrary.utils;

import mt.cydalin.baselibrary.utils.klog.KLog;

public class SaveInstanceUtil {
    private static SaveInstanceUtil instance;

    /**
     * Created lazily with double-checked locking on the class, so callers share one object.
     */
    public static SaveInstanceUtil getInstance() {
        if (instance == null) {
            synchronized (SaveInstanceUtil.class) {
                if (instance == null) {
                    instance = new SaveInstanceUtil();
                    return instance;
                }
            }
        }
        return instance;
    }


    public String getCountry() {
        // The mode is read on each call, so switching it between a save and a read returns the
        // other key set's value, or "" if that was never saved.
        if (SaveUtils.isTransBusiness()) {
            return SaveUtils.getInstance(UIUtils.getContext()).
                    getString("phone_country_wb", "");
        } else {
            return SaveUtils.getInstance(UIUtils.getContext()).
                    getString("phone_country", "");
        }
    }

    public String getPhoneCode() {
        if (SaveUtils.isTransBusiness()) {
            return SaveUtils.getInstance(UIUtils.getContext()).
                    getString("phone_code_wb", "");
        }else{
            return SaveUtils.getInstance(UIUtils.getContext()).
                    getString("phone_code", "");
        }
    }

    public SaveInstanceUtil saveCountry(String country) {
        KLog.e("SaveInstanceUtil","saveCountry: " + country);
        if (SaveUtils.isTransBusiness()) {
            SaveUtils.getInstance(UIUtils.getContext()).putString("phone_country_wb", country);
        } else {
            SaveUtils.getInstance(UIUtils.getContext()).putString("phone_country", country);
        }
        return getInstance();
    }

    public SaveInstanceUtil savePhoneCode(String code) {
        KLog.e("SaveInstanceUtil","savePhoneCode: " + code);

        if (SaveUtils.isTransBusiness()) {
            SaveUtils.getInstance(UIUtils.getContext()).putString("phone_code_wb", code);
        } else {
            SaveUtils.getInstance(UIUtils.getContext()).putString("phone_code", code);
        }
        return getInstance();
    }
}
