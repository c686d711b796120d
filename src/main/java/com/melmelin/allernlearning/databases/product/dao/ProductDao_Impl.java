/*
 * Implements ProductDao on a RoomDatabase for course levels, course contents and per-user activity
 * records in SQLite. The constructor builds reusable INSERT OR REPLACE adapters for four entity
 * tables and six shared UPDATE/DELETE statements. The write methods acquire those statements, bind
 * them, run them inside an explicit transaction and release them. Most methods take a Continuation
 * and hand a Callable to CoroutinesRoom.execute; two reads return LiveData that re-query when
 * their table changes, and the two deletes run blocking on the caller's thread. Reads map cursor
 * columns by name onto entity constructors and give null for single-row lookups that find nothing,
 * while two multi-step operations run the interface's default bodies inside one suspending
 * transaction.
 */
package com.melmelin.allernlearning.databases.product.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmelin.allernlearning.api.network_responses.ContentData;
import com.melmelin.allernlearning.databases.product.entity.ContentDetails;
import com.melmelin.allernlearning.databases.product.entity.CustomChapterList;
import com.melmelin.allernlearning.databases.product.entity.CustomSubjectList;
import com.melmelin.allernlearning.databases.product.entity.LevelDetails;
import com.melmelin.allernlearning.databases.product.entity.UserActivity;
import com.melmelin.allernlearning.databases.product.entity.UserActivitySummary;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * State is limited to final fields set once in the constructor. Per-call state such as bound
 * statements, pooled queries and cursors lives only inside each method or callable, so calls do
 * not pass values to each other through this object.
 */
@SuppressWarnings("unchecked")
public final class ProductDao_Impl implements ProductDao {
  /**
   * Database that every adapter, shared statement and query below runs against. Its
   * beginTransaction, setTransactionSuccessful and endTransaction calls bracket every write in
   * this class.
   */
  private final RoomDatabase __db;

  /**
   * Writes one UserActivitySummary row, replacing any row that clashes on a key constraint. Only
   * insertUserSummeryAct uses it.
   */
  private final EntityInsertionAdapter<UserActivitySummary> __insertionAdapterOfUserActivitySummary;

  /**
   * Replace-on-conflict insert for UserActivity rows, used by insetUserActivityData.
   */
  private final EntityInsertionAdapter<UserActivity> __insertionAdapterOfUserActivity;

  /**
   * Replace-on-conflict insert for ContentDetails rows, used by insetCourseContent.
   */
  private final EntityInsertionAdapter<ContentDetails> __insertionAdapterOfContentDetails;

  /**
   * Replace-on-conflict insert for LevelDetails rows, used by insetCourseLevel.
   */
  private final EntityInsertionAdapter<LevelDetails> __insertionAdapterOfLevelDetails;

