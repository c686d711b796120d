/*
 * Reads and writes the app_configs table through Room. insert is the suspending call: it runs
 * through CoroutinesRoom in a transaction, insert-or-replaces one Configs and returns its rowid.
 * delete blocks the calling thread and clears the table with one shared, reusable statement.
 * getAppConfigs returns LiveData, whose callable the invalidation tracker re-runs after each write
 * to app_configs; it maps the first row to a Configs, or to null when the table is empty.
 */
package com.melmelin.allernlearning.databases.allern.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.allernlearning.databases.allern.entity.Configs;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for app_configs. Only the plain fields of Configs are columns; labels and countryCode
 * are not stored and read back with their defaults.
 */
public final class AppConfigDao_Impl implements AppConfigDao {
  private final RoomDatabase __db;

  /**
   * Builds the INSERT OR REPLACE statement and binds a Configs to it. Because of REPLACE,
   * inserting a Configs whose appConfigId already exists overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<Configs> __insertionAdapterOfConfigs;

  /**
   * Shared compiled DELETE statement. acquire hands out the cached statement and release gives it
   * back, so every path must release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AppConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigs = new EntityInsertionAdapter<Configs>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `app_configs` (`appConfigId`,`apiUrl`,`currentTime`,`otpRequired`,`otpWaitingTime`,`tcUrl`,`helpUrl`,`helpType`,`LocationRequired`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Configs value) {
        // Placeholders 1 to 9 follow the column order in createQuery; changing one list without
        // the other would store values in the wrong columns.
        if (value.getAppConfigId() == null) {
          // A null id lets SQLite choose the next rowid for this INTEGER PRIMARY KEY.
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAppConfigId());
        }
        // A null apiUrl, currentTime, otpWaitingTime or tcUrl is bound as NULL. Those columns are
        // NOT NULL and have no default, so the insert then aborts with a constraint error.
        if (value.getApiUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApiUrl());
        }
        if (value.getCurrentTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrentTime());
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false.
        _tmp = value.getOtpRequired() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getOtpWaitingTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOtpWaitingTime());
        }
        if (value.getTcUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTcUrl());
        }
        if (value.getHelpUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHelpUrl());
        }
        if (value.getHelpType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHelpType());
        }
        if (value.getLocationRequired() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationRequired());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_configs";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Configs appConfig, final Continuation<? super Long> p1) {
    // The true flag runs the callable on Room's transaction executor rather than the caller's
    // thread. The Continuation makes this the suspending form, so the rowid reaches the caller
    // when the coroutine resumes.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the inserted or replacing row, for example 1 for the first
          // Configs stored with a null id in an empty table.
          long _result = __insertionAdapterOfConfigs.insertAndReturnId(appConfig);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public void delete() {
    // Fails fast when called from inside a suspending Room transaction, because this blocking
    // method starts its own transaction on the calling thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement to the shared slot even when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<Configs> getAppConfigs() {
    final String _sql = "SELECT `app_configs`.`appConfigId` AS `appConfigId`, `app_configs`.`apiUrl` AS `apiUrl`, `app_configs`.`currentTime` AS `currentTime`, `app_configs`.`otpRequired` AS `otpRequired`, `app_configs`.`otpWaitingTime` AS `otpWaitingTime`, `app_configs`.`tcUrl` AS `tcUrl`, `app_configs`.`helpUrl` AS `helpUrl`, `app_configs`.`helpType` AS `helpType`, `app_configs`.`LocationRequired` AS `LocationRequired` from app_configs";
    // The query has no arguments to bind. The pooled query object is kept for as long as the
    // LiveData lives and is released only in finalize, because the callable runs again after every
    // change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker re-runs the callable whenever app_configs is written and emits a fresh Configs;
    // false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_configs"}, false, new Callable<Configs>() {
      @Override
      public Configs call() throws Exception {
        // The cursor is closed in finally on every path, including when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name, so a column missing from the result throws
          // instead of reading the wrong field.
          final int _cursorIndexOfAppConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "appConfigId");
          final int _cursorIndexOfApiUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apiUrl");
          final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
          final int _cursorIndexOfOtpRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "otpRequired");
          final int _cursorIndexOfOtpWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "otpWaitingTime");
          final int _cursorIndexOfTcUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tcUrl");
          final int _cursorIndexOfHelpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "helpUrl");
          final int _cursorIndexOfHelpType = CursorUtil.getColumnIndexOrThrow(_cursor, "helpType");
          final int _cursorIndexOfLocationRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "LocationRequired");
          final Configs _result;
          // Only the first row is read; an empty table yields null, so observers must handle a
          // null value.
          if(_cursor.moveToFirst()) {
            _result = new Configs();
            final Integer _tmpAppConfigId;
            // appConfigId is nullable, so it is checked for NULL first and stays null rather than
            // becoming a number.
            if (_cursor.isNull(_cursorIndexOfAppConfigId)) {
              _tmpAppConfigId = null;
            } else {
              _tmpAppConfigId = _cursor.getInt(_cursorIndexOfAppConfigId);
            }
            _result.setAppConfigId(_tmpAppConfigId);
            final String _tmpApiUrl;
            _tmpApiUrl = _cursor.getString(_cursorIndexOfApiUrl);
            _result.setApiUrl(_tmpApiUrl);
            final String _tmpCurrentTime;
            _tmpCurrentTime = _cursor.getString(_cursorIndexOfCurrentTime);
            _result.setCurrentTime(_tmpCurrentTime);
            final boolean _tmpOtpRequired;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOtpRequired);
            // Any nonzero value reads as true: a stored 1 gives true and 0 gives false.
            _tmpOtpRequired = _tmp != 0;
            _result.setOtpRequired(_tmpOtpRequired);
            final String _tmpOtpWaitingTime;
            _tmpOtpWaitingTime = _cursor.getString(_cursorIndexOfOtpWaitingTime);
            _result.setOtpWaitingTime(_tmpOtpWaitingTime);
            final String _tmpTcUrl;
            _tmpTcUrl = _cursor.getString(_cursorIndexOfTcUrl);
            _result.setTcUrl(_tmpTcUrl);
            final String _tmpHelpUrl;
            _tmpHelpUrl = _cursor.getString(_cursorIndexOfHelpUrl);
            _result.setHelpUrl(_tmpHelpUrl);
            final String _tmpHelpType;
            _tmpHelpType = _cursor.getString(_cursorIndexOfHelpType);
            _result.setHelpType(_tmpHelpType);
            final String _tmpLocationRequired;
            _tmpLocationRequired = _cursor.getString(_cursorIndexOfLocationRequired);
            _result.setLocationRequired(_tmpLocationRequired);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is garbage-collected, which ties its lifetime
      // to the LiveData that holds the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
