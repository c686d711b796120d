/*
 * Implements UserCourseDao over a Room database and maps five tables to and from entity objects:
 * FreeCourseGroup, courses, subjects, UserContentDownloadDetails and DownloadDetailSummery. The
 * constructor builds one insertion adapter per table, plus three shared delete statements and one
 * shared update statement, all tied to the same RoomDatabase, and later methods borrow them. Each
 * write runs in its own transaction through CoroutinesRoom.execute with the transaction flag set.
 * Each read binds its arguments on the caller's thread, then runs the query and walks the cursor
 * inside the callable, closing the cursor and releasing the pooled query in finally. Every method
 * except getCourseList is a Kotlin suspend function as seen from Java, returning Object and taking
 * a trailing Continuation; getCourseList returns its list directly on the calling thread.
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

import com.melmelin.allernlearning.databases.allern.entity.AssignedSubject;
import com.melmelin.allernlearning.databases.allern.entity.Course;
import com.melmelin.allernlearning.databases.allern.entity.FreeCourseGroup;
import com.melmelin.allernlearning.databases.allern.entity.UserContentDownloadDetails;
import com.melmelin.allernlearning.databases.allern.entity.UserContentDownloadSummery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds no per-call state beyond the adapters and shared statements created once in the
 * constructor, so one instance serves every call. Shared statements are always taken with acquire
 * and handed back with release rather than used directly.
 */
public final class UserCourseDao_Impl implements UserCourseDao {
  /**
   * Database that every adapter, shared statement and query runs against; its beginTransaction,
   * setTransactionSuccessful and endTransaction calls bracket each write method.
   */
  private final RoomDatabase __db;

  /**
   * Adapter that writes FreeCourseGroup rows; it is used only by insertFreeCourseGroup.
   */
  private final EntityInsertionAdapter<FreeCourseGroup> __insertionAdapterOfFreeCourseGroup;

  /**
   * Adapter for the courses table, used only by insertCourse; its bind turns the two boolean
   * fields into 0 or 1.
   */
  private final EntityInsertionAdapter<Course> __insertionAdapterOfCourse;

  /**
   * Adapter for the subjects table, used only by insertSubjects.
   */
  private final EntityInsertionAdapter<AssignedSubject> __insertionAdapterOfAssignedSubject;

  /**
   * Adapter for the eleven-column UserContentDownloadDetails table, used only by
   * insertUserCourseDownloadDetails.
   */
  private final EntityInsertionAdapter<UserContentDownloadDetails> __insertionAdapterOfUserContentDownloadDetails;

  /**
   * Adapter for the DownloadDetailSummery table, used only by insertUserCourseDownloadSummery.
   */
  private final EntityInsertionAdapter<UserContentDownloadSummery> __insertionAdapterOfUserContentDownloadSummery;

