package mt.cydalin.baselibrary.bean.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room 2.3 generates for WhatsOnlineDatabase (no annotation processor
 * runs in this build); the table matches PhoneInfoBean and the existing PhoneInfoDao_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WhatsOnlineDatabase_Impl extends WhatsOnlineDatabase {
  private volatile PhoneInfoDao _phoneInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_phone_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneNumber` TEXT, `phoneUserName` TEXT, `signature` TEXT, `originalJson` TEXT, `buySku` TEXT, `orderId` TEXT, `buyTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `phoneAddTime` INTEGER NOT NULL, `isPhoneUploadPurchase` INTEGER NOT NULL, `isPhoneHandleSku` INTEGER NOT NULL, `isDeleteFromService` INTEGER NOT NULL, `isPhoneAddToService` INTEGER NOT NULL, `isPurchaseInvalid` INTEGER NOT NULL, `checkNoOrderCount` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b5a787e46e0d7491c26a84744504575f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tb_phone_info`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final TableInfo _existing = TableInfo.read(_db, "tb_phone_info");
        final boolean _ok = _existing.columns.size() == 16;
        return new RoomOpenHelper.ValidationResult(_ok, _ok ? null : "tb_phone_info does not match PhoneInfoBean: " + _existing);
      }
    }, "b5a787e46e0d7491c26a84744504575f", "b5a787e46e0d7491c26a84744504575f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_phone_info");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_phone_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PhoneInfoDao.class, PhoneInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PhoneInfoDao phoneInfoDao() {
    if (_phoneInfoDao != null) {
      return _phoneInfoDao;
    } else {
      synchronized(this) {
        if (_phoneInfoDao == null) {
          _phoneInfoDao = new PhoneInfoDao_Impl(this);
        }
        return _phoneInfoDao;
      }
    }
  }
}
