/*
 * Maps PhoneInfoBean objects to and from rows of the SQLite table tb_phone_info through Room, and
 * every method shares one RoomDatabase handle. The constructor builds three statement adapters:
 * insert, delete by _id, and update by _id. Their bind methods copy bean fields into numbered
 * placeholders, and insertAll, delete and update each wrap one adapter call in a transaction. Each
 * query method takes a pooled RoomSQLiteQuery, binds at most one string argument, runs it, looks
 * up all sixteen column indices by name and copies rows back into new beans. The five boolean
 * flags are stored as 1 or 0 and read back as true for any non-zero value. List queries return an
 * empty list when nothing matches, single-row finders return null, and every query closes its
 * cursor and releases its statement in a finally block.
 */
package mt.cydalin.baselibrary.bean.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for PhoneInfoBean. Its only state is the database handle and the three
 * adapters, all assigned once in the constructor and never reassigned.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhoneInfoDao_Impl implements PhoneInfoDao {
  // Database that every method runs against. The adapters are built on this same handle, so their
  // statements take part in the transactions that insertAll, delete and update open on it.
  private final RoomDatabase __db;

  // Holder for the insert statement. It compiles the SQL from createQuery and calls bind once per
  // bean, so the placeholder numbers in bind must follow the column order written in that SQL.
  private final EntityInsertionAdapter<PhoneInfoBean> __insertionAdapterOfPhoneInfoBean;

  // Holder for the delete statement. Only _id is bound, so every other field of the bean passed to
  // delete is ignored.
  private final EntityDeletionOrUpdateAdapter<PhoneInfoBean> __deletionAdapterOfPhoneInfoBean;

  // Holder for the update statement, which rewrites all sixteen columns of the row whose _id
  // equals the bean's _id.
  private final EntityDeletionOrUpdateAdapter<PhoneInfoBean> __updateAdapterOfPhoneInfoBean;

  // Only builds the three adapters around the given database and keeps the handle. No query or
  // write is issued here.
  public PhoneInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoneInfoBean = new EntityInsertionAdapter<PhoneInfoBean>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR ABORT, a constraint failure such as a duplicate _id aborts the statement
        // with an exception instead of replacing or skipping the row. nullif(?, 0) turns an _id of
        // 0 into NULL; if _id is the table's integer primary key, SQLite then picks a new key. For
        // example, _id 7 is stored as 7, while _id 0 is stored under a key SQLite chooses.
        return "INSERT OR ABORT INTO `tb_phone_info` (`_id`,`phoneNumber`,`phoneUserName`,`signature`,`originalJson`,`buySku`,`orderId`,`buyTime`,`endTime`,`phoneAddTime`,`isPhoneUploadPurchase`,`isPhoneHandleSku`,`isDeleteFromService`,`isPhoneAddToService`,`isPurchaseInvalid`,`checkNoOrderCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneInfoBean value) {
        // This value passes through nullif in the SQL, so binding 0 here is what asks for a new
        // key rather than the key 0.
        stmt.bindLong(1, value._id);
        if (value.phoneNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.phoneNumber);
        }
        if (value.phoneUserName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.phoneUserName);
        }
        if (value.signature == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.signature);
        }
        if (value.originalJson == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.originalJson);
        }
        if (value.buySku == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.buySku);
        }
        if (value.orderId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.orderId);
        }
        // The three time values are bound as 64-bit integers with no conversion, so the table
        // holds them in whatever unit the bean uses.
        stmt.bindLong(8, value.buyTime);
        stmt.bindLong(9, value.endTime);
        stmt.bindLong(10, value.phoneAddTime);
        final int _tmp;
        // SQLite has no boolean type, so each flag is written as 1 or 0. The read code treats any
        // non-zero value as true, but the WHERE clauses in the queries compare against exactly 0
        // or 1, so they match only values written this way.
        _tmp = value.isPhoneUploadPurchase ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPhoneHandleSku ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDeleteFromService ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPhoneAddToService ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isPurchaseInvalid ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        // This is the last placeholder. Adding or removing a column means changing the SQL text
        // and this sequence of binds in step, or values land in the wrong columns.
        stmt.bindLong(16, value.checkNoOrderCount);
      }
    };
    this.__deletionAdapterOfPhoneInfoBean = new EntityDeletionOrUpdateAdapter<PhoneInfoBean>(__db) {
      @Override
      public String createQuery() {
        // Removes the row whose _id equals the bound value. If no row has that _id, nothing is
        // removed and no error is raised.
        return "DELETE FROM `tb_phone_info` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneInfoBean value) {
        // The only placeholder. insertAll does not write a newly chosen key back into the bean, so
        // a bean still holding _id 0 after insertion targets key 0 here, not the row that was
        // inserted.
        stmt.bindLong(1, value._id);
      }
    };
    this.__updateAdapterOfPhoneInfoBean = new EntityDeletionOrUpdateAdapter<PhoneInfoBean>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rewrites every column of the row whose current _id matches, including
        // _id itself. A constraint failure aborts with an exception, and a bean whose _id matches
        // no row changes nothing.
        return "UPDATE OR ABORT `tb_phone_info` SET `_id` = ?,`phoneNumber` = ?,`phoneUserName` = ?,`signature` = ?,`originalJson` = ?,`buySku` = ?,`orderId` = ?,`buyTime` = ?,`endTime` = ?,`phoneAddTime` = ?,`isPhoneUploadPurchase` = ?,`isPhoneHandleSku` = ?,`isDeleteFromService` = ?,`isPhoneAddToService` = ?,`isPurchaseInvalid` = ?,`checkNoOrderCount` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneInfoBean value) {
        // Placeholders 1 to 16 mirror the insert binding. Here _id is bound as it is, without
        // nullif, so a bean with _id 0 updates only a row whose key really is 0.
        stmt.bindLong(1, value._id);
        if (value.phoneNumber == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.phoneNumber);
        }
        if (value.phoneUserName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.phoneUserName);
        }
        if (value.signature == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.signature);
        }
        if (value.originalJson == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.originalJson);
        }
        if (value.buySku == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.buySku);
        }
        if (value.orderId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.orderId);
        }
        stmt.bindLong(8, value.buyTime);
        stmt.bindLong(9, value.endTime);
        stmt.bindLong(10, value.phoneAddTime);
        final int _tmp;
        _tmp = value.isPhoneUploadPurchase ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPhoneHandleSku ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isDeleteFromService ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isPhoneAddToService ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isPurchaseInvalid ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        stmt.bindLong(16, value.checkNoOrderCount);
        // Placeholder 17 is the WHERE key. Because it repeats the value bound at placeholder 1,
        // the key is written back unchanged and the update can modify only the row it selected.
        stmt.bindLong(17, value._id);
      }
    };
  }

  // Inserts all the given beans in one transaction. If any insert throws, for example on a
  // duplicate _id, setTransactionSuccessful is never reached and endTransaction rolls back the
  // beans already written in this call. Called with no arguments, the transaction commits without
  // writing anything.
  @Override
  public void insertAll(PhoneInfoBean... objs) {
    // This is Room's guard against running this blocking method inside a suspending (coroutine)
    // transaction. Every method in this class runs the same check before it touches the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhoneInfoBean.insert(objs);
      // Success is marked only after the adapter returns. An exception thrown while inserting
      // therefore skips this line and leaves the transaction to be rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, committing when the transaction was marked successful and rolling back
      // otherwise.
      __db.endTransaction();
    }
  }

  // Deletes the row matching the bean's _id inside its own transaction. The row count returned by
  // handle is discarded, so the caller is not told whether a row existed.
  @Override
  public void delete(PhoneInfoBean phoneInfoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean's _id and runs the DELETE once, inside the transaction opened just
      // above.
      __deletionAdapterOfPhoneInfoBean.handle(phoneInfoBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the same _id as the bean, inside its own transaction. As
  // with delete, the count from handle is not returned, so a missing row goes unreported.
  @Override
  public void update(PhoneInfoBean phoneInfoBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure from UPDATE OR ABORT throws here, before success is marked, so the
      // transaction rolls back and the row keeps its old values.
      __updateAdapterOfPhoneInfoBean.handle(phoneInfoBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row whose isDeleteFromService flag is 0. Rows with the flag set stay in the
  // table but are left out here. No ORDER BY is given, so the order of the list is whatever SQLite
  // produces, and an empty table gives an empty list, never null.
  @Override
  public List<PhoneInfoBean> getAll() {
    final String _sql = "SELECT * FROM tb_phone_info WHERE isDeleteFromService = 0";
    // Borrows a pooled query object with zero argument slots. It has to go back to the pool
    // through release once the cursor is no longer read, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query and returns a cursor, with no cancellation signal passed. All rows are copied
    // out before this method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read, so the mapping does
      // not depend on the order of the table's columns. If a named column is missing, an
      // IllegalArgumentException is thrown before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneUserName");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfBuySku = CursorUtil.getColumnIndexOrThrow(_cursor, "buySku");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfBuyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "buyTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPhoneAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAddTime");
      final int _cursorIndexOfIsPhoneUploadPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneUploadPurchase");
      final int _cursorIndexOfIsPhoneHandleSku = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneHandleSku");
      final int _cursorIndexOfIsDeleteFromService = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleteFromService");
      final int _cursorIndexOfIsPhoneAddToService = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneAddToService");
      final int _cursorIndexOfIsPurchaseInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchaseInvalid");
      final int _cursorIndexOfCheckNoOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNoOrderCount");
      // Sized up front to the cursor's row count, so adding the rows never has to grow the list.
      final List<PhoneInfoBean> _result = new ArrayList<PhoneInfoBean>(_cursor.getCount());
      // The cursor starts before the first row, so each pass reads exactly one row, and an empty
      // result skips the loop entirely.
      while(_cursor.moveToNext()) {
        final PhoneInfoBean _item;
        _item = new PhoneInfoBean();
        // _id is read with getInt, so the bean's key holds an int, even though the adapters bind
        // it with bindLong.
        _item._id = _cursor.getInt(_cursorIndexOfId);
        // Each string column is checked with isNull first, so SQL NULL is set explicitly as Java
        // null on the bean.
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _item.phoneNumber = null;
        } else {
          _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneUserName)) {
          _item.phoneUserName = null;
        } else {
          _item.phoneUserName = _cursor.getString(_cursorIndexOfPhoneUserName);
        }
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _item.signature = null;
        } else {
          _item.signature = _cursor.getString(_cursorIndexOfSignature);
        }
        if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
          _item.originalJson = null;
        } else {
          _item.originalJson = _cursor.getString(_cursorIndexOfOriginalJson);
        }
        if (_cursor.isNull(_cursorIndexOfBuySku)) {
          _item.buySku = null;
        } else {
          _item.buySku = _cursor.getString(_cursorIndexOfBuySku);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _item.orderId = null;
        } else {
          _item.orderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        // The time columns are read with getLong, matching the bindLong used when writing, so the
        // values round-trip without narrowing.
        _item.buyTime = _cursor.getLong(_cursorIndexOfBuyTime);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.phoneAddTime = _cursor.getLong(_cursorIndexOfPhoneAddTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPhoneUploadPurchase);
        // Any non-zero stored value reads as true. The 1 and 0 written by the adapters round-trip
        // as true and false.
        _item.isPhoneUploadPurchase = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneHandleSku);
        _item.isPhoneHandleSku = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleteFromService);
        _item.isDeleteFromService = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneAddToService);
        _item.isPhoneAddToService = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchaseInvalid);
        _item.isPurchaseInvalid = _tmp_4 != 0;
        // checkNoOrderCount is read with getInt, so the bean's field holds an int.
        _item.checkNoOrderCount = _cursor.getInt(_cursorIndexOfCheckNoOrderCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is returned to the pool. Both steps run even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose phoneNumber equals the argument exactly, or null when none does.
  // No flag column is tested, so a row with isDeleteFromService set is still found here, although
  // getAll hides it.
  @Override
  public PhoneInfoBean findByPhoneNumber(String phoneNumber) {
    final String _sql = "SELECT * FROM tb_phone_info WHERE phoneNumber =? LIMIT 1";
    // One argument slot, filled at position 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL. Because phoneNumber = NULL is never true in SQL, a null
    // phone number always returns null; it does not match rows that have no number stored.
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with the bound number; the mapping below follows the same column-by-column
    // rules as getAll.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneUserName");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfBuySku = CursorUtil.getColumnIndexOrThrow(_cursor, "buySku");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfBuyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "buyTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPhoneAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAddTime");
      final int _cursorIndexOfIsPhoneUploadPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneUploadPurchase");
      final int _cursorIndexOfIsPhoneHandleSku = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneHandleSku");
      final int _cursorIndexOfIsDeleteFromService = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleteFromService");
      final int _cursorIndexOfIsPhoneAddToService = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneAddToService");
      final int _cursorIndexOfIsPurchaseInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchaseInvalid");
      final int _cursorIndexOfCheckNoOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNoOrderCount");
      final PhoneInfoBean _result;
      // moveToFirst fails only on an empty cursor, which is the one path that gives null. LIMIT 1
      // means at most one row is read, and with no ORDER BY, SQLite decides which of several
      // duplicate numbers comes back.
      if(_cursor.moveToFirst()) {
        _result = new PhoneInfoBean();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _result.phoneNumber = null;
        } else {
          _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneUserName)) {
          _result.phoneUserName = null;
        } else {
          _result.phoneUserName = _cursor.getString(_cursorIndexOfPhoneUserName);
        }
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _result.signature = null;
        } else {
          _result.signature = _cursor.getString(_cursorIndexOfSignature);
        }
        if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
          _result.originalJson = null;
        } else {
          _result.originalJson = _cursor.getString(_cursorIndexOfOriginalJson);
        }
        if (_cursor.isNull(_cursorIndexOfBuySku)) {
          _result.buySku = null;
        } else {
          _result.buySku = _cursor.getString(_cursorIndexOfBuySku);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.orderId = null;
        } else {
          _result.orderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _result.buyTime = _cursor.getLong(_cursorIndexOfBuyTime);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.phoneAddTime = _cursor.getLong(_cursorIndexOfPhoneAddTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPhoneUploadPurchase);
        _result.isPhoneUploadPurchase = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneHandleSku);
        _result.isPhoneHandleSku = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleteFromService);
        _result.isDeleteFromService = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneAddToService);
        _result.isPhoneAddToService = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchaseInvalid);
        _result.isPurchaseInvalid = _tmp_4 != 0;
        _result.checkNoOrderCount = _cursor.getInt(_cursorIndexOfCheckNoOrderCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Same cleanup order as getAll: close the cursor, then return the query to the pool, even if
      // mapping threw.
      _statement.release();
    }
  }

  // Like findByPhoneNumber, but only rows whose isPhoneAddToService flag is 1 are considered. If
  // the number is stored only on a row whose flag is 0, this returns null while findByPhoneNumber
  // returns that row.
  @Override
  public PhoneInfoBean findByPhoneNumberHadAddService(String phoneNumber) {
    // Both conditions must hold. Flags are written as exactly 1 or 0, so = 1 picks the rows whose
    // flag was stored as true.
    final String _sql = "SELECT * FROM tb_phone_info WHERE isPhoneAddToService = 1 AND phoneNumber =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number binds NULL and matches nothing, so the result is null, as in
    // findByPhoneNumber.
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneUserName");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfBuySku = CursorUtil.getColumnIndexOrThrow(_cursor, "buySku");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfBuyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "buyTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPhoneAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAddTime");
      final int _cursorIndexOfIsPhoneUploadPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneUploadPurchase");
      final int _cursorIndexOfIsPhoneHandleSku = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneHandleSku");
      final int _cursorIndexOfIsDeleteFromService = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleteFromService");
      final int _cursorIndexOfIsPhoneAddToService = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneAddToService");
      final int _cursorIndexOfIsPurchaseInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchaseInvalid");
      final int _cursorIndexOfCheckNoOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNoOrderCount");
      final PhoneInfoBean _result;
      // Null when no row with the flag set to 1 carries this number. Otherwise one row is mapped
      // as in getAll.
      if(_cursor.moveToFirst()) {
        _result = new PhoneInfoBean();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _result.phoneNumber = null;
        } else {
          _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneUserName)) {
          _result.phoneUserName = null;
        } else {
          _result.phoneUserName = _cursor.getString(_cursorIndexOfPhoneUserName);
        }
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _result.signature = null;
        } else {
          _result.signature = _cursor.getString(_cursorIndexOfSignature);
        }
        if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
          _result.originalJson = null;
        } else {
          _result.originalJson = _cursor.getString(_cursorIndexOfOriginalJson);
        }
        if (_cursor.isNull(_cursorIndexOfBuySku)) {
          _result.buySku = null;
        } else {
          _result.buySku = _cursor.getString(_cursorIndexOfBuySku);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.orderId = null;
        } else {
          _result.orderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _result.buyTime = _cursor.getLong(_cursorIndexOfBuyTime);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.phoneAddTime = _cursor.getLong(_cursorIndexOfPhoneAddTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPhoneUploadPurchase);
        _result.isPhoneUploadPurchase = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneHandleSku);
        _result.isPhoneHandleSku = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleteFromService);
        _result.isDeleteFromService = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneAddToService);
        _result.isPhoneAddToService = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchaseInvalid);
        _result.isPurchaseInvalid = _tmp_4 != 0;
        _result.checkNoOrderCount = _cursor.getInt(_cursorIndexOfCheckNoOrderCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists rows where isPhoneUploadPurchase is 0, isPhoneAddToService is 1 and isPurchaseInvalid is
  // 0, and all three must hold. For example, a row with those flags at 0, 1 and 1 is left out
  // because of the last flag. isDeleteFromService is not tested, so a row with it set still
  // appears when the other three match.
  @Override
  public List<PhoneInfoBean> getAllNoUpload() {
    final String _sql = "SELECT * FROM tb_phone_info WHERE isPhoneUploadPurchase = 0 AND isPhoneAddToService = 1 AND isPurchaseInvalid = 0";
    // The filter values are written into the SQL, so there are zero argument slots to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneUserName");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfBuySku = CursorUtil.getColumnIndexOrThrow(_cursor, "buySku");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfBuyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "buyTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPhoneAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAddTime");
      final int _cursorIndexOfIsPhoneUploadPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneUploadPurchase");
      final int _cursorIndexOfIsPhoneHandleSku = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneHandleSku");
      final int _cursorIndexOfIsDeleteFromService = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleteFromService");
      final int _cursorIndexOfIsPhoneAddToService = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneAddToService");
      final int _cursorIndexOfIsPurchaseInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchaseInvalid");
      final int _cursorIndexOfCheckNoOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNoOrderCount");
      // An empty list, not null, when no row qualifies.
      final List<PhoneInfoBean> _result = new ArrayList<PhoneInfoBean>(_cursor.getCount());
      // The per-row mapping is identical to getAll's, so every column, including the flags used in
      // the filter, is copied back into the bean.
      while(_cursor.moveToNext()) {
        final PhoneInfoBean _item;
        _item = new PhoneInfoBean();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _item.phoneNumber = null;
        } else {
          _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneUserName)) {
          _item.phoneUserName = null;
        } else {
          _item.phoneUserName = _cursor.getString(_cursorIndexOfPhoneUserName);
        }
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _item.signature = null;
        } else {
          _item.signature = _cursor.getString(_cursorIndexOfSignature);
        }
        if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
          _item.originalJson = null;
        } else {
          _item.originalJson = _cursor.getString(_cursorIndexOfOriginalJson);
        }
        if (_cursor.isNull(_cursorIndexOfBuySku)) {
          _item.buySku = null;
        } else {
          _item.buySku = _cursor.getString(_cursorIndexOfBuySku);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _item.orderId = null;
        } else {
          _item.orderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.buyTime = _cursor.getLong(_cursorIndexOfBuyTime);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.phoneAddTime = _cursor.getLong(_cursorIndexOfPhoneAddTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPhoneUploadPurchase);
        _item.isPhoneUploadPurchase = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneHandleSku);
        _item.isPhoneHandleSku = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleteFromService);
        _item.isDeleteFromService = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneAddToService);
        _item.isPhoneAddToService = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchaseInvalid);
        _item.isPurchaseInvalid = _tmp_4 != 0;
        _item.checkNoOrderCount = _cursor.getInt(_cursorIndexOfCheckNoOrderCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to the pool after the cursor closes, on both normal and failing
      // paths.
      _statement.release();
    }
  }

  // Lists rows where isPhoneHandleSku is 0, isPhoneAddToService is 1 and isPurchaseInvalid is 0.
  // This list and getAllNoUpload's are independent. A row with both isPhoneUploadPurchase and
  // isPhoneHandleSku at 0 appears in both, and updating one of those flags to true removes it only
  // from the matching list.
  @Override
  public List<PhoneInfoBean> getAllNoHandle() {
    // Setting isPurchaseInvalid to true through update takes a row out of this list and out of
    // getAllNoUpload's in one step.
    final String _sql = "SELECT * FROM tb_phone_info WHERE isPhoneHandleSku = 0 AND isPhoneAddToService = 1 AND isPurchaseInvalid = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneUserName");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfBuySku = CursorUtil.getColumnIndexOrThrow(_cursor, "buySku");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfBuyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "buyTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPhoneAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAddTime");
      final int _cursorIndexOfIsPhoneUploadPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneUploadPurchase");
      final int _cursorIndexOfIsPhoneHandleSku = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneHandleSku");
      final int _cursorIndexOfIsDeleteFromService = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleteFromService");
      final int _cursorIndexOfIsPhoneAddToService = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneAddToService");
      final int _cursorIndexOfIsPurchaseInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchaseInvalid");
      final int _cursorIndexOfCheckNoOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNoOrderCount");
      // Empty list, not null, when nothing matches. The size is taken from the cursor so the list
      // is allocated once.
      final List<PhoneInfoBean> _result = new ArrayList<PhoneInfoBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhoneInfoBean _item;
        _item = new PhoneInfoBean();
        _item._id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _item.phoneNumber = null;
        } else {
          _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneUserName)) {
          _item.phoneUserName = null;
        } else {
          _item.phoneUserName = _cursor.getString(_cursorIndexOfPhoneUserName);
        }
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _item.signature = null;
        } else {
          _item.signature = _cursor.getString(_cursorIndexOfSignature);
        }
        if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
          _item.originalJson = null;
        } else {
          _item.originalJson = _cursor.getString(_cursorIndexOfOriginalJson);
        }
        if (_cursor.isNull(_cursorIndexOfBuySku)) {
          _item.buySku = null;
        } else {
          _item.buySku = _cursor.getString(_cursorIndexOfBuySku);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _item.orderId = null;
        } else {
          _item.orderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.buyTime = _cursor.getLong(_cursorIndexOfBuyTime);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.phoneAddTime = _cursor.getLong(_cursorIndexOfPhoneAddTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPhoneUploadPurchase);
        _item.isPhoneUploadPurchase = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneHandleSku);
        _item.isPhoneHandleSku = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleteFromService);
        _item.isDeleteFromService = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneAddToService);
        _item.isPhoneAddToService = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchaseInvalid);
        _item.isPurchaseInvalid = _tmp_4 != 0;
        _item.checkNoOrderCount = _cursor.getInt(_cursorIndexOfCheckNoOrderCount);
        _result.add(_item);
      }
      // Rows come back in SQLite's order, since the SQL has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Takes no argument and returns the first row with isPhoneAddToService 0 and isPurchaseInvalid
  // 0. It returns null when every row has one of those flags set, or when the table is empty.
  @Override
  public PhoneInfoBean findByUnuseSku() {
    // LIMIT 1 with no ORDER BY: when several rows qualify, which one is returned is not fixed by
    // this SQL.
    final String _sql = "SELECT * FROM tb_phone_info WHERE isPhoneAddToService = 0 AND isPurchaseInvalid = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneUserName");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfBuySku = CursorUtil.getColumnIndexOrThrow(_cursor, "buySku");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfBuyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "buyTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPhoneAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAddTime");
      final int _cursorIndexOfIsPhoneUploadPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneUploadPurchase");
      final int _cursorIndexOfIsPhoneHandleSku = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneHandleSku");
      final int _cursorIndexOfIsDeleteFromService = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleteFromService");
      final int _cursorIndexOfIsPhoneAddToService = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneAddToService");
      final int _cursorIndexOfIsPurchaseInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchaseInvalid");
      final int _cursorIndexOfCheckNoOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNoOrderCount");
      final PhoneInfoBean _result;
      // Reached only when at least one qualifying row exists, and only that single row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new PhoneInfoBean();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _result.phoneNumber = null;
        } else {
          _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneUserName)) {
          _result.phoneUserName = null;
        } else {
          _result.phoneUserName = _cursor.getString(_cursorIndexOfPhoneUserName);
        }
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _result.signature = null;
        } else {
          _result.signature = _cursor.getString(_cursorIndexOfSignature);
        }
        if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
          _result.originalJson = null;
        } else {
          _result.originalJson = _cursor.getString(_cursorIndexOfOriginalJson);
        }
        if (_cursor.isNull(_cursorIndexOfBuySku)) {
          _result.buySku = null;
        } else {
          _result.buySku = _cursor.getString(_cursorIndexOfBuySku);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.orderId = null;
        } else {
          _result.orderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _result.buyTime = _cursor.getLong(_cursorIndexOfBuyTime);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.phoneAddTime = _cursor.getLong(_cursorIndexOfPhoneAddTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPhoneUploadPurchase);
        _result.isPhoneUploadPurchase = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneHandleSku);
        _result.isPhoneHandleSku = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleteFromService);
        _result.isDeleteFromService = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneAddToService);
        _result.isPhoneAddToService = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchaseInvalid);
        _result.isPurchaseInvalid = _tmp_4 != 0;
        _result.checkNoOrderCount = _cursor.getInt(_cursorIndexOfCheckNoOrderCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose orderId contains the argument, or null when none does. No flag
  // column is tested.
  @Override
  public PhoneInfoBean findByBuyOrderId(String orderId) {
    // The argument is wrapped in % wildcards, so '123' finds a stored orderId of 'A-1234-B'. Any %
    // or _ inside the argument also acts as a wildcard, and SQLite's LIKE ignores ASCII case by
    // default. An empty string gives the pattern '%%', which matches the first row with any
    // non-null orderId. A null argument makes the concatenation NULL, so nothing matches and null
    // is returned.
    final String _sql = "SELECT * FROM tb_phone_info WHERE orderId like '%' ||? ||'%'   LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound as a value, not spliced into the SQL text, so quote characters in it
    // cannot alter the statement.
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneUserName");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfBuySku = CursorUtil.getColumnIndexOrThrow(_cursor, "buySku");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfBuyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "buyTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPhoneAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAddTime");
      final int _cursorIndexOfIsPhoneUploadPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneUploadPurchase");
      final int _cursorIndexOfIsPhoneHandleSku = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneHandleSku");
      final int _cursorIndexOfIsDeleteFromService = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleteFromService");
      final int _cursorIndexOfIsPhoneAddToService = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneAddToService");
      final int _cursorIndexOfIsPurchaseInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchaseInvalid");
      final int _cursorIndexOfCheckNoOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNoOrderCount");
      final PhoneInfoBean _result;
      // If several orderIds contain the argument, one is chosen by SQLite, since there is no ORDER
      // BY.
      if(_cursor.moveToFirst()) {
        _result = new PhoneInfoBean();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _result.phoneNumber = null;
        } else {
          _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneUserName)) {
          _result.phoneUserName = null;
        } else {
          _result.phoneUserName = _cursor.getString(_cursorIndexOfPhoneUserName);
        }
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _result.signature = null;
        } else {
          _result.signature = _cursor.getString(_cursorIndexOfSignature);
        }
        if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
          _result.originalJson = null;
        } else {
          _result.originalJson = _cursor.getString(_cursorIndexOfOriginalJson);
        }
        if (_cursor.isNull(_cursorIndexOfBuySku)) {
          _result.buySku = null;
        } else {
          _result.buySku = _cursor.getString(_cursorIndexOfBuySku);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.orderId = null;
        } else {
          _result.orderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _result.buyTime = _cursor.getLong(_cursorIndexOfBuyTime);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.phoneAddTime = _cursor.getLong(_cursorIndexOfPhoneAddTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPhoneUploadPurchase);
        _result.isPhoneUploadPurchase = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneHandleSku);
        _result.isPhoneHandleSku = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleteFromService);
        _result.isDeleteFromService = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneAddToService);
        _result.isPhoneAddToService = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchaseInvalid);
        _result.isPurchaseInvalid = _tmp_4 != 0;
        _result.checkNoOrderCount = _cursor.getInt(_cursorIndexOfCheckNoOrderCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Exact match on buySku that skips rows with isPurchaseInvalid set. Unlike the orderId search,
  // 'abc' does not match 'abc_1'. A null argument binds NULL and never matches, so the result is
  // null.
  @Override
  public PhoneInfoBean findByBuySku(String buySku) {
    // A row whose buySku matches but whose isPurchaseInvalid is 1 is passed over, and the next
    // matching valid row, if any, is returned.
    final String _sql = "SELECT * FROM tb_phone_info WHERE buySku =? AND isPurchaseInvalid = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (buySku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buySku);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneUserName");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfBuySku = CursorUtil.getColumnIndexOrThrow(_cursor, "buySku");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfBuyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "buyTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPhoneAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAddTime");
      final int _cursorIndexOfIsPhoneUploadPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneUploadPurchase");
      final int _cursorIndexOfIsPhoneHandleSku = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneHandleSku");
      final int _cursorIndexOfIsDeleteFromService = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleteFromService");
      final int _cursorIndexOfIsPhoneAddToService = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneAddToService");
      final int _cursorIndexOfIsPurchaseInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchaseInvalid");
      final int _cursorIndexOfCheckNoOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNoOrderCount");
      final PhoneInfoBean _result;
      // At most one row is mapped. It is the first valid row carrying this buySku, as SQLite
      // orders them.
      if(_cursor.moveToFirst()) {
        _result = new PhoneInfoBean();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _result.phoneNumber = null;
        } else {
          _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneUserName)) {
          _result.phoneUserName = null;
        } else {
          _result.phoneUserName = _cursor.getString(_cursorIndexOfPhoneUserName);
        }
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _result.signature = null;
        } else {
          _result.signature = _cursor.getString(_cursorIndexOfSignature);
        }
        if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
          _result.originalJson = null;
        } else {
          _result.originalJson = _cursor.getString(_cursorIndexOfOriginalJson);
        }
        if (_cursor.isNull(_cursorIndexOfBuySku)) {
          _result.buySku = null;
        } else {
          _result.buySku = _cursor.getString(_cursorIndexOfBuySku);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.orderId = null;
        } else {
          _result.orderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _result.buyTime = _cursor.getLong(_cursorIndexOfBuyTime);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.phoneAddTime = _cursor.getLong(_cursorIndexOfPhoneAddTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPhoneUploadPurchase);
        _result.isPhoneUploadPurchase = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneHandleSku);
        _result.isPhoneHandleSku = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleteFromService);
        _result.isDeleteFromService = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneAddToService);
        _result.isPhoneAddToService = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchaseInvalid);
        _result.isPurchaseInvalid = _tmp_4 != 0;
        _result.checkNoOrderCount = _cursor.getInt(_cursorIndexOfCheckNoOrderCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose buySku fits a fixed LIKE pattern, or null. No flag column is
  // tested, so rows marked invalid or deleted can be returned.
  @Override
  public PhoneInfoBean findMorePersonSkuOrderInfo() {
    // In LIKE an underscore matches any single character, so '%_person_%' needs 'person' with at
    // least one character before it and one after. 'x_person_y' and 'xpersonY' both match, while
    // 'person_y' (nothing before) and 'x_person' (nothing after) do not. Case is ignored for
    // ASCII, so 'X_PERSON_Y' matches, and a NULL buySku never does.
    final String _sql = "SELECT * FROM tb_phone_info WHERE buySku like '%_person_%'   LIMIT 1";
    // Zero argument slots, because the pattern is part of the SQL text itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPhoneUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneUserName");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfOriginalJson = CursorUtil.getColumnIndexOrThrow(_cursor, "originalJson");
      final int _cursorIndexOfBuySku = CursorUtil.getColumnIndexOrThrow(_cursor, "buySku");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfBuyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "buyTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPhoneAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneAddTime");
      final int _cursorIndexOfIsPhoneUploadPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneUploadPurchase");
      final int _cursorIndexOfIsPhoneHandleSku = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneHandleSku");
      final int _cursorIndexOfIsDeleteFromService = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleteFromService");
      final int _cursorIndexOfIsPhoneAddToService = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneAddToService");
      final int _cursorIndexOfIsPurchaseInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPurchaseInvalid");
      final int _cursorIndexOfCheckNoOrderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNoOrderCount");
      final PhoneInfoBean _result;
      // An empty cursor gives null; otherwise the single row is mapped as in getAll.
      if(_cursor.moveToFirst()) {
        _result = new PhoneInfoBean();
        _result._id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _result.phoneNumber = null;
        } else {
          _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneUserName)) {
          _result.phoneUserName = null;
        } else {
          _result.phoneUserName = _cursor.getString(_cursorIndexOfPhoneUserName);
        }
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _result.signature = null;
        } else {
          _result.signature = _cursor.getString(_cursorIndexOfSignature);
        }
        if (_cursor.isNull(_cursorIndexOfOriginalJson)) {
          _result.originalJson = null;
        } else {
          _result.originalJson = _cursor.getString(_cursorIndexOfOriginalJson);
        }
        if (_cursor.isNull(_cursorIndexOfBuySku)) {
          _result.buySku = null;
        } else {
          _result.buySku = _cursor.getString(_cursorIndexOfBuySku);
        }
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _result.orderId = null;
        } else {
          _result.orderId = _cursor.getString(_cursorIndexOfOrderId);
        }
        _result.buyTime = _cursor.getLong(_cursorIndexOfBuyTime);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.phoneAddTime = _cursor.getLong(_cursorIndexOfPhoneAddTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPhoneUploadPurchase);
        _result.isPhoneUploadPurchase = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPhoneHandleSku);
        _result.isPhoneHandleSku = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleteFromService);
        _result.isDeleteFromService = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneAddToService);
        _result.isPhoneAddToService = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPurchaseInvalid);
        _result.isPurchaseInvalid = _tmp_4 != 0;
        _result.checkNoOrderCount = _cursor.getInt(_cursorIndexOfCheckNoOrderCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Tells Room that this DAO needs no type converters. Every column maps to a String, int, long or
  // boolean field, and the bind and read code converts each one directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
