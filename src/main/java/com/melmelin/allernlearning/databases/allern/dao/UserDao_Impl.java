/*
 * Implements the current-user DAO on top of Room: a suspending insert-or-replace of a User row and
 * an observable read of current_user_table. The insert binds all eight columns in statement order
 * and stores the two booleans as 1 or 0. The read maps any non-zero value back to true and builds
 * the User from the first row only. The read's query object is acquired once per LiveData and held
 * until the Callable is finalized, so each re-run of that LiveData reuses the same statement.
 */
package com.melmelin.allernlearning.databases.allern.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.allernlearning.databases.allern.entity.User;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for current_user_table. The LiveData query re-runs whenever that table changes.
 */
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO. Bind positions 1 to 8 follow the column order written in createQuery.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `current_user_table` (`userId`,`buId`,`isActive`,`isDeleted`,`password`,`primaryPhoneNumber`,`statusCode`,`firstName`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // The nullable String columns are bound as SQL NULL when absent. buId and statusCode are
        // primitive ints and are bound directly with bindLong.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getBuId());
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 or 0. The read side turns them back
        // with a non-zero test.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        if (value.getPrimaryPhoneNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrimaryPhoneNumber());
        }
        stmt.bindLong(7, value.getStatusCode());
        if (value.getFirstName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirstName());
        }
      }
    };
  }

  @Override
  public Object insert(final User user, final Continuation<? super Long> p1) {
    // Runs inside a transaction. The continuation receives the row id of the inserted or replacing
    // row.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The commit happens only if insertAndReturnId returns normally. An exception leaves the
        // transaction unmarked, so endTransaction rolls it back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfUser.insertAndReturnId(user);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public LiveData<User> getCurrentUserInfo() {
    final String _sql = "SELECT `current_user_table`.`userId` AS `userId`, `current_user_table`.`buId` AS `buId`, `current_user_table`.`isActive` AS `isActive`, `current_user_table`.`isDeleted` AS `isDeleted`, `current_user_table`.`password` AS `password`, `current_user_table`.`primaryPhoneNumber` AS `primaryPhoneNumber`, `current_user_table`.`statusCode` AS `statusCode`, `current_user_table`.`firstName` AS `firstName` from current_user_table";
    // Zero bound arguments, since the query has no WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the tables whose writes make the LiveData run the Callable again. The false
    // argument means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"current_user_table"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by the column aliases in the SELECT. A missing alias throws
          // before any row is read.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfBuId = CursorUtil.getColumnIndexOrThrow(_cursor, "buId");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfPrimaryPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryPhoneNumber");
          final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final User _result;
          // When the table holds several rows, only the one the cursor returns first is used. An
          // empty table makes the LiveData emit null.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final int _tmpBuId;
            _tmpBuId = _cursor.getInt(_cursorIndexOfBuId);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            // Any non-zero stored value counts as true, so 2 becomes true just as 1 does.
            _tmpIsActive = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpPrimaryPhoneNumber;
            _tmpPrimaryPhoneNumber = _cursor.getString(_cursorIndexOfPrimaryPhoneNumber);
            final int _tmpStatusCode;
            _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            // The arguments must follow the order of User's constructor parameters, because the
            // constructor takes them by position.
            _result = new User(_tmpUserId,_tmpBuId,_tmpIsActive,_tmpIsDeleted,_tmpPassword,_tmpPrimaryPhoneNumber,_tmpStatusCode,_tmpFirstName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Each run closes its own cursor. The statement stays open because later runs need it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released here rather than after a run, because the Callable may run
        // many times. It is freed only when the Callable is garbage collected.
        _statement.release();
      }
    });
  }
}
