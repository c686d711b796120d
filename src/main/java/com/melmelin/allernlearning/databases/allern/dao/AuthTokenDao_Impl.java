/*
 * Implements the auth token DAO on top of Room with three operations: an insert-or-replace of a
 * user id and token pair, a blocking update that clears device_id for one user id, and a
 * suspending lookup that turns the first matching row into an AuthToken or null. All three share
 * the one database handle. The insert adapter and the update statement are built once in the
 * constructor and reused on every call. The two suspending methods pass their work as a Callable
 * to CoroutinesRoom.execute, which runs it off the caller and resumes the continuation with its
 * result.
 */
package com.melmelin.allernlearning.databases.allern.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.allernlearning.databases.allern.entity.AuthToken;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the auth_token table.
 */
public final class AuthTokenDao_Impl implements AuthTokenDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO. Because the statement is INSERT OR REPLACE, a row that conflicts on a
   * unique key is replaced instead of making the insert fail.
   */
  private final EntityInsertionAdapter<AuthToken> __insertionAdapterOfAuthToken;

  /**
   * Reused across calls through acquire and release, so updateToken must release it on every path.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateToken;

  public AuthTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthToken = new EntityInsertionAdapter<AuthToken>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `auth_token` (`user_id`,`token`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthToken value) {
        // Position 1 is user_id in the column list above. A null account id goes in as SQL NULL;
        // otherwise the Integer is widened to long.
        if (value.getAccount_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAccount_id());
        }
        if (value.getToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getToken());
        }
      }
    };
    this.__preparedStmtOfUpdateToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE auth_token SET device_id = ''  WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AuthToken authToken, final Continuation<? super Long> p1) {
    // The true argument runs the Callable inside a transaction. The continuation receives the row
    // id that insertAndReturnId reports for the written row.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. If the insert throws, the write is rolled back.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfAuthToken.insertAndReturnId(authToken);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public int updateToken(final int pk) {
    // Room check that this blocking call is not made from a context that inherited a suspending
    // Room transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToken.acquire();
    int _argIndex = 1;
    // The int pk is widened to long and bound to the only placeholder.
    _stmt.bindLong(_argIndex, pk);
    __db.beginTransaction();
    try {
      // Returns the number of rows changed. That is 0 when no row has this user_id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on success and failure alike, so the next call can
      // reuse the statement.
      __preparedStmtOfUpdateToken.release(_stmt);
    }
  }

  @Override
  public Object getAuthToken(final int pk, final Continuation<? super AuthToken> p1) {
    final String _sql = "Select `auth_token`.`user_id` AS `user_id`, `auth_token`.`token` AS `token` FROM auth_token WHERE user_id = ?";
    // Takes a pooled query object that has room for one bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pk);
    // The false argument runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<AuthToken>() {
      @Override
      public AuthToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final AuthToken _result;
          // Only the first row is read. If no row has the given user_id, the continuation receives
          // null.
          if(_cursor.moveToFirst()) {
            _result = new AuthToken();
            final Integer _tmpAccount_id;
            // Checked with isNull so that a NULL user_id stays null instead of being read as a
            // number.
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccount_id = null;
            } else {
              _tmpAccount_id = _cursor.getInt(_cursorIndexOfAccountId);
            }
            _result.setAccount_id(_tmpAccount_id);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            _result.setToken(_tmpToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Both the cursor and the pooled query are freed in the finally block, so they are also
          // freed when mapping throws.
          _statement.release();
        }
      }
    }, p1);
  }
}