  /**
   * Shared statement behind updateUserSummeryAct. acquire hands out the compiled statement and
   * release hands it back, so the next caller can reuse it instead of preparing a new one; every
   * user releases it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserSummeryAct;

  /**
   * Shared statement behind updateContentViewCount. It writes ContentTotalRating for one
   * ContentId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateContentViewCount;

  /**
   * Shared statement behind updateUserActivitySyncStatus. It flags one UserActivity row as synced.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserActivitySyncStatus;

  /**
   * Shared statement behind updateUserActivitySummeryRating. It changes only the Rating column of
   * one summary row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserActivitySummeryRating;

  /**
   * Shared statement behind the blocking deleteCourseContent.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCourseContent;

  /**
   * Shared statement behind the blocking deleteCourseLevel.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCourseLevel;

  /**
   * Builds every adapter and shared statement up front. Each createQuery string fixes the
   * placeholder order that the matching bind code or method must follow, so editing a column list
   * means editing the indexes that follow it in step.
   */
  public ProductDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserActivitySummary = new EntityInsertionAdapter<UserActivitySummary>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes with a primary key or unique
        // constraint and then inserts the new one, so saving the same summary twice overwrites it
        // instead of failing. The 13 placeholders map one to one, in order, onto the 13 listed
        // columns.
        return "INSERT OR REPLACE INTO `UserActivitySummary` (`UserActivitySummaryId`,`UserId`,`CourseId`,`ContentId`,`ContentTypeCode`,`AccessCount`,`TotalAccessDuration`,`FirstAccessDuration`,`LastAccessDuration`,`IsSync`,`ContentStatus`,`Rating`,`isRatingSync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes are 1-based and follow the column list above. A null String getter
      // binds SQL NULL, while the int-valued getters are bound with bindLong without a null check.
      // For example, ContentId goes to index 4, AccessCount to 6 and isRatingSync to 13.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final UserActivitySummary value) {
        if (value.getUserActivitySummaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserActivitySummaryId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseId());
        }
        // ContentId is bound as a number here. The lookup queries further down instead bind their
        // contentId arguments as text.
        stmt.bindLong(4, value.getContentId());
        if (value.getContentTypeCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentTypeCode());
        }
        stmt.bindLong(6, value.getAccessCount());
        if (value.getTotalAccessDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTotalAccessDuration());
        }
        if (value.getFirstAccessDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirstAccessDuration());
        }
        if (value.getLastAccessDuration() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastAccessDuration());
        }
        // IsSync and ContentStatus at 10 and 11 are stored as integers, the same as AccessCount at
        // 6.
        stmt.bindLong(10, value.getIsSync());
        stmt.bindLong(11, value.getContentStatus());
        if (value.getRating() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRating());
        }
        // The last index, 13, must equal the number of placeholders in createQuery, or the insert
        // fails when it runs.
        stmt.bindLong(13, value.isRatingSync());
      }
    };
    this.__insertionAdapterOfUserActivity = new EntityInsertionAdapter<UserActivity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Seven columns and seven placeholders; the bind method below fills them in this same
        // order.
        return "INSERT OR REPLACE INTO `UserActivity` (`UserActivityId`,`UserId`,`CourseId`,`ContentId`,`AccessDateTime`,`AccessDuration`,`IsSync`) VALUES (?,?,?,?,?,?,?)";
      }

      // The three id strings and the two time strings bind NULL when absent. ContentId at 4 and
      // IsSync at 7 go through bindLong.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final UserActivity value) {
        if (value.getUserActivityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserActivityId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseId());
        }
        // ContentId is numeric in this table, as in UserActivitySummary.
        stmt.bindLong(4, value.getContentId());
        if (value.getAccessDateTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccessDateTime());
        }
        if (value.getAccessDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccessDuration());
        }
        // IsSync is written from the entity as given. updateUserActivitySyncStatus later sets it
        // to 1.
        stmt.bindLong(7, value.getIsSync());
      }
    };
    this.__insertionAdapterOfContentDetails = new EntityInsertionAdapter<ContentDetails>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // 21 columns, each matched to a placeholder. The bind indexes below track this list
        // exactly, so inserting a column shifts every later index.
        return "INSERT OR REPLACE INTO `ContentDetails` (`ContentAVChanged`,`ContentCode`,`ContentDescription`,`ContentDisplayName`,`ContentDownloadState`,`ContentHTML`,`ContentId`,`ContentName`,`ContentProperty`,`ContentStatus`,`ContentTest`,`ContentTotalRating`,`ContentTypeCode`,`ContentVidPlayResumePos`,`ContentVidPlayResumeWindow`,`CourseId`,`FileUrl`,`ImageUrl`,`IsDeleted`,`LinkedLevelId`,`SequenceNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The integer columns are ContentAVChanged at 1, ContentDownloadState at 5, ContentId at 7,
      // ContentStatus at 10, ContentVidPlayResumePos at 14, LinkedLevelId at 20 and SequenceNo at
      // 21. Every other column is a String that binds NULL when absent.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final ContentDetails value) {
        stmt.bindLong(1, value.getContentAVChanged());
        if (value.getContentCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContentCode());
        }
        if (value.getContentDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentDescription());
        }
        if (value.getContentDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentDisplayName());
        }
        stmt.bindLong(5, value.getContentDownloadState());
        if (value.getContentHTML() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentHTML());
        }
        // ContentId is the column that the update, delete and single-content queries match on.
        stmt.bindLong(7, value.getContentId());
        if (value.getContentName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContentName());
        }
        if (value.getContentProperty() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContentProperty());
        }
        stmt.bindLong(10, value.getContentStatus());
        if (value.getContentTest() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContentTest());
        }
        if (value.getContentTotalRating() == null) {
          stmt.bindNull(12);
        } else {
          // ContentTotalRating is stored as text. updateContentViewCount later overwrites it with
          // an int value.
          stmt.bindString(12, value.getContentTotalRating());
        }
        if (value.getContentTypeCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContentTypeCode());
        }
        stmt.bindLong(14, value.getContentVidPlayResumePos());
        if (value.getContentVidPlayResumeWindow() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getContentVidPlayResumeWindow());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCourseId());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFileUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getImageUrl());
        }
        if (value.getIsDeleted() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIsDeleted());
        }
        // LinkedLevelId ties content to a level; getContentData selects on it.
        stmt.bindLong(20, value.getLinkedLevelId());
        stmt.bindLong(21, value.getSequenceNo());
      }
    };
    this.__insertionAdapterOfLevelDetails = new EntityInsertionAdapter<LevelDetails>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // 13 columns for a level row. ParentLevelId and LevelId are the columns the level queries
        // filter on.
        return "INSERT OR REPLACE INTO `LevelDetails` (`CourseId`,`IconColor`,`IconText`,`ImageBase64`,`ImagePath`,`IsDeleted`,`LevelDescription`,`LevelDisplayName`,`LevelId`,`LevelName`,`LevelType`,`ParentLevelId`,`SequenceNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Eight leading String columns bind NULL when absent. LevelId at 9, ParentLevelId at 12 and
      // SequenceNo at 13 are integers bound without a null check.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final LevelDetails value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getIconColor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIconColor());
        }
        if (value.getIconText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconText());
        }
        if (value.getImageBase64() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageBase64());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagePath());
        }
        if (value.getIsDeleted() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIsDeleted());
        }
        if (value.getLevelDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLevelDescription());
        }
        if (value.getLevelDisplayName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLevelDisplayName());
        }
        // LevelId is matched by deleteCourseLevel, getLevelSequenceNumber and getLevel1data.
        stmt.bindLong(9, value.getLevelId());
        if (value.getLevelName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLevelName());
        }
        if (value.getLevelType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLevelType());
        }
        // A ParentLevelId of 0 is what getLevel1data and checkLevel1dataAvailability treat as a
        // top-level row.
        stmt.bindLong(12, value.getParentLevelId());
        stmt.bindLong(13, value.getSequenceNo());
      }
    };
    this.__preparedStmtOfUpdateUserSummeryAct = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Six placeholders, the four SET values first and then the two WHERE keys, and
        // updateUserSummeryAct binds them in that order. Every row matching both ContentId and
        // UserId is changed, including its UserActivitySummaryId.
        final String _query = "UPDATE UserActivitySummary SET AccessCount = ?,Rating =?,isRatingSync= ?,UserActivitySummaryId =? WHERE ContentId = ? and UserId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContentViewCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder is the new ContentTotalRating value and the second selects rows by
        // ContentId.
        final String _query = "UPDATE ContentDetails SET ContentTotalRating = ? WHERE ContentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserActivitySyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // IsSync is fixed at 1 in the SQL text, so only the activity id is bound.
        final String _query = "UPDATE UserActivity SET IsSync = 1 WHERE UserActivityId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserActivitySummeryRating = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rating is bound first and the summary id second. isRatingSync is left as it was.
        final String _query = "UPDATE UserActivitySummary SET Rating = ? WHERE UserActivitySummaryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCourseContent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // One placeholder, bound to the content id.
        final String _query = "DELETE FROM ContentDetails where ContentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCourseLevel = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite table names are case-insensitive, so leveldetails refers to the same table as
        // LevelDetails.
        final String _query = "DELETE FROM leveldetails where LevelId = ?";
        return _query;
      }
    };
  }

  /**
   * Suspends until the insert finishes and resumes with the row id from insertAndReturnId. The
   * true flag tells CoroutinesRoom that the callable runs in a transaction context.
   */
  @Override
  public Object insertUserSummeryAct(final UserActivitySummary summeryVo,
      final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the insert back. endTransaction sits in finally so the transaction is closed on
        // both paths.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserActivitySummary.insertAndReturnId(summeryVo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Same pattern as insertUserSummeryAct, for one UserActivity row; it resumes with that row's id.
   */
  @Override
  public Object insetUserActivityData(final UserActivity userAct,
      final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserActivity.insertAndReturnId(userAct);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Same pattern for one ContentDetails row. A row with an existing ContentId key is replaced
   * rather than rejected.
   */
  @Override
  public Object insetCourseContent(final ContentDetails courseContent,
      final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfContentDetails.insertAndReturnId(courseContent);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Same pattern for one LevelDetails row; it resumes with the inserted row id.
   */
  @Override
  public Object insetCourseLevel(final LevelDetails courseLevel,
      final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfLevelDetails.insertAndReturnId(courseLevel);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Runs the interface's default body with the same four lists inside one suspending transaction
   * through withTransaction. Any writes that body makes on this database therefore commit or roll
   * back together. Passing ProductDao_Impl.this lets the body call this class's methods.
   */
  @Override
  public Object manipulateCourseStructure(final List<ContentDetails> contents,
      final List<LevelDetails> levels, final List<Integer> delContents,
      final List<Integer> delLevels, final Continuation<? super Unit> arg4) {
    // withTransaction suspends until the block completes. An exception escaping the block rolls
    // back the whole transaction and is rethrown to the caller.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(@NonNull final Continuation<? super Unit> __cont) {
        return ProductDao.DefaultImpls.manipulateCourseStructure(ProductDao_Impl.this, contents, levels, delContents, delLevels, __cont);
      }
    }, arg4);
  }

  /**
   * Same transactional wrapper around the interface's default body, this time for a list of
   * ContentData and a course code.
   */
  @Override
  public Object manipulateUserActivityData(final List<ContentData> contentList,
      final String courseCode, final Continuation<? super Unit> arg2) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(@NonNull final Continuation<? super Unit> __cont) {
        return ProductDao.DefaultImpls.manipulateUserActivityData(ProductDao_Impl.this, contentList, courseCode, __cont);
      }
    }, arg2);
  }

  /**
   * Resumes with the number of rows the UPDATE changed: 0 when no summary matches the ContentId
   * and UserId pair, more than 1 if several match. The parameters are not in placeholder order.
   * For example, (5, "4", 0, 12, "u1", "s9") sets AccessCount=5, Rating="4", isRatingSync=0 and
   * UserActivitySummaryId="s9" where ContentId=12 and UserId="u1".
   */
  @Override
  public Object updateUserSummeryAct(final int acceesCount, final String rating,
      final int isRatingSync, final int contentId, final String userId, final String summeryId,
      final Continuation<? super Integer> arg6) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Binding happens before beginTransaction. The release in finally returns the statement to
        // the shared slot even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserSummeryAct.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, acceesCount);
        _argIndex = 2;
        if (rating == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, rating);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, isRatingSync);
        _argIndex = 4;
        // summeryId is the last parameter but fills placeholder 4, because it is one of the SET
        // values.
        if (summeryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, summeryId);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, contentId);
        _argIndex = 6;
        // A null userId binds NULL, and UserId = NULL is never true in SQL, so such a call updates
        // nothing and returns 0.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        // The update runs inside its own transaction, so a failure leaves the table unchanged.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the affected-row count, and this method passes it on as
          // its result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUserSummeryAct.release(_stmt);
        }
      }
    }, arg6);
  }

  /**
   * viewCount fills the first placeholder and so becomes ContentTotalRating. contentCode fills the
   * second and is compared against ContentId. The method resumes with Unit and discards the
   * affected-row count.
   */
  @Override
  public Object updateContentViewCount(final String contentCode, final int viewCount,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentViewCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, viewCount);
        _argIndex = 2;
        if (contentCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, contentCode);
        }
        __db.beginTransaction();
        try {
          // The row count is ignored, so a code that matches no row finishes without any signal.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateContentViewCount.release(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Marks one activity row as synced by setting IsSync to 1. A null or unknown activityId changes
   * no rows and raises no error.
   */
  @Override
  public Object updateUserActivitySyncStatus(final String activityId,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserActivitySyncStatus.acquire();
        int _argIndex = 1;
        if (activityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activityId);
        }
        __db.beginTransaction();
        try {
          // Running this again on an already synced row leaves it at 1.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUserActivitySyncStatus.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Overwrites only the Rating of the summary with this id. Unlike updateUserSummeryAct, it leaves
   * isRatingSync and AccessCount untouched.
   */
  @Override
  public Object updateUserActivitySummeryRating(final String rating, final String summeryId,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserActivitySummeryRating.acquire();
        int _argIndex = 1;
        if (rating == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, rating);
        }
        _argIndex = 2;
        if (summeryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, summeryId);
        }
        __db.beginTransaction();
        try {
          // A null summeryId matches nothing, so the call completes with no row changed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUserActivitySummeryRating.release(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Runs synchronously on the calling thread rather than through CoroutinesRoom. It deletes the
   * ContentDetails row or rows with this ContentId, and no match is not an error.
   */
  @Override
  public void deleteCourseContent(final int contentId) {
    // Room's check that this blocking call is not made from a coroutine context that inherited a
    // suspending transaction its thread does not own; it throws if it is.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCourseContent.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentId);
    // The delete gets its own transaction. When it is called inside an outer transaction, it nests
    // into that one.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCourseContent.release(_stmt);
    }
  }

  /**
   * Blocking delete of the LevelDetails row with this LevelId, with the same acquire, bind,
   * transaction and release steps as deleteCourseContent.
   */
  @Override
  public void deleteCourseLevel(final int levelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCourseLevel.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, levelId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCourseLevel.release(_stmt);
    }
  }

  /**
   * Returns top-level rows (ParentLevelId 0) whose LevelId appears in assignedSubjects. The SQL is
   * rebuilt on each call because the IN list needs one placeholder per element. For example, [3,
   * 7, 9] gives in(?,?,?), an argument count of 3, and binds 3, 7 and 9 at indexes 1 to 3.
   */
  @Override
  public Object getLevel1data(final List<Integer> assignedSubjects,
      final Continuation<? super List<LevelDetails>> arg1) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM LevelDetails where ParentLevelId = 0 and LevelId in(");
    // size() is read here on the caller's thread, before any work moves to the executor, so a null
    // list throws at once. An empty list appends no placeholders, leaving in() and zero arguments.
    final int _inputSize = assignedSubjects.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // RoomSQLiteQuery.acquire takes a pooled query object sized for _argCount bindings. It goes
    // back to the pool in the finally block of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : assignedSubjects) {
      // A null element binds NULL, which no LevelId can equal under IN, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // false marks this as a plain read outside any transaction. The already bound statement is
    // captured by the callable.
    return CoroutinesRoom.execute(__db, false, new Callable<List<LevelDetails>>() {
      @Override
      public List<LevelDetails> call() throws Exception {
        // The false and null arguments ask for no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because SELECT * returns them in table order. A missing
          // column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseId");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "IconColor");
          final int _cursorIndexOfIconText = CursorUtil.getColumnIndexOrThrow(_cursor, "IconText");
          final int _cursorIndexOfImageBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageBase64");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImagePath");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          final int _cursorIndexOfLevelDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelDescription");
          final int _cursorIndexOfLevelDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelDisplayName");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelId");
          final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelName");
          final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelType");
          final int _cursorIndexOfParentLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentLevelId");
          final int _cursorIndexOfSequenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "SequenceNo");
          // Presized to the row count so the list does not grow while rows are added.
          final List<LevelDetails> _result = new ArrayList<LevelDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LevelDetails _item;
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpIconColor;
            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
            final String _tmpIconText;
            _tmpIconText = _cursor.getString(_cursorIndexOfIconText);
            final String _tmpImageBase64;
            _tmpImageBase64 = _cursor.getString(_cursorIndexOfImageBase64);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final String _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getString(_cursorIndexOfIsDeleted);
            final String _tmpLevelDescription;
            _tmpLevelDescription = _cursor.getString(_cursorIndexOfLevelDescription);
            final String _tmpLevelDisplayName;
            _tmpLevelDisplayName = _cursor.getString(_cursorIndexOfLevelDisplayName);
            final int _tmpLevelId;
            _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
            final String _tmpLevelName;
            _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
            final String _tmpLevelType;
            _tmpLevelType = _cursor.getString(_cursorIndexOfLevelType);
            final int _tmpParentLevelId;
            _tmpParentLevelId = _cursor.getInt(_cursorIndexOfParentLevelId);
            final int _tmpSequenceNo;
            _tmpSequenceNo = _cursor.getInt(_cursorIndexOfSequenceNo);
            // The argument order must match the LevelDetails constructor. Swapping two String
            // columns would still compile and would put values into the wrong fields.
            _item = new LevelDetails(_tmpCourseId,_tmpIconColor,_tmpIconText,_tmpImageBase64,_tmpImagePath,_tmpIsDeleted,_tmpLevelDescription,_tmpLevelDisplayName,_tmpLevelId,_tmpLevelName,_tmpLevelType,_tmpParentLevelId,_tmpSequenceNo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the pooled query are released even if mapping throws; the query is used
          // only for this one call.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns LiveData for the children of parentLevelID. It reruns the query whenever the
   * invalidation tracker sees a write to LevelDetails while it is observed, whereas
   * getNextLevelData runs the same SQL once.
   */
  @Override
  public LiveData<List<LevelDetails>> getLevelData(final int parentLevelID) {
    // Each column is aliased to its own name so the name lookups below find it. The text matches
    // getNextLevelData exactly.
    final String _sql = "SELECT `LevelDetails`.`CourseId` AS `CourseId`, `LevelDetails`.`IconColor` AS `IconColor`, `LevelDetails`.`IconText` AS `IconText`, `LevelDetails`.`ImageBase64` AS `ImageBase64`, `LevelDetails`.`ImagePath` AS `ImagePath`, `LevelDetails`.`IsDeleted` AS `IsDeleted`, `LevelDetails`.`LevelDescription` AS `LevelDescription`, `LevelDetails`.`LevelDisplayName` AS `LevelDisplayName`, `LevelDetails`.`LevelId` AS `LevelId`, `LevelDetails`.`LevelName` AS `LevelName`, `LevelDetails`.`LevelType` AS `LevelType`, `LevelDetails`.`ParentLevelId` AS `ParentLevelId`, `LevelDetails`.`SequenceNo` AS `SequenceNo` FROM LevelDetails where ParentLevelId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentLevelID);
    // The table array tells the tracker which writes trigger a refresh. false means each refresh
    // runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"LevelDetails"}, false, new Callable<List<LevelDetails>>() {
      @Override
      public List<LevelDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseId");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "IconColor");
          final int _cursorIndexOfIconText = CursorUtil.getColumnIndexOrThrow(_cursor, "IconText");
          final int _cursorIndexOfImageBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageBase64");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImagePath");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          final int _cursorIndexOfLevelDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelDescription");
          final int _cursorIndexOfLevelDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelDisplayName");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelId");
          final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelName");
          final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelType");
          final int _cursorIndexOfParentLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentLevelId");
          final int _cursorIndexOfSequenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "SequenceNo");
          // Zero matching rows produce an empty list, never null.
          final List<LevelDetails> _result = new ArrayList<LevelDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LevelDetails _item;
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpIconColor;
            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
            final String _tmpIconText;
            _tmpIconText = _cursor.getString(_cursorIndexOfIconText);
            final String _tmpImageBase64;
            _tmpImageBase64 = _cursor.getString(_cursorIndexOfImageBase64);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final String _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getString(_cursorIndexOfIsDeleted);
            final String _tmpLevelDescription;
            _tmpLevelDescription = _cursor.getString(_cursorIndexOfLevelDescription);
            final String _tmpLevelDisplayName;
            _tmpLevelDisplayName = _cursor.getString(_cursorIndexOfLevelDisplayName);
            final int _tmpLevelId;
            _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
            final String _tmpLevelName;
            _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
            final String _tmpLevelType;
            _tmpLevelType = _cursor.getString(_cursorIndexOfLevelType);
            final int _tmpParentLevelId;
            _tmpParentLevelId = _cursor.getInt(_cursorIndexOfParentLevelId);
            final int _tmpSequenceNo;
            _tmpSequenceNo = _cursor.getInt(_cursorIndexOfSequenceNo);
            _item = new LevelDetails(_tmpCourseId,_tmpIconColor,_tmpIconText,_tmpImageBase64,_tmpImagePath,_tmpIsDeleted,_tmpLevelDescription,_tmpLevelDisplayName,_tmpLevelId,_tmpLevelName,_tmpLevelType,_tmpParentLevelId,_tmpSequenceNo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The bound query must survive for later refreshes, so
          // it is released in finalize instead.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage-collected, which is after the
        // LiveData no longer refers to it.
        _statement.release();
      }
    });
  }

  /**
   * One-shot read of all levels whose ParentLevelId equals parentLevelID. It resumes with an empty
   * list when there are none.
   */
  @Override
  public Object getNextLevelData(final int parentLevelID,
      final Continuation<? super List<LevelDetails>> arg1) {
    final String _sql = "SELECT `LevelDetails`.`CourseId` AS `CourseId`, `LevelDetails`.`IconColor` AS `IconColor`, `LevelDetails`.`IconText` AS `IconText`, `LevelDetails`.`ImageBase64` AS `ImageBase64`, `LevelDetails`.`ImagePath` AS `ImagePath`, `LevelDetails`.`IsDeleted` AS `IsDeleted`, `LevelDetails`.`LevelDescription` AS `LevelDescription`, `LevelDetails`.`LevelDisplayName` AS `LevelDisplayName`, `LevelDetails`.`LevelId` AS `LevelId`, `LevelDetails`.`LevelName` AS `LevelName`, `LevelDetails`.`LevelType` AS `LevelType`, `LevelDetails`.`ParentLevelId` AS `ParentLevelId`, `LevelDetails`.`SequenceNo` AS `SequenceNo` FROM LevelDetails where ParentLevelId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentLevelID);
    return CoroutinesRoom.execute(__db, false, new Callable<List<LevelDetails>>() {
      @Override
      public List<LevelDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseId");
          final int _cursorIndexOfIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "IconColor");
          final int _cursorIndexOfIconText = CursorUtil.getColumnIndexOrThrow(_cursor, "IconText");
          final int _cursorIndexOfImageBase64 = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageBase64");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ImagePath");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          final int _cursorIndexOfLevelDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelDescription");
          final int _cursorIndexOfLevelDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelDisplayName");
          final int _cursorIndexOfLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelId");
          final int _cursorIndexOfLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelName");
          final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "LevelType");
          final int _cursorIndexOfParentLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentLevelId");
          final int _cursorIndexOfSequenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "SequenceNo");
          // Same column-by-name mapping as getLevel1data. The explicit aliases make each name
          // lookup succeed regardless of table column order.
          final List<LevelDetails> _result = new ArrayList<LevelDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LevelDetails _item;
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpIconColor;
            _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor);
            final String _tmpIconText;
            _tmpIconText = _cursor.getString(_cursorIndexOfIconText);
            final String _tmpImageBase64;
            _tmpImageBase64 = _cursor.getString(_cursorIndexOfImageBase64);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            final String _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getString(_cursorIndexOfIsDeleted);
            final String _tmpLevelDescription;
            _tmpLevelDescription = _cursor.getString(_cursorIndexOfLevelDescription);
            final String _tmpLevelDisplayName;
            _tmpLevelDisplayName = _cursor.getString(_cursorIndexOfLevelDisplayName);
            final int _tmpLevelId;
            _tmpLevelId = _cursor.getInt(_cursorIndexOfLevelId);
            final String _tmpLevelName;
            _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName);
            final String _tmpLevelType;
            _tmpLevelType = _cursor.getString(_cursorIndexOfLevelType);
            final int _tmpParentLevelId;
            _tmpParentLevelId = _cursor.getInt(_cursorIndexOfParentLevelId);
            final int _tmpSequenceNo;
            _tmpSequenceNo = _cursor.getInt(_cursorIndexOfSequenceNo);
            _item = new LevelDetails(_tmpCourseId,_tmpIconColor,_tmpIconText,_tmpImageBase64,_tmpImagePath,_tmpIsDeleted,_tmpLevelDescription,_tmpLevelDisplayName,_tmpLevelId,_tmpLevelName,_tmpLevelType,_tmpParentLevelId,_tmpSequenceNo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * One-shot read of every ContentDetails row linked to this level through LinkedLevelId. It
   * resumes with an empty list when none match.
   */
  @Override
  public Object getContentData(final int levelId,
      final Continuation<? super List<ContentDetails>> arg1) {
    final String _sql = "SELECT `ContentDetails`.`ContentAVChanged` AS `ContentAVChanged`, `ContentDetails`.`ContentCode` AS `ContentCode`, `ContentDetails`.`ContentDescription` AS `ContentDescription`, `ContentDetails`.`ContentDisplayName` AS `ContentDisplayName`, `ContentDetails`.`ContentDownloadState` AS `ContentDownloadState`, `ContentDetails`.`ContentHTML` AS `ContentHTML`, `ContentDetails`.`ContentId` AS `ContentId`, `ContentDetails`.`ContentName` AS `ContentName`, `ContentDetails`.`ContentProperty` AS `ContentProperty`, `ContentDetails`.`ContentStatus` AS `ContentStatus`, `ContentDetails`.`ContentTest` AS `ContentTest`, `ContentDetails`.`ContentTotalRating` AS `ContentTotalRating`, `ContentDetails`.`ContentTypeCode` AS `ContentTypeCode`, `ContentDetails`.`ContentVidPlayResumePos` AS `ContentVidPlayResumePos`, `ContentDetails`.`ContentVidPlayResumeWindow` AS `ContentVidPlayResumeWindow`, `ContentDetails`.`CourseId` AS `CourseId`, `ContentDetails`.`FileUrl` AS `FileUrl`, `ContentDetails`.`ImageUrl` AS `ImageUrl`, `ContentDetails`.`IsDeleted` AS `IsDeleted`, `ContentDetails`.`LinkedLevelId` AS `LinkedLevelId`, `ContentDetails`.`SequenceNo` AS `SequenceNo` FROM ContentDetails where LinkedLevelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, levelId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<ContentDetails>>() {
      @Override
      public List<ContentDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 21 column indexes are resolved once before the loop, so each row only does
          // positional reads.
          final int _cursorIndexOfContentAVChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentAVChanged");
          final int _cursorIndexOfContentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentCode");
          final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentDescription");
          final int _cursorIndexOfContentDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentDisplayName");
          final int _cursorIndexOfContentDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentDownloadState");
          final int _cursorIndexOfContentHTML = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentHTML");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentId");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentName");
          final int _cursorIndexOfContentProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentProperty");
          final int _cursorIndexOfContentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentStatus");
          final int _cursorIndexOfContentTest = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTest");
          final int _cursorIndexOfContentTotalRating = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTotalRating");
          final int _cursorIndexOfContentTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTypeCode");
          final int _cursorIndexOfContentVidPlayResumePos = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVidPlayResumePos");
          final int _cursorIndexOfContentVidPlayResumeWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVidPlayResumeWindow");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseId");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FileUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          final int _cursorIndexOfLinkedLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedLevelId");
          final int _cursorIndexOfSequenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "SequenceNo");
          final List<ContentDetails> _result = new ArrayList<ContentDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentDetails _item;
            final int _tmpContentAVChanged;
            _tmpContentAVChanged = _cursor.getInt(_cursorIndexOfContentAVChanged);
            final String _tmpContentCode;
            _tmpContentCode = _cursor.getString(_cursorIndexOfContentCode);
            final String _tmpContentDescription;
            _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
            final String _tmpContentDisplayName;
            _tmpContentDisplayName = _cursor.getString(_cursorIndexOfContentDisplayName);
            final int _tmpContentDownloadState;
            _tmpContentDownloadState = _cursor.getInt(_cursorIndexOfContentDownloadState);
            final String _tmpContentHTML;
            _tmpContentHTML = _cursor.getString(_cursorIndexOfContentHTML);
            final int _tmpContentId;
            _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            final String _tmpContentName;
            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            final String _tmpContentProperty;
            _tmpContentProperty = _cursor.getString(_cursorIndexOfContentProperty);
            final int _tmpContentStatus;
            _tmpContentStatus = _cursor.getInt(_cursorIndexOfContentStatus);
            final String _tmpContentTest;
            _tmpContentTest = _cursor.getString(_cursorIndexOfContentTest);
            final String _tmpContentTotalRating;
            _tmpContentTotalRating = _cursor.getString(_cursorIndexOfContentTotalRating);
            final String _tmpContentTypeCode;
            _tmpContentTypeCode = _cursor.getString(_cursorIndexOfContentTypeCode);
            final int _tmpContentVidPlayResumePos;
            _tmpContentVidPlayResumePos = _cursor.getInt(_cursorIndexOfContentVidPlayResumePos);
            final String _tmpContentVidPlayResumeWindow;
            _tmpContentVidPlayResumeWindow = _cursor.getString(_cursorIndexOfContentVidPlayResumeWindow);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpFileUrl;
            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getString(_cursorIndexOfIsDeleted);
            final int _tmpLinkedLevelId;
            _tmpLinkedLevelId = _cursor.getInt(_cursorIndexOfLinkedLevelId);
            final int _tmpSequenceNo;
            _tmpSequenceNo = _cursor.getInt(_cursorIndexOfSequenceNo);
            // The 21 arguments follow the ContentDetails constructor order, the same order as the
            // insert column list.
            _item = new ContentDetails(_tmpContentAVChanged,_tmpContentCode,_tmpContentDescription,_tmpContentDisplayName,_tmpContentDownloadState,_tmpContentHTML,_tmpContentId,_tmpContentName,_tmpContentProperty,_tmpContentStatus,_tmpContentTest,_tmpContentTotalRating,_tmpContentTypeCode,_tmpContentVidPlayResumePos,_tmpContentVidPlayResumeWindow,_tmpCourseId,_tmpFileUrl,_tmpImageUrl,_tmpIsDeleted,_tmpLinkedLevelId,_tmpSequenceNo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Resumes with the SequenceNo of the first matching level, or with null when no level has this
   * id or the stored value is NULL. For example, a level stored with SequenceNo 4 resumes with 4.
   */
  @Override
  public Object getLevelSequenceNumber(final int levelId,
      final Continuation<? super Integer> arg1) {
    final String _sql = "SELECT SequenceNo FROM LevelDetails where LevelId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, levelId);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst returns false when there are no rows, which gives the null result. Any
          // rows after the first are ignored.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The isNull check keeps a stored NULL as null rather than reading it through getInt.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * LiveData for one content row, re-queried on any ContentDetails write while observed. It emits
   * null when the row is absent; for example, after deleteCourseContent removes it, the refresh
   * emits null.
   */
  @Override
  public LiveData<ContentDetails> getContentDetail(final int contentId) {
    final String _sql = "SELECT `ContentDetails`.`ContentAVChanged` AS `ContentAVChanged`, `ContentDetails`.`ContentCode` AS `ContentCode`, `ContentDetails`.`ContentDescription` AS `ContentDescription`, `ContentDetails`.`ContentDisplayName` AS `ContentDisplayName`, `ContentDetails`.`ContentDownloadState` AS `ContentDownloadState`, `ContentDetails`.`ContentHTML` AS `ContentHTML`, `ContentDetails`.`ContentId` AS `ContentId`, `ContentDetails`.`ContentName` AS `ContentName`, `ContentDetails`.`ContentProperty` AS `ContentProperty`, `ContentDetails`.`ContentStatus` AS `ContentStatus`, `ContentDetails`.`ContentTest` AS `ContentTest`, `ContentDetails`.`ContentTotalRating` AS `ContentTotalRating`, `ContentDetails`.`ContentTypeCode` AS `ContentTypeCode`, `ContentDetails`.`ContentVidPlayResumePos` AS `ContentVidPlayResumePos`, `ContentDetails`.`ContentVidPlayResumeWindow` AS `ContentVidPlayResumeWindow`, `ContentDetails`.`CourseId` AS `CourseId`, `ContentDetails`.`FileUrl` AS `FileUrl`, `ContentDetails`.`ImageUrl` AS `ImageUrl`, `ContentDetails`.`IsDeleted` AS `IsDeleted`, `ContentDetails`.`LinkedLevelId` AS `LinkedLevelId`, `ContentDetails`.`SequenceNo` AS `SequenceNo` FROM ContentDetails where ContentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ContentDetails"}, false, new Callable<ContentDetails>() {
      @Override
      public ContentDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentAVChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentAVChanged");
          final int _cursorIndexOfContentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentCode");
          final int _cursorIndexOfContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentDescription");
          final int _cursorIndexOfContentDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentDisplayName");
          final int _cursorIndexOfContentDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentDownloadState");
          final int _cursorIndexOfContentHTML = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentHTML");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentId");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentName");
          final int _cursorIndexOfContentProperty = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentProperty");
          final int _cursorIndexOfContentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentStatus");
          final int _cursorIndexOfContentTest = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTest");
          final int _cursorIndexOfContentTotalRating = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTotalRating");
          final int _cursorIndexOfContentTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTypeCode");
          final int _cursorIndexOfContentVidPlayResumePos = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVidPlayResumePos");
          final int _cursorIndexOfContentVidPlayResumeWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVidPlayResumeWindow");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseId");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FileUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageUrl");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          final int _cursorIndexOfLinkedLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "LinkedLevelId");
          final int _cursorIndexOfSequenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "SequenceNo");
          final ContentDetails _result;
          // Only the first matching row is mapped; a single-object result has no place for others.
          if(_cursor.moveToFirst()) {
            final int _tmpContentAVChanged;
            _tmpContentAVChanged = _cursor.getInt(_cursorIndexOfContentAVChanged);
            final String _tmpContentCode;
            _tmpContentCode = _cursor.getString(_cursorIndexOfContentCode);
            final String _tmpContentDescription;
            _tmpContentDescription = _cursor.getString(_cursorIndexOfContentDescription);
            final String _tmpContentDisplayName;
            _tmpContentDisplayName = _cursor.getString(_cursorIndexOfContentDisplayName);
            final int _tmpContentDownloadState;
            _tmpContentDownloadState = _cursor.getInt(_cursorIndexOfContentDownloadState);
            final String _tmpContentHTML;
            _tmpContentHTML = _cursor.getString(_cursorIndexOfContentHTML);
            final int _tmpContentId;
            _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            final String _tmpContentName;
            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            final String _tmpContentProperty;
            _tmpContentProperty = _cursor.getString(_cursorIndexOfContentProperty);
            final int _tmpContentStatus;
            _tmpContentStatus = _cursor.getInt(_cursorIndexOfContentStatus);
            final String _tmpContentTest;
            _tmpContentTest = _cursor.getString(_cursorIndexOfContentTest);
            final String _tmpContentTotalRating;
            _tmpContentTotalRating = _cursor.getString(_cursorIndexOfContentTotalRating);
            final String _tmpContentTypeCode;
            _tmpContentTypeCode = _cursor.getString(_cursorIndexOfContentTypeCode);
            final int _tmpContentVidPlayResumePos;
            _tmpContentVidPlayResumePos = _cursor.getInt(_cursorIndexOfContentVidPlayResumePos);
            final String _tmpContentVidPlayResumeWindow;
            _tmpContentVidPlayResumeWindow = _cursor.getString(_cursorIndexOfContentVidPlayResumeWindow);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpFileUrl;
            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpIsDeleted;
            _tmpIsDeleted = _cursor.getString(_cursorIndexOfIsDeleted);
            final int _tmpLinkedLevelId;
            _tmpLinkedLevelId = _cursor.getInt(_cursorIndexOfLinkedLevelId);
            final int _tmpSequenceNo;
            _tmpSequenceNo = _cursor.getInt(_cursorIndexOfSequenceNo);
            _result = new ContentDetails(_tmpContentAVChanged,_tmpContentCode,_tmpContentDescription,_tmpContentDisplayName,_tmpContentDownloadState,_tmpContentHTML,_tmpContentId,_tmpContentName,_tmpContentProperty,_tmpContentStatus,_tmpContentTest,_tmpContentTotalRating,_tmpContentTypeCode,_tmpContentVidPlayResumePos,_tmpContentVidPlayResumeWindow,_tmpCourseId,_tmpFileUrl,_tmpImageUrl,_tmpIsDeleted,_tmpLinkedLevelId,_tmpSequenceNo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // As in getLevelData, the query stays bound for later refreshes and is released in
          // finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * count(*) without GROUP BY always yields exactly one row, so this resumes with the number of
   * top-level levels, which is 0 when there are none.
   */
  @Override
  public Object checkLevel1dataAvailability(final Continuation<? super Long> arg0) {
    final String _sql = "SELECT count(*) from  LevelDetails where ParentLevelId =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Resumes with the whole UserActivitySummary row for this content and user, or null when none
   * exists. If several rows match, only the first is mapped.
   */
  @Override
  public Object getAVAccessCount(final String contentId, final String userId,
      final Continuation<? super UserActivitySummary> arg2) {
    final String _sql = "select `UserActivitySummary`.`UserActivitySummaryId` AS `UserActivitySummaryId`, `UserActivitySummary`.`UserId` AS `UserId`, `UserActivitySummary`.`CourseId` AS `CourseId`, `UserActivitySummary`.`ContentId` AS `ContentId`, `UserActivitySummary`.`ContentTypeCode` AS `ContentTypeCode`, `UserActivitySummary`.`AccessCount` AS `AccessCount`, `UserActivitySummary`.`TotalAccessDuration` AS `TotalAccessDuration`, `UserActivitySummary`.`FirstAccessDuration` AS `FirstAccessDuration`, `UserActivitySummary`.`LastAccessDuration` AS `LastAccessDuration`, `UserActivitySummary`.`IsSync` AS `IsSync`, `UserActivitySummary`.`ContentStatus` AS `ContentStatus`, `UserActivitySummary`.`Rating` AS `Rating`, `UserActivitySummary`.`isRatingSync` AS `isRatingSync` from UserActivitySummary where ContentId = ? and UserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both keys are bound as text, the content id included, even though the insert adapter stores
    // ContentId through bindLong.
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<UserActivitySummary>() {
      @Override
      public UserActivitySummary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserActivitySummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserActivitySummaryId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserId");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "CourseId");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentId");
          final int _cursorIndexOfContentTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentTypeCode");
          final int _cursorIndexOfAccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "AccessCount");
          final int _cursorIndexOfTotalAccessDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAccessDuration");
          final int _cursorIndexOfFirstAccessDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstAccessDuration");
          final int _cursorIndexOfLastAccessDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessDuration");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSync");
          final int _cursorIndexOfContentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentStatus");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "Rating");
          // The lower-case name must match the column as declared in the insert statement,
          // isRatingSync.
          final int _cursorIndexOfIsRatingSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isRatingSync");
          final UserActivitySummary _result;
          if(_cursor.moveToFirst()) {
            final String _tmpUserActivitySummaryId;
            _tmpUserActivitySummaryId = _cursor.getString(_cursorIndexOfUserActivitySummaryId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final int _tmpContentId;
            _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            final String _tmpContentTypeCode;
            _tmpContentTypeCode = _cursor.getString(_cursorIndexOfContentTypeCode);
            final int _tmpAccessCount;
            _tmpAccessCount = _cursor.getInt(_cursorIndexOfAccessCount);
            final String _tmpTotalAccessDuration;
            _tmpTotalAccessDuration = _cursor.getString(_cursorIndexOfTotalAccessDuration);
            final String _tmpFirstAccessDuration;
            _tmpFirstAccessDuration = _cursor.getString(_cursorIndexOfFirstAccessDuration);
            final String _tmpLastAccessDuration;
            _tmpLastAccessDuration = _cursor.getString(_cursorIndexOfLastAccessDuration);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            final int _tmpContentStatus;
            _tmpContentStatus = _cursor.getInt(_cursorIndexOfContentStatus);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final int _tmpIsRatingSync;
            _tmpIsRatingSync = _cursor.getInt(_cursorIndexOfIsRatingSync);
            _result = new UserActivitySummary(_tmpUserActivitySummaryId,_tmpUserId,_tmpCourseId,_tmpContentId,_tmpContentTypeCode,_tmpAccessCount,_tmpTotalAccessDuration,_tmpFirstAccessDuration,_tmpLastAccessDuration,_tmpIsSync,_tmpContentStatus,_tmpRating,_tmpIsRatingSync);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Counts the ContentDetails rows whose ContentCode matches the LIKE pattern in whereClause,
   * where the caller supplies wildcards such as a trailing %, and how many of them have a summary
   * row for this user. The user filter sits in the ON clause, so contents without activity stay as
   * unmatched rows that Count(1) counts and Count(B.UserActivitySummaryId) skips.
   */
  @Override
  public Object getChapterWisePercentAccess(final String userID, final String whereClause,
      final Continuation<? super CustomChapterList> arg2) {
    // The percentage uses integer division; for example, 3 accessed of 8 gives 300 / 8 = 37. When
    // no content matches, Count(1) is 0, and SQLite's integer division by zero yields NULL.
    final String _sql = "SELECT Count(1) as totalContentCount, Count(B.UserActivitySummaryId) as contentAccessCount , (Count(B.UserActivitySummaryId) * 100 / Count(1)) as percentAccess FROM ContentDetails A Left join UserActivitySummary B on A.ContentId = B.ContentId and UserId = ? where A.ContentCode like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    _argIndex = 2;
    if (whereClause == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, whereClause);
    }
    // The aggregate query always returns one row, so the null branch below only matters if the
    // cursor is empty.
    return CoroutinesRoom.execute(__db, false, new Callable<CustomChapterList>() {
      @Override
      public CustomChapterList call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTotalContentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalContentCount");
          final int _cursorIndexOfContentAccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAccessCount");
          final int _cursorIndexOfPercentAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "percentAccess");
          final CustomChapterList _result;
          if(_cursor.moveToFirst()) {
            _result = new CustomChapterList();
            final int _tmpTotalContentCount;
            _tmpTotalContentCount = _cursor.getInt(_cursorIndexOfTotalContentCount);
            _result.setTotalContentCount(_tmpTotalContentCount);
            final int _tmpContentAccessCount;
            _tmpContentAccessCount = _cursor.getInt(_cursorIndexOfContentAccessCount);
            _result.setContentAccessCount(_tmpContentAccessCount);
            final int _tmpPercentAccess;
            // percentAccess is read with getInt and no null check, unlike
            // getSubjectWisePercentAccess, which keeps NULL as null.
            _tmpPercentAccess = _cursor.getInt(_cursorIndexOfPercentAccess);
            _result.setPercentAccess(_tmpPercentAccess);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Same query text and binding as getChapterWisePercentAccess. It differs only in mapping into
   * CustomSubjectList and in keeping a NULL percentAccess as null.
   */
  @Override
  public Object getSubjectWisePercentAccess(final String userId, final String whereClause,
      final Continuation<? super CustomSubjectList> arg2) {
    final String _sql = "SELECT Count(1) as totalContentCount, Count(B.UserActivitySummaryId) as contentAccessCount , (Count(B.UserActivitySummaryId) * 100 / Count(1)) as percentAccess FROM ContentDetails A Left join UserActivitySummary B on A.ContentId = B.ContentId and UserId = ? where A.ContentCode like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (whereClause == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, whereClause);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<CustomSubjectList>() {
      @Override
      public CustomSubjectList call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTotalContentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalContentCount");
          final int _cursorIndexOfContentAccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "contentAccessCount");
          final int _cursorIndexOfPercentAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "percentAccess");
          final CustomSubjectList _result;
          if(_cursor.moveToFirst()) {
            _result = new CustomSubjectList();
            final int _tmpTotalContentCount;
            _tmpTotalContentCount = _cursor.getInt(_cursorIndexOfTotalContentCount);
            _result.setTotalContentCount(_tmpTotalContentCount);
            final int _tmpContentAccessCount;
            _tmpContentAccessCount = _cursor.getInt(_cursorIndexOfContentAccessCount);
            _result.setContentAccessCount(_tmpContentAccessCount);
            final Integer _tmpPercentAccess;
            // NULL comes from the zero divisor. For example, a pattern that matches no content
            // gives counts of 0 and 0 and a null percent.
            if (_cursor.isNull(_cursorIndexOfPercentAccess)) {
              _tmpPercentAccess = null;
            } else {
              _tmpPercentAccess = _cursor.getInt(_cursorIndexOfPercentAccess);
            }
            _result.setPercentAccess(_tmpPercentAccess);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * Existence check on UserActivity: resumes with the same id when a row has it, and null
   * otherwise. A null activityId never matches and so also gives null.
   */
  @Override
  public Object getIndividualActivityId(final String activityId,
      final Continuation<? super String> arg1) {
    final String _sql = "Select UserActivityId from useractivity where UserActivityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // Index 0 is the only selected column, so no name lookup is needed.
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Reads the InfoValue of the DBInfo row whose InfoName is 'CreatedDate'. The name is a literal
   * in the SQL, so nothing is bound, and the result is null when no such row exists.
   */
  @Override
  public Object getDbInfoLastUpdateValue(final Continuation<? super String> arg0) {
    final String _sql = "SELECT InfoValue from DBInfo WHERE InfoName = 'CreatedDate'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // If more than one row carries that name, the first one the cursor returns wins.
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }
}
