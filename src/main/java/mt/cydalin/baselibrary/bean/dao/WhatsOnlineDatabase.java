package mt.cydalin.baselibrary.bean.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app's Room database. Its implementation (WhatsOnlineDatabase_Impl) is written by hand in the
 * form Room 2.3 generates, beside the existing PhoneInfoDao_Impl; no annotation processor runs.
 */
@Database(entities = {PhoneInfoBean.class}, version = 1, exportSchema = false)
public abstract class WhatsOnlineDatabase extends RoomDatabase {
    public abstract PhoneInfoDao phoneInfoDao();
}