  /**
   * Reusable DELETE filtered by user_id on FreeCourseGroup, used only by
   * deleteUserFreeCoursesGroup.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserFreeCoursesGroup;

  /**
   * Reusable DELETE filtered by user_id on courses, used only by deleteUserCourses.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserCourses;

  /**
   * Reusable DELETE filtered by user_id on subjects, used only by deleteUserCoursesSubjects.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserCoursesSubjects;

  /**
   * Reusable UPDATE of the download state column, used only by updateContentDownloadStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateContentDownloadStatus;

  /**
   * Only builds the SQL text and binding code; nothing touches the database here. In each adapter,
   * createQuery lists the columns in the same order as the ? placeholders, and bind writes each
   * value at its 1-based position in that list. Adding a column therefore means changing the
   * column list, the placeholder count and the bind positions together, or values land in the
   * wrong columns.
   */
  public UserCourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFreeCourseGroup = new EntityInsertionAdapter<FreeCourseGroup>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that when the new row collides with an existing one on a primary
        // or unique key, SQLite deletes the old row and stores this one, so inserting the same
        // group twice overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `FreeCourseGroup` (`publisher_id`,`publisher_name`,`user_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FreeCourseGroup value) {
        // publisherId is bound with bindLong, so it is never NULL. The two String fields are
        // checked first and stored as SQL NULL when absent, because bindString does not take a
        // null value.
        stmt.bindLong(1, value.getPublisherId());
        if (value.getPublisherName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPublisherName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
      }
    };
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // Nine columns in all; showBorder and isFreeCourse are boolean fields stored as integers,
        // and publisher_id is the last placeholder.
        return "INSERT OR REPLACE INTO `courses` (`course_db_path`,`course_id`,`course_name`,`user_id`,`showBorder`,`borderColor`,`isFreeCourse`,`bgImage`,`publisher_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // Each nullable String field is bound as NULL when the getter returns null; the position
        // numbers follow the column list above (course_db_path 1, course_id 2, course_name 3,
        // user_id 4).
        if (value.getCourseDBPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseDBPath());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseId());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false 0. getFreeCourse relies on
        // this, since it filters with isFreeCourse = 1.
        _tmp = value.getShowBorder() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getBorderColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBorderColor());
        }
        final int _tmp_1;
        _tmp_1 = value.isFreeCourse() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getBgImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBgImage());
        }
        // publisher_id goes in through bindLong and is never NULL; getPaidCourse later matches
        // this column against its bound publisherID.
        stmt.bindLong(9, value.getPublisher_id());
      }
    };
    this.__insertionAdapterOfAssignedSubject = new EntityInsertionAdapter<AssignedSubject>(__db) {
      @Override
      public String createQuery() {
        // end_date and startDate are text columns, so getUserAssignedSubjects sorts startDate by
        // string comparison, not by any date type.
        return "INSERT OR REPLACE INTO `subjects` (`end_date`,`is_free`,`startDate`,`subject_id`,`subject_name`,`course_id`,`user_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssignedSubject value) {
        if (value.getEndDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEndDate());
        }
        final int _tmp;
        // is_free follows the same 1-for-true, 0-for-false convention as the course flags.
        _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getStartDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartDate());
        }
        // subject_id is numeric and never NULL; everything after it is a nullable String.
        stmt.bindLong(4, value.getSubjectId());
        if (value.getSubjectName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubjectName());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCourseId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
      }
    };
    this.__insertionAdapterOfUserContentDownloadDetails = new EntityInsertionAdapter<UserContentDownloadDetails>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns. State, content id, resume window, subject id and the sync flag are
        // numeric; name, resume position, course id, file URL, subject name and user id are text.
        return "INSERT OR REPLACE INTO `UserContentDownloadDetails` (`UserContentDownloadState`,`UserContentId`,`UserContentName`,`UserContentVidPlayResumePos`,`UserContentVidPlayResumeWindow`,`UserCourseId`,`UserFileUrl`,`UserSubject_id`,`UserSubject_name`,`user_id`,`UserIsSync`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserContentDownloadDetails value) {
        // The first column is the state that updateContentDownloadStatus rewrites and that
        // getDownLoadedContentData and getAllDownLoadedContentData filter on; it is bound as a
        // number and so is never NULL.
        stmt.bindLong(1, value.getContentDownloadState());
        stmt.bindLong(2, value.getContentId());
        if (value.getContentName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContentName());
        }
        // The resume position is stored as text, while the resume window at position 5 is numeric;
        // the readers below read them back with getString and getInt to match.
        if (value.getContentVidPlayResumePos() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentVidPlayResumePos());
        }
        stmt.bindLong(5, value.getContentVidPlayResumeWindow());
        if (value.getCourseId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCourseId());
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileUrl());
        }
        stmt.bindLong(8, value.getSubjectId());
        if (value.getSubjectName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubjectName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
        // The sync flag is an int field written with bindLong and read back with getInt, not
        // converted to a boolean as the course flags are.
        stmt.bindLong(11, value.isSync());
      }
    };
    this.__insertionAdapterOfUserContentDownloadSummery = new EntityInsertionAdapter<UserContentDownloadSummery>(__db) {
      @Override
      public String createQuery() {
        // In this table count is numeric, while download_limit is a text column; the reader keeps
        // it as a String.
        return "INSERT OR REPLACE INTO `DownloadDetailSummery` (`count`,`device_id`,`device_name`,`user_id`,`download_limit`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserContentDownloadSummery value) {
        stmt.bindLong(1, value.getCount());
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        // download_limit is bound as NULL when absent, like the other String fields.
        if (value.getDownloadLimit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDownloadLimit());
        }
      }
    };
    this.__preparedStmtOfDeleteUserFreeCoursesGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Each shared delete holds a single ? for user_id; the owning method binds it again after
        // every acquire, so no value from an earlier call is relied on.
        final String _query = "Delete from FreeCourseGroup where user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserCourses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from courses where user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserCoursesSubjects = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from subjects where user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateContentDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Two placeholders: the new state first, then the content id to match.
        final String _query = "UPDATE UserContentDownloadDetails SET UserContentDownloadState = ? WHERE UserContentId = ?";
        return _query;
      }
    };
  }

  /**
   * Suspends until the insert commits, then resumes with the rowid that insertAndReturnId reports
   * for the new row. The true flag tells CoroutinesRoom to run the callable as a write bound to a
   * transaction.
   */
  @Override
  public Object insertFreeCourseGroup(final FreeCourseGroup courseGroup,
      final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns normally. An exception
        // skips it, so endTransaction in finally rolls the insert back; on success the commit
        // happens in finally before the id reaches the caller.
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfFreeCourseGroup.insertAndReturnId(courseGroup);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Same transaction pattern as insertFreeCourseGroup, writing one courses row. Under OR REPLACE,
   * a row whose key matches an existing one replaces it, and the returned id is the rowid of the
   * row now stored.
   */
  @Override
  public Object insertCourse(final Course course, final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the course through the adapter's bind method and executes the
          // INSERT OR REPLACE built in the constructor.
          long _result = __insertionAdapterOfCourse.insertAndReturnId(course);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Writes a single AssignedSubject despite the plural name; inserting several takes several
   * calls, each with its own transaction and commit.
   */
  @Override
  public Object insertSubjects(final AssignedSubject subject,
      final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The insert goes through the subjects adapter, so a subject with the same key as a
          // stored one replaces it.
          long _result = __insertionAdapterOfAssignedSubject.insertAndReturnId(subject);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Stores one download-details row in its own transaction and resumes with its rowid; any
   * existing row with the same key is replaced.
   */
  @Override
  public Object insertUserCourseDownloadDetails(final UserContentDownloadDetails contentDetails,
      final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // All eleven columns are written, including the state column that
          // updateContentDownloadStatus can change later without a full re-insert.
          long _result = __insertionAdapterOfUserContentDownloadDetails.insertAndReturnId(contentDetails);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Stores one download summary row in its own transaction and resumes with its rowid; a key
   * collision replaces the stored row.
   */
  @Override
  public Object insertUserCourseDownloadSummery(
      final UserContentDownloadSummery contentSummery, final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The summary row keeps count as a number and download_limit as text, as bound by the
          // adapter.
          long _result = __insertionAdapterOfUserContentDownloadSummery.insertAndReturnId(contentSummery);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  /**
   * Removes every FreeCourseGroup row whose user_id equals userID. A null userID is bound as NULL,
   * and since user_id = NULL is never true in SQL, nothing is deleted in that case.
   */
  @Override
  public Object deleteUserFreeCoursesGroup(final String userID,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens before beginTransaction. The statement is released in finally after
        // endTransaction, so it goes back to the shared slot even when the delete throws, and the
        // next acquire can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserFreeCoursesGroup.acquire();
        int _argIndex = 1;
        if (userID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userID);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of affected rows, which is discarded; the
          // caller gets Unit whether zero or many rows were removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserFreeCoursesGroup.release(_stmt);
        }
      }
    }, p1);
  }

  /**
   * Clears the user's rows in courses. It runs in its own transaction, separate from
   * deleteUserFreeCoursesGroup and deleteUserCoursesSubjects, so a caller clearing all three
   * tables gets three commits, and a failure partway leaves the earlier deletes in place.
   */
  @Override
  public Object deleteUserCourses(final String userID, final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire, bind, execute and release follow the same order as deleteUserFreeCoursesGroup;
        // a null userID again matches no row.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserCourses.acquire();
        int _argIndex = 1;
        if (userID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userID);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserCourses.release(_stmt);
        }
      }
    }, p1);
  }

  /**
   * Deletes subjects by user_id only, across every course of that user; rows for the same
   * course_id under another user_id remain.
   */
  @Override
  public Object deleteUserCoursesSubjects(final String userID,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Only the user_id placeholder is bound; course_id plays no part in this delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserCoursesSubjects.acquire();
        int _argIndex = 1;
        if (userID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userID);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserCoursesSubjects.release(_stmt);
        }
      }
    }, p1);
  }

  /**
   * This is the write side of the state column that the download queries filter on. The status and
   * contentId values are bound as longs.
   */
  @Override
  public Object updateContentDownloadStatus(final int status, final int contentId,
      final Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // status fills index 1 (the SET value) and contentId fills index 2 (the UserContentId match).
        // The UPDATE has no user_id condition, so every row with that content id changes,
        // whichever user it belongs to.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContentDownloadStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, contentId);
        __db.beginTransaction();
        try {
          // If no row has this content id, the update changes nothing and raises no error. Because
          // the count from executeUpdateDelete is ignored, callers cannot tell a miss from a hit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateContentDownloadStatus.release(_stmt);
        }
      }
    }, p2);
  }

  /**
   * Returns the courses of one user and one publisher. The WHERE clause tests only user_id and
   * publisher_id; isFreeCourse is not checked, so courses with either flag value are included.
   * Arguments follow the SQL order: userID at position 1, publisherID at position 2.
   */
  @Override
  public Object getPaidCourse(final String userID, final int publisherID,
      final Continuation<? super List<Course>> p2) {
    final String _sql = "select `courses`.`course_db_path` AS `course_db_path`, `courses`.`course_id` AS `course_id`, `courses`.`course_name` AS `course_name`, `courses`.`user_id` AS `user_id`, `courses`.`showBorder` AS `showBorder`, `courses`.`borderColor` AS `borderColor`, `courses`.`isFreeCourse` AS `isFreeCourse`, `courses`.`bgImage` AS `bgImage`, `courses`.`publisher_id` AS `publisher_id` from courses  where courses.user_id = ? AND courses.publisher_id = ?";
    // acquire takes a pooled query sized for two arguments. It must be released once, which the
    // callable's finally does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, publisherID);
    // false makes this a plain read, not wrapped in a transaction. The arguments were bound on the
    // caller's thread above; only the query and the cursor walk run inside the callable.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Course>>() {
      @Override
      public List<Course> call() throws Exception {
        // The cursor is not copied (false) and has no cancellation signal, so every row is read
        // directly from it inside this try.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, by the AS aliases in the SELECT. If an alias and
          // the name given here ever differ, getColumnIndexOrThrow throws before any row is read.
          final int _cursorIndexOfCourseDBPath = CursorUtil.getColumnIndexOrThrow(_cursor, "course_db_path");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfShowBorder = CursorUtil.getColumnIndexOrThrow(_cursor, "showBorder");
          final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "borderColor");
          final int _cursorIndexOfIsFreeCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeCourse");
          final int _cursorIndexOfBgImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bgImage");
          final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
          // Pre-sized to the row count; with no matching rows the method returns an empty list,
          // never null.
          final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Course _item;
            // Course is built with its no-argument constructor and filled through setters, unlike
            // the subject and download entities, which are built through constructors.
            _item = new Course();
            final String _tmpCourseDBPath;
            _tmpCourseDBPath = _cursor.getString(_cursorIndexOfCourseDBPath);
            _item.setCourseDBPath(_tmpCourseDBPath);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            _item.setCourseId(_tmpCourseId);
            final String _tmpCourseName;
            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            _item.setCourseName(_tmpCourseName);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final boolean _tmpShowBorder;
            final int _tmp;
            // Any non-zero stored value reads back as true, so a row holding 2 comes back with
            // showBorder true, just like 1; only 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfShowBorder);
            _tmpShowBorder = _tmp != 0;
            _item.setShowBorder(_tmpShowBorder);
            final String _tmpBorderColor;
            _tmpBorderColor = _cursor.getString(_cursorIndexOfBorderColor);
            _item.setBorderColor(_tmpBorderColor);
            final boolean _tmpIsFreeCourse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFreeCourse);
            _tmpIsFreeCourse = _tmp_1 != 0;
            _item.setFreeCourse(_tmpIsFreeCourse);
            final String _tmpBgImage;
            _tmpBgImage = _cursor.getString(_cursorIndexOfBgImage);
            _item.setBgImage(_tmpBgImage);
            final int _tmpPublisher_id;
            // publisher_id was written with bindLong and is read with getInt, so only values
            // within int range come back unchanged.
            _tmpPublisher_id = _cursor.getInt(_cursorIndexOfPublisherId);
            _item.setPublisher_id(_tmpPublisher_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first, then the pooled query is released so a later acquire can
          // reuse it; both run even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  /**
   * Same columns and row mapping as getPaidCourse, filtered by user_id alone. It returns every
   * course of the user from any publisher, free or not, in whatever order SQLite yields, since
   * there is no ORDER BY.
   */
  @Override
  public Object getAllPaidCourse(final String userID, final Continuation<? super List<Course>> p1) {
    final String _sql = "select `courses`.`course_db_path` AS `course_db_path`, `courses`.`course_id` AS `course_id`, `courses`.`course_name` AS `course_name`, `courses`.`user_id` AS `user_id`, `courses`.`showBorder` AS `showBorder`, `courses`.`borderColor` AS `borderColor`, `courses`.`isFreeCourse` AS `isFreeCourse`, `courses`.`bgImage` AS `bgImage`, `courses`.`publisher_id` AS `publisher_id` from courses  where courses.user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // Only one argument is bound; a null userID matches no row and produces an empty list.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Course>>() {
      @Override
      public List<Course> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCourseDBPath = CursorUtil.getColumnIndexOrThrow(_cursor, "course_db_path");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfShowBorder = CursorUtil.getColumnIndexOrThrow(_cursor, "showBorder");
          final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "borderColor");
          final int _cursorIndexOfIsFreeCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeCourse");
          final int _cursorIndexOfBgImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bgImage");
          final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
          final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Course _item;
            _item = new Course();
            final String _tmpCourseDBPath;
            _tmpCourseDBPath = _cursor.getString(_cursorIndexOfCourseDBPath);
            _item.setCourseDBPath(_tmpCourseDBPath);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            _item.setCourseId(_tmpCourseId);
            final String _tmpCourseName;
            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            _item.setCourseName(_tmpCourseName);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final boolean _tmpShowBorder;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowBorder);
            _tmpShowBorder = _tmp != 0;
            _item.setShowBorder(_tmpShowBorder);
            final String _tmpBorderColor;
            _tmpBorderColor = _cursor.getString(_cursorIndexOfBorderColor);
            _item.setBorderColor(_tmpBorderColor);
            final boolean _tmpIsFreeCourse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFreeCourse);
            _tmpIsFreeCourse = _tmp_1 != 0;
            _item.setFreeCourse(_tmpIsFreeCourse);
            final String _tmpBgImage;
            _tmpBgImage = _cursor.getString(_cursorIndexOfBgImage);
            _item.setBgImage(_tmpBgImage);
            final int _tmpPublisher_id;
            _tmpPublisher_id = _cursor.getInt(_cursorIndexOfPublisherId);
            _item.setPublisher_id(_tmpPublisher_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Keeps only rows whose isFreeCourse equals 1, the value the adapter stores for true, and sorts
   * them by publisher_id ascending so each publisher's courses sit together. The order within one
   * publisher is not fixed; for example, publisher ids 7, 3, 7 come back as 3, 7, 7.
   */
  @Override
  public Object getFreeCourse(final String userID, final Continuation<? super List<Course>> p1) {
    final String _sql = "select `courses`.`course_db_path` AS `course_db_path`, `courses`.`course_id` AS `course_id`, `courses`.`course_name` AS `course_name`, `courses`.`user_id` AS `user_id`, `courses`.`showBorder` AS `showBorder`, `courses`.`borderColor` AS `borderColor`, `courses`.`isFreeCourse` AS `isFreeCourse`, `courses`.`bgImage` AS `bgImage`, `courses`.`publisher_id` AS `publisher_id` from courses  where courses.user_id = ? AND courses.isFreeCourse = 1 ORDER BY courses.publisher_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // Read-only and outside a transaction, like the other course readers; the mapping below is
    // identical to theirs.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Course>>() {
      @Override
      public List<Course> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCourseDBPath = CursorUtil.getColumnIndexOrThrow(_cursor, "course_db_path");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfShowBorder = CursorUtil.getColumnIndexOrThrow(_cursor, "showBorder");
          final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "borderColor");
          final int _cursorIndexOfIsFreeCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeCourse");
          final int _cursorIndexOfBgImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bgImage");
          final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
          final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Course _item;
            _item = new Course();
            final String _tmpCourseDBPath;
            _tmpCourseDBPath = _cursor.getString(_cursorIndexOfCourseDBPath);
            _item.setCourseDBPath(_tmpCourseDBPath);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            _item.setCourseId(_tmpCourseId);
            final String _tmpCourseName;
            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            _item.setCourseName(_tmpCourseName);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final boolean _tmpShowBorder;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowBorder);
            _tmpShowBorder = _tmp != 0;
            _item.setShowBorder(_tmpShowBorder);
            final String _tmpBorderColor;
            _tmpBorderColor = _cursor.getString(_cursorIndexOfBorderColor);
            _item.setBorderColor(_tmpBorderColor);
            final boolean _tmpIsFreeCourse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFreeCourse);
            _tmpIsFreeCourse = _tmp_1 != 0;
            _item.setFreeCourse(_tmpIsFreeCourse);
            final String _tmpBgImage;
            _tmpBgImage = _cursor.getString(_cursorIndexOfBgImage);
            _item.setBgImage(_tmpBgImage);
            final int _tmpPublisher_id;
            _tmpPublisher_id = _cursor.getInt(_cursorIndexOfPublisherId);
            _item.setPublisher_id(_tmpPublisher_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Reads the user's FreeCourseGroup rows in no fixed order, mapping each through the no-argument
   * constructor and setters.
   */
  @Override
  public Object getFreeCourseGroup(final String userID,
      final Continuation<? super List<FreeCourseGroup>> p1) {
    final String _sql = "select `FreeCourseGroup`.`publisher_id` AS `publisher_id`, `FreeCourseGroup`.`publisher_name` AS `publisher_name`, `FreeCourseGroup`.`user_id` AS `user_id` from FreeCourseGroup  where FreeCourseGroup.user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // A null userID matches nothing here too, so the result is an empty list rather than every
    // group.
    return CoroutinesRoom.execute(__db, false, new Callable<List<FreeCourseGroup>>() {
      @Override
      public List<FreeCourseGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
          final int _cursorIndexOfPublisherName = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_name");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final List<FreeCourseGroup> _result = new ArrayList<FreeCourseGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FreeCourseGroup _item;
            _item = new FreeCourseGroup();
            final int _tmpPublisherId;
            // publisher_id was written with bindLong and comes back through getInt, so it must lie
            // within int range to round-trip unchanged.
            _tmpPublisherId = _cursor.getInt(_cursorIndexOfPublisherId);
            _item.setPublisherId(_tmpPublisherId);
            final String _tmpPublisherName;
            _tmpPublisherName = _cursor.getString(_cursorIndexOfPublisherName);
            _item.setPublisherName(_tmpPublisherName);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Blocking counterpart of getAllPaidCourse: same filter and mapping, but it returns the list
   * directly and holds the calling thread until the cursor has been read.
   */
  @Override
  public List<Course> getCourseList(final String userID) {
    final String _sql = "select `courses`.`course_db_path` AS `course_db_path`, `courses`.`course_id` AS `course_id`, `courses`.`course_name` AS `course_name`, `courses`.`user_id` AS `user_id`, `courses`.`showBorder` AS `showBorder`, `courses`.`borderColor` AS `borderColor`, `courses`.`isFreeCourse` AS `isFreeCourse`, `courses`.`bgImage` AS `bgImage`, `courses`.`publisher_id` AS `publisher_id` from courses where courses.user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // Throws when called from within a suspending transaction, which keeps this blocking read out
    // of one.
    __db.assertNotSuspendingTransaction();
    // Runs on the current thread; there is no CoroutinesRoom.execute hand-off as in the suspend
    // readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseDBPath = CursorUtil.getColumnIndexOrThrow(_cursor, "course_db_path");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfShowBorder = CursorUtil.getColumnIndexOrThrow(_cursor, "showBorder");
      final int _cursorIndexOfBorderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "borderColor");
      final int _cursorIndexOfIsFreeCourse = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeCourse");
      final int _cursorIndexOfBgImage = CursorUtil.getColumnIndexOrThrow(_cursor, "bgImage");
      final int _cursorIndexOfPublisherId = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher_id");
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Course _item;
        _item = new Course();
        final String _tmpCourseDBPath;
        _tmpCourseDBPath = _cursor.getString(_cursorIndexOfCourseDBPath);
        _item.setCourseDBPath(_tmpCourseDBPath);
        final String _tmpCourseId;
        _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        _item.setCourseId(_tmpCourseId);
        final String _tmpCourseName;
        _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.setCourseName(_tmpCourseName);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final boolean _tmpShowBorder;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowBorder);
        _tmpShowBorder = _tmp != 0;
        _item.setShowBorder(_tmpShowBorder);
        final String _tmpBorderColor;
        _tmpBorderColor = _cursor.getString(_cursorIndexOfBorderColor);
        _item.setBorderColor(_tmpBorderColor);
        final boolean _tmpIsFreeCourse;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFreeCourse);
        _tmpIsFreeCourse = _tmp_1 != 0;
        _item.setFreeCourse(_tmpIsFreeCourse);
        final String _tmpBgImage;
        _tmpBgImage = _cursor.getString(_cursorIndexOfBgImage);
        _item.setBgImage(_tmpBgImage);
        final int _tmpPublisher_id;
        _tmpPublisher_id = _cursor.getInt(_cursorIndexOfPublisherId);
        _item.setPublisher_id(_tmpPublisher_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released here in the method's own finally, since there is no callable
      // to do it.
      _statement.release();
    }
  }

  /**
   * Parameters arrive as (userID, courseID), but the SQL names course_id first, so courseID is
   * bound at position 1 and userID at position 2; swapping the binds would silently match nothing.
   * Rows are sorted by startDate descending as text, because startDate is stored as a String, so
   * the order is chronological only if the stored format sorts that way character by character.
   */
  @Override
  public Object getUserAssignedSubjects(final String userID, final String courseID,
      final Continuation<? super List<AssignedSubject>> p2) {
    final String _sql = "Select `subjects`.`end_date` AS `end_date`, `subjects`.`is_free` AS `is_free`, `subjects`.`startDate` AS `startDate`, `subjects`.`subject_id` AS `subject_id`, `subjects`.`subject_name` AS `subject_name`, `subjects`.`course_id` AS `course_id`, `subjects`.`user_id` AS `user_id` from subjects Where course_id =? and user_id =? ORDER BY startDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (courseID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseID);
    }
    _argIndex = 2;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // The read runs outside a transaction; both arguments were bound before this hand-off.
    return CoroutinesRoom.execute(__db, false, new Callable<List<AssignedSubject>>() {
      @Override
      public List<AssignedSubject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "is_free");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_name");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final List<AssignedSubject> _result = new ArrayList<AssignedSubject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssignedSubject _item;
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final boolean _tmpFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFree);
            _tmpFree = _tmp != 0;
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final int _tmpSubjectId;
            _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
            final String _tmpSubjectName;
            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            // AssignedSubject is built through its seven-argument constructor in column order:
            // end_date, is_free, startDate, subject_id, subject_name, course_id, user_id. Five of
            // these are Strings, so a reordering would still compile and put values in the wrong
            // fields.
            _item = new AssignedSubject(_tmpEndDate,_tmpFree,_tmpStartDate,_tmpSubjectId,_tmpSubjectName,_tmpCourseId,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  /**
   * Looks up a download row by content id alone, with no user_id condition, and resumes with that
   * entity or with null when no row matches. Despite the method name, the whole row is returned,
   * not just its state.
   */
  @Override
  public Object getDownloadStateOfContent(final int contentId,
      final Continuation<? super UserContentDownloadDetails> p1) {
    // Selects all eleven columns in the same order as the insert adapter's column list, so the
    // constructor below receives them in that order.
    final String _sql = "Select `UserContentDownloadDetails`.`UserContentDownloadState` AS `UserContentDownloadState`, `UserContentDownloadDetails`.`UserContentId` AS `UserContentId`, `UserContentDownloadDetails`.`UserContentName` AS `UserContentName`, `UserContentDownloadDetails`.`UserContentVidPlayResumePos` AS `UserContentVidPlayResumePos`, `UserContentDownloadDetails`.`UserContentVidPlayResumeWindow` AS `UserContentVidPlayResumeWindow`, `UserContentDownloadDetails`.`UserCourseId` AS `UserCourseId`, `UserContentDownloadDetails`.`UserFileUrl` AS `UserFileUrl`, `UserContentDownloadDetails`.`UserSubject_id` AS `UserSubject_id`, `UserContentDownloadDetails`.`UserSubject_name` AS `UserSubject_name`, `UserContentDownloadDetails`.`user_id` AS `user_id`, `UserContentDownloadDetails`.`UserIsSync` AS `UserIsSync` from UserContentDownloadDetails WHERE UserContentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentId);
    return CoroutinesRoom.execute(__db, false, new Callable<UserContentDownloadDetails>() {
      @Override
      public UserContentDownloadDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "UserContentDownloadState");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserContentId");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserContentName");
          final int _cursorIndexOfContentVidPlayResumePos = CursorUtil.getColumnIndexOrThrow(_cursor, "UserContentVidPlayResumePos");
          final int _cursorIndexOfContentVidPlayResumeWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "UserContentVidPlayResumeWindow");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserCourseId");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "UserFileUrl");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserSubject_id");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserSubject_name");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "UserIsSync");
          final UserContentDownloadDetails _result;
          // Only the first row is used; if several rows share this content id, which one comes
          // first is not fixed, since the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            final int _tmpContentDownloadState;
            _tmpContentDownloadState = _cursor.getInt(_cursorIndexOfContentDownloadState);
            final int _tmpContentId;
            _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            final String _tmpContentName;
            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            final String _tmpContentVidPlayResumePos;
            _tmpContentVidPlayResumePos = _cursor.getString(_cursorIndexOfContentVidPlayResumePos);
            final int _tmpContentVidPlayResumeWindow;
            _tmpContentVidPlayResumeWindow = _cursor.getInt(_cursorIndexOfContentVidPlayResumeWindow);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpFileUrl;
            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            final int _tmpSubjectId;
            _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
            final String _tmpSubjectName;
            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _result = new UserContentDownloadDetails(_tmpContentDownloadState,_tmpContentId,_tmpContentName,_tmpContentVidPlayResumePos,_tmpContentVidPlayResumeWindow,_tmpCourseId,_tmpFileUrl,_tmpSubjectId,_tmpSubjectName,_tmpUserId,_tmpIsSync);
          } else {
            // When no row matches, the continuation resumes with null, so callers must handle a
            // null result.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Returns the user's rows for one subject whose UserContentDownloadState is exactly 1; rows in
   * any other state, including states just written by updateContentDownloadStatus, are left out.
   * subjectId is bound at position 1 and userID at position 2, matching the SQL order.
   */
  @Override
  public Object getDownLoadedContentData(final int subjectId, final String userID,
      final Continuation<? super List<UserContentDownloadDetails>> p2) {
    final String _sql = "select `UserContentDownloadDetails`.`UserContentDownloadState` AS `UserContentDownloadState`, `UserContentDownloadDetails`.`UserContentId` AS `UserContentId`, `UserContentDownloadDetails`.`UserContentName` AS `UserContentName`, `UserContentDownloadDetails`.`UserContentVidPlayResumePos` AS `UserContentVidPlayResumePos`, `UserContentDownloadDetails`.`UserContentVidPlayResumeWindow` AS `UserContentVidPlayResumeWindow`, `UserContentDownloadDetails`.`UserCourseId` AS `UserCourseId`, `UserContentDownloadDetails`.`UserFileUrl` AS `UserFileUrl`, `UserContentDownloadDetails`.`UserSubject_id` AS `UserSubject_id`, `UserContentDownloadDetails`.`UserSubject_name` AS `UserSubject_name`, `UserContentDownloadDetails`.`user_id` AS `user_id`, `UserContentDownloadDetails`.`UserIsSync` AS `UserIsSync` from UserContentDownloadDetails where UserSubject_id =? and UserContentDownloadState = 1 and user_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subjectId);
    _argIndex = 2;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // Read-only, outside a transaction; the state filter is a literal in the SQL, so only two
    // values are bound.
    return CoroutinesRoom.execute(__db, false, new Callable<List<UserContentDownloadDetails>>() {
      @Override
      public List<UserContentDownloadDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "UserContentDownloadState");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserContentId");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserContentName");
          final int _cursorIndexOfContentVidPlayResumePos = CursorUtil.getColumnIndexOrThrow(_cursor, "UserContentVidPlayResumePos");
          final int _cursorIndexOfContentVidPlayResumeWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "UserContentVidPlayResumeWindow");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserCourseId");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "UserFileUrl");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserSubject_id");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserSubject_name");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "UserIsSync");
          final List<UserContentDownloadDetails> _result = new ArrayList<UserContentDownloadDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserContentDownloadDetails _item;
            final int _tmpContentDownloadState;
            _tmpContentDownloadState = _cursor.getInt(_cursorIndexOfContentDownloadState);
            final int _tmpContentId;
            _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            final String _tmpContentName;
            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            final String _tmpContentVidPlayResumePos;
            _tmpContentVidPlayResumePos = _cursor.getString(_cursorIndexOfContentVidPlayResumePos);
            final int _tmpContentVidPlayResumeWindow;
            _tmpContentVidPlayResumeWindow = _cursor.getInt(_cursorIndexOfContentVidPlayResumeWindow);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpFileUrl;
            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            final int _tmpSubjectId;
            _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
            final String _tmpSubjectName;
            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            // The eleven constructor arguments follow the table's column order and must stay in
            // it, because several neighbouring arguments share a type and a swap would still
            // compile.
            _item = new UserContentDownloadDetails(_tmpContentDownloadState,_tmpContentId,_tmpContentName,_tmpContentVidPlayResumePos,_tmpContentVidPlayResumeWindow,_tmpCourseId,_tmpFileUrl,_tmpSubjectId,_tmpSubjectName,_tmpUserId,_tmpIsSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  /**
   * Same as getDownLoadedContentData without the subject filter: every row of the user with state
   * 1, across all subjects and courses, in no fixed order.
   */
  @Override
  public Object getAllDownLoadedContentData(final String userID,
      final Continuation<? super List<UserContentDownloadDetails>> p1) {
    final String _sql = "select `UserContentDownloadDetails`.`UserContentDownloadState` AS `UserContentDownloadState`, `UserContentDownloadDetails`.`UserContentId` AS `UserContentId`, `UserContentDownloadDetails`.`UserContentName` AS `UserContentName`, `UserContentDownloadDetails`.`UserContentVidPlayResumePos` AS `UserContentVidPlayResumePos`, `UserContentDownloadDetails`.`UserContentVidPlayResumeWindow` AS `UserContentVidPlayResumeWindow`, `UserContentDownloadDetails`.`UserCourseId` AS `UserCourseId`, `UserContentDownloadDetails`.`UserFileUrl` AS `UserFileUrl`, `UserContentDownloadDetails`.`UserSubject_id` AS `UserSubject_id`, `UserContentDownloadDetails`.`UserSubject_name` AS `UserSubject_name`, `UserContentDownloadDetails`.`user_id` AS `user_id`, `UserContentDownloadDetails`.`UserIsSync` AS `UserIsSync` from UserContentDownloadDetails where  UserContentDownloadState = 1 and user_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // A null userID matches no row and gives an empty list; rows in other states never appear
    // here.
    return CoroutinesRoom.execute(__db, false, new Callable<List<UserContentDownloadDetails>>() {
      @Override
      public List<UserContentDownloadDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "UserContentDownloadState");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserContentId");
          final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserContentName");
          final int _cursorIndexOfContentVidPlayResumePos = CursorUtil.getColumnIndexOrThrow(_cursor, "UserContentVidPlayResumePos");
          final int _cursorIndexOfContentVidPlayResumeWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "UserContentVidPlayResumeWindow");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserCourseId");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "UserFileUrl");
          final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserSubject_id");
          final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserSubject_name");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "UserIsSync");
          final List<UserContentDownloadDetails> _result = new ArrayList<UserContentDownloadDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserContentDownloadDetails _item;
            final int _tmpContentDownloadState;
            _tmpContentDownloadState = _cursor.getInt(_cursorIndexOfContentDownloadState);
            final int _tmpContentId;
            _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            final String _tmpContentName;
            _tmpContentName = _cursor.getString(_cursorIndexOfContentName);
            final String _tmpContentVidPlayResumePos;
            _tmpContentVidPlayResumePos = _cursor.getString(_cursorIndexOfContentVidPlayResumePos);
            final int _tmpContentVidPlayResumeWindow;
            _tmpContentVidPlayResumeWindow = _cursor.getInt(_cursorIndexOfContentVidPlayResumeWindow);
            final String _tmpCourseId;
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            final String _tmpFileUrl;
            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            final int _tmpSubjectId;
            _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
            final String _tmpSubjectName;
            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            _item = new UserContentDownloadDetails(_tmpContentDownloadState,_tmpContentId,_tmpContentName,_tmpContentVidPlayResumePos,_tmpContentVidPlayResumeWindow,_tmpCourseId,_tmpFileUrl,_tmpSubjectId,_tmpSubjectName,_tmpUserId,_tmpIsSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  /**
   * Parameters arrive as (currentDeviceId, userId), but the SQL uses user_id first, so userId goes
   * to position 1 and currentDeviceId to position 2. The ORDER BY sorts on the expression
   * device_id = ?, which is 1 for the current device and 0 for any other. DESC puts the current
   * device's rows first; for devices A, B, C with current device B, B comes first, then A and C in
   * no fixed order. A null currentDeviceId makes the expression NULL for every row, so no row is
   * moved to the front.
   */
  @Override
  public Object getDownLoadedContentSummeryData(final String currentDeviceId, final String userId,
      final Continuation<? super List<UserContentDownloadSummery>> p2) {
    final String _sql = "select `DownloadDetailSummery`.`count` AS `count`, `DownloadDetailSummery`.`device_id` AS `device_id`, `DownloadDetailSummery`.`device_name` AS `device_name`, `DownloadDetailSummery`.`user_id` AS `user_id`, `DownloadDetailSummery`.`download_limit` AS `download_limit` from DownloadDetailSummery where  user_id =? order by device_id = ? DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (currentDeviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentDeviceId);
    }
    // A read outside a transaction, like the other suspend queries; the sort expression is
    // evaluated by SQLite, not here.
    return CoroutinesRoom.execute(__db, false, new Callable<List<UserContentDownloadSummery>>() {
      @Override
      public List<UserContentDownloadSummery> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfDownloadLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "download_limit");
          // Pre-sized to the row count; a user with no summary rows gets an empty list.
          final List<UserContentDownloadSummery> _result = new ArrayList<UserContentDownloadSummery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserContentDownloadSummery _item;
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpDownloadLimit;
            _tmpDownloadLimit = _cursor.getString(_cursorIndexOfDownloadLimit);
            // count is read as an int and download_limit as a String, matching how the adapter
            // bound them; the constructor takes the five values in column order.
            _item = new UserContentDownloadSummery(_tmpCount,_tmpDeviceId,_tmpDeviceName,_tmpUserId,_tmpDownloadLimit);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }
}
