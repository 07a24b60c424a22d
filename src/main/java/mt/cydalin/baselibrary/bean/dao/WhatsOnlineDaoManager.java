package mt.cydalin.baselibrary.bean.dao;

import android.content.Context;

import androidx.room.Room;

/**
 * Entry point to the local ledger (tb_phone_info). Main-thread queries are allowed because the
 * billing dialogs and the add screen read it on the UI thread.
 */
public class WhatsOnlineDaoManager {
    private static final String DB_NAME = "whats_online.db";
    private static volatile WhatsOnlineDaoManager instance;

    private final WhatsOnlineDatabase database;
    private final PhoneInfoDao phoneInfoDao;

    private WhatsOnlineDaoManager(Context context) {
        database = Room.databaseBuilder(context.getApplicationContext(), WhatsOnlineDatabase.class, DB_NAME)
                .allowMainThreadQueries()
                .build();
        phoneInfoDao = database.phoneInfoDao();
    }

    public static WhatsOnlineDaoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WhatsOnlineDaoManager.class) {
                if (instance == null) {
                    instance = new WhatsOnlineDaoManager(context);
                }
            }
        }
        return instance;
    }

    public PhoneInfoBean findByPhoneNumber(String phoneNumber) {
        return phoneInfoDao.findByPhoneNumber(phoneNumber);
    }

    public PhoneInfoBean findByBuyOrderId(String orderId) {
        return phoneInfoDao.findByBuyOrderId(orderId);
    }

    public PhoneInfoBean findByBuySku(String buySku) {
        return phoneInfoDao.findByBuySku(buySku);
    }

    public PhoneInfoBean findUnuseSku() {
        return phoneInfoDao.findByUnuseSku();
    }

    public void addPhoneInfo(PhoneInfoBean bean) {
        phoneInfoDao.insertAll(bean);
    }

    public void updatePhoneInfo(PhoneInfoBean bean) {
        phoneInfoDao.update(bean);
    }

    public void deletePhoneInfo(PhoneInfoBean bean) {
        phoneInfoDao.delete(bean);
    }
}
