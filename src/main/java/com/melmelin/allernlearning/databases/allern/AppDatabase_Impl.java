/*
 * Builds and opens the app's Room database at schema version 1 with eight tables. createOpenHelper
 * wraps a delegate in a RoomOpenHelper and passes it to the configured SQLite open-helper factory;
 * the delegate creates, drops, validates and opens those tables. When the database opens, the
 * delegate stores the connection and starts the invalidation tracker, which watches the same eight
 * tables so the DAOs' LiveData queries re-run after writes. clearAllTables empties every table in
 * one transaction and then compacts the file. The four DAO getters build each DAO lazily with
 * double-checked locking on volatile fields, locking on this database object so concurrent first
 * calls still create only one instance.
 */
package com.melmelin.allernlearning.databases.allern;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melmelin.allernlearning.databases.allern.dao.UserCourseDao;
import com.melmelin.allernlearning.databases.allern.dao.UserCourseDao_Impl;
import com.melmelin.allernlearning.databases.allern.dao.AuthTokenDao;
import com.melmelin.allernlearning.databases.allern.dao.AuthTokenDao_Impl;
import com.melmelin.allernlearning.databases.allern.dao.UserDao;
import com.melmelin.allernlearning.databases.allern.dao.UserDao_Impl;
import com.melmelin.allernlearning.databases.allern.dao.AppConfigDao;
import com.melmelin.allernlearning.databases.allern.dao.AppConfigDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The default database ("allerndb"), schema version 1: one table per entity listed on
 * AppDatabase. Each DAO is created once, on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instance. It is volatile so that a thread taking the unlocked path in
   * getUserCourseDao sees a fully constructed object published by another thread.
   */
  private volatile UserCourseDao _userCourseDao;

  /**
   * Follows the same lazy-publication rule as the other DAO fields: it is written only inside the
   * synchronized block of getAuthTokenDao.
   */
  private volatile AuthTokenDao _authTokenDao;

  private volatile UserDao _userDao;

  private volatile AppConfigDao _appConfigDao;

  /**
   * Room calls this once while building the database. The returned helper does not open the file
   * yet; the callback's methods run when a readable or writable database is first requested.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) fixes the schema version at 1. The first string after the delegate is the
    // identity hash that RoomOpenHelper compares with the value stored in room_master_table, so it
    // must stay equal to the hash inserted in createAllTables; the second string is also accepted
    // as a match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only for a new database file, before onCreate. IF NOT EXISTS keeps a repeated run
      // from failing on tables that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types, NOT NULL flags and the primary keys must match onValidateSchema exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `courses` (`course_db_path` TEXT NOT NULL, `course_id` TEXT NOT NULL, `course_name` TEXT NOT NULL, `user_id` TEXT NOT NULL, `showBorder` INTEGER NOT NULL, `borderColor` TEXT NOT NULL, `isFreeCourse` INTEGER NOT NULL, `bgImage` TEXT NOT NULL, `publisher_id` INTEGER NOT NULL, PRIMARY KEY(`course_id`))");
        // Both auth_token columns are nullable. Because user_id is an INTEGER PRIMARY KEY, it
        // aliases SQLite's rowid, so inserting a null key makes SQLite assign the next rowid
        // instead of storing null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auth_token` (`user_id` INTEGER, `token` TEXT, PRIMARY KEY(`user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `current_user_table` (`userId` TEXT NOT NULL, `buId` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `password` TEXT NOT NULL, `primaryPhoneNumber` TEXT NOT NULL, `statusCode` INTEGER NOT NULL, `firstName` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // appConfigId is also an INTEGER PRIMARY KEY without NOT NULL. A Configs inserted with a
        // null id therefore gets a fresh rowid, for example 1 in an empty table and 2 on the next
        // insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_configs` (`appConfigId` INTEGER, `apiUrl` TEXT NOT NULL, `currentTime` TEXT NOT NULL, `otpRequired` INTEGER NOT NULL, `otpWaitingTime` TEXT NOT NULL, `tcUrl` TEXT NOT NULL, `helpUrl` TEXT, `helpType` TEXT, `LocationRequired` TEXT, PRIMARY KEY(`appConfigId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FreeCourseGroup` (`publisher_id` INTEGER NOT NULL, `publisher_name` TEXT NOT NULL, `user_id` TEXT NOT NULL, PRIMARY KEY(`publisher_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subjects` (`end_date` TEXT, `is_free` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `subject_id` INTEGER NOT NULL, `subject_name` TEXT, `course_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, PRIMARY KEY(`subject_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserContentDownloadDetails` (`UserContentDownloadState` INTEGER NOT NULL, `UserContentId` INTEGER NOT NULL, `UserContentName` TEXT NOT NULL, `UserContentVidPlayResumePos` TEXT NOT NULL, `UserContentVidPlayResumeWindow` INTEGER NOT NULL, `UserCourseId` TEXT NOT NULL, `UserFileUrl` TEXT NOT NULL, `UserSubject_id` INTEGER NOT NULL, `UserSubject_name` TEXT, `user_id` TEXT NOT NULL, `UserIsSync` INTEGER NOT NULL, PRIMARY KEY(`UserContentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadDetailSummery` (`count` INTEGER NOT NULL, `device_id` TEXT NOT NULL, `device_name` TEXT NOT NULL, `user_id` TEXT NOT NULL, `download_limit` TEXT, PRIMARY KEY(`device_id`))");
        // room_master_table is Room's bookkeeping table, and its single row holds the identity
        // hash that is checked on every later open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single hash row even if this runs again. The value must equal
        // the identity hash passed to RoomOpenHelper, or the next open fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '48da643a5327bf44c5672bd6018833f0')");
      }

      // Used when Room falls back to a destructive migration. It drops every entity table but
      // leaves room_master_table, then notifies each registered callback so it can react to the
      // lost data.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `courses`");
        _db.execSQL("DROP TABLE IF EXISTS `auth_token`");
        _db.execSQL("DROP TABLE IF EXISTS `current_user_table`");
        _db.execSQL("DROP TABLE IF EXISTS `app_configs`");
        _db.execSQL("DROP TABLE IF EXISTS `FreeCourseGroup`");
        _db.execSQL("DROP TABLE IF EXISTS `subjects`");
        _db.execSQL("DROP TABLE IF EXISTS `UserContentDownloadDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `DownloadDetailSummery`");
        // mCallbacks is null when no RoomDatabase.Callback was added, which is why each callback
        // loop checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new database, so callbacks see the freshly created, empty
      // tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after RoomOpenHelper has checked the stored identity hash.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker starts, because the tracker's setup works on
        // this connection. The callbacks run only after that setup, so any writes they make are
        // already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes Room's FTS synchronisation triggers so that
      // migrations can alter tables without them firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // RoomOpenHelper calls this to compare each table's real layout, read from SQLite, with the
      // layout the entities expect. Tables are checked one by one, and the check stops at the
      // first mismatch.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The Column arguments are: name, SQL type, not-null flag, position in the primary key (1
        // for the single key column, 0 for all others), default value and origin. They must agree
        // with the courses CREATE statement, or validation fails.
        final HashMap<String, TableInfo.Column> _columnsCourses = new HashMap<String, TableInfo.Column>(9);
        _columnsCourses.put("course_db_path", new TableInfo.Column("course_db_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("course_id", new TableInfo.Column("course_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("course_name", new TableInfo.Column("course_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("showBorder", new TableInfo.Column("showBorder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("borderColor", new TableInfo.Column("borderColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("isFreeCourse", new TableInfo.Column("isFreeCourse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("bgImage", new TableInfo.Column("bgImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourses.put("publisher_id", new TableInfo.Column("publisher_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourses = new HashSet<TableInfo.Index>(0);
        // No foreign keys or indices are declared, so the table read from disk must have none
        // either for equals to succeed.
        final TableInfo _infoCourses = new TableInfo("courses", _columnsCourses, _foreignKeysCourses, _indicesCourses);
        // Reads the live layout from the opened database. A table missing after a migration comes
        // back with no columns and so never equals the expected info.
        final TableInfo _existingCourses = TableInfo.read(_db, "courses");
        if (! _infoCourses.equals(_existingCourses)) {
          // Returning an invalid result makes Room reject the database and report this
          // expected-versus-found text; tables after this one are not checked.
          return new RoomOpenHelper.ValidationResult(false, "courses(com.melmelin.allernlearning.databases.allern.entity.Course).\n"
                  + " Expected:\n" + _infoCourses + "\n"
                  + " Found:\n" + _existingCourses);
        }
        // auth_token is the only table here with no NOT NULL column, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsAuthToken = new HashMap<String, TableInfo.Column>(2);
        _columnsAuthToken.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthToken.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthToken = new TableInfo("auth_token", _columnsAuthToken, _foreignKeysAuthToken, _indicesAuthToken);
        final TableInfo _existingAuthToken = TableInfo.read(_db, "auth_token");
        if (! _infoAuthToken.equals(_existingAuthToken)) {
          return new RoomOpenHelper.ValidationResult(false, "auth_token(com.melmelin.allernlearning.databases.allern.entity.AuthToken).\n"
                  + " Expected:\n" + _infoAuthToken + "\n"
                  + " Found:\n" + _existingAuthToken);
        }
        // current_user_table is keyed on the TEXT userId column, and all eight of its columns are
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCurrentUserTable = new HashMap<String, TableInfo.Column>(8);
        _columnsCurrentUserTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUserTable.put("buId", new TableInfo.Column("buId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUserTable.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUserTable.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUserTable.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUserTable.put("primaryPhoneNumber", new TableInfo.Column("primaryPhoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUserTable.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUserTable.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentUserTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentUserTable = new TableInfo("current_user_table", _columnsCurrentUserTable, _foreignKeysCurrentUserTable, _indicesCurrentUserTable);
        final TableInfo _existingCurrentUserTable = TableInfo.read(_db, "current_user_table");
        if (! _infoCurrentUserTable.equals(_existingCurrentUserTable)) {
          return new RoomOpenHelper.ValidationResult(false, "current_user_table(com.melmelin.allernlearning.databases.allern.entity.User).\n"
                  + " Expected:\n" + _infoCurrentUserTable + "\n"
                  + " Found:\n" + _existingCurrentUserTable);
        }
        // In app_configs, appConfigId, helpUrl, helpType and LocationRequired are the nullable
        // columns; the other five must be NOT NULL in the stored table.
        final HashMap<String, TableInfo.Column> _columnsAppConfigs = new HashMap<String, TableInfo.Column>(9);
        _columnsAppConfigs.put("appConfigId", new TableInfo.Column("appConfigId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigs.put("apiUrl", new TableInfo.Column("apiUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigs.put("currentTime", new TableInfo.Column("currentTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigs.put("otpRequired", new TableInfo.Column("otpRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigs.put("otpWaitingTime", new TableInfo.Column("otpWaitingTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigs.put("tcUrl", new TableInfo.Column("tcUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigs.put("helpUrl", new TableInfo.Column("helpUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigs.put("helpType", new TableInfo.Column("helpType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfigs.put("LocationRequired", new TableInfo.Column("LocationRequired", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppConfigs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppConfigs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppConfigs = new TableInfo("app_configs", _columnsAppConfigs, _foreignKeysAppConfigs, _indicesAppConfigs);
        final TableInfo _existingAppConfigs = TableInfo.read(_db, "app_configs");
        if (! _infoAppConfigs.equals(_existingAppConfigs)) {
          return new RoomOpenHelper.ValidationResult(false, "app_configs(com.melmelin.allernlearning.databases.allern.entity.Configs).\n"
                  + " Expected:\n" + _infoAppConfigs + "\n"
                  + " Found:\n" + _existingAppConfigs);
        }
        // FreeCourseGroup is keyed on publisher_id, so a second row with the same publisher_id
        // conflicts with the first.
        final HashMap<String, TableInfo.Column> _columnsFreeCourseGroup = new HashMap<String, TableInfo.Column>(3);
        _columnsFreeCourseGroup.put("publisher_id", new TableInfo.Column("publisher_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreeCourseGroup.put("publisher_name", new TableInfo.Column("publisher_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFreeCourseGroup.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFreeCourseGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFreeCourseGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFreeCourseGroup = new TableInfo("FreeCourseGroup", _columnsFreeCourseGroup, _foreignKeysFreeCourseGroup, _indicesFreeCourseGroup);
        final TableInfo _existingFreeCourseGroup = TableInfo.read(_db, "FreeCourseGroup");
        if (! _infoFreeCourseGroup.equals(_existingFreeCourseGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "FreeCourseGroup(com.melmelin.allernlearning.databases.allern.entity.FreeCourseGroup).\n"
                  + " Expected:\n" + _infoFreeCourseGroup + "\n"
                  + " Found:\n" + _existingFreeCourseGroup);
        }
        // subjects is keyed on the INTEGER subject_id; end_date and subject_name are its only
        // nullable columns.
        final HashMap<String, TableInfo.Column> _columnsSubjects = new HashMap<String, TableInfo.Column>(7);
        _columnsSubjects.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjects.put("is_free", new TableInfo.Column("is_free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjects.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjects.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjects.put("subject_name", new TableInfo.Column("subject_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjects.put("course_id", new TableInfo.Column("course_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjects.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubjects = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubjects = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubjects = new TableInfo("subjects", _columnsSubjects, _foreignKeysSubjects, _indicesSubjects);
        final TableInfo _existingSubjects = TableInfo.read(_db, "subjects");
        if (! _infoSubjects.equals(_existingSubjects)) {
          return new RoomOpenHelper.ValidationResult(false, "subjects(com.melmelin.allernlearning.databases.allern.entity.AssignedSubject).\n"
                  + " Expected:\n" + _infoSubjects + "\n"
                  + " Found:\n" + _existingSubjects);
        }
        // UserContentDownloadDetails is keyed on UserContentId. Of its eleven columns, only
        // UserSubject_name is nullable.
        final HashMap<String, TableInfo.Column> _columnsUserContentDownloadDetails = new HashMap<String, TableInfo.Column>(11);
        _columnsUserContentDownloadDetails.put("UserContentDownloadState", new TableInfo.Column("UserContentDownloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserContentDownloadDetails.put("UserContentId", new TableInfo.Column("UserContentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserContentDownloadDetails.put("UserContentName", new TableInfo.Column("UserContentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserContentDownloadDetails.put("UserContentVidPlayResumePos", new TableInfo.Column("UserContentVidPlayResumePos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserContentDownloadDetails.put("UserContentVidPlayResumeWindow", new TableInfo.Column("UserContentVidPlayResumeWindow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserContentDownloadDetails.put("UserCourseId", new TableInfo.Column("UserCourseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserContentDownloadDetails.put("UserFileUrl", new TableInfo.Column("UserFileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserContentDownloadDetails.put("UserSubject_id", new TableInfo.Column("UserSubject_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserContentDownloadDetails.put("UserSubject_name", new TableInfo.Column("UserSubject_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserContentDownloadDetails.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserContentDownloadDetails.put("UserIsSync", new TableInfo.Column("UserIsSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserContentDownloadDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserContentDownloadDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserContentDownloadDetails = new TableInfo("UserContentDownloadDetails", _columnsUserContentDownloadDetails, _foreignKeysUserContentDownloadDetails, _indicesUserContentDownloadDetails);
        final TableInfo _existingUserContentDownloadDetails = TableInfo.read(_db, "UserContentDownloadDetails");
        if (! _infoUserContentDownloadDetails.equals(_existingUserContentDownloadDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "UserContentDownloadDetails(com.melmelin.allernlearning.databases.allern.entity.UserContentDownloadDetails).\n"
                  + " Expected:\n" + _infoUserContentDownloadDetails + "\n"
                  + " Found:\n" + _existingUserContentDownloadDetails);
        }
        // DownloadDetailSummery is keyed on device_id, so it holds at most one row per device id;
        // download_limit is its only nullable column.
        final HashMap<String, TableInfo.Column> _columnsDownloadDetailSummery = new HashMap<String, TableInfo.Column>(5);
        _columnsDownloadDetailSummery.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDetailSummery.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDetailSummery.put("device_name", new TableInfo.Column("device_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDetailSummery.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDetailSummery.put("download_limit", new TableInfo.Column("download_limit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadDetailSummery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadDetailSummery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadDetailSummery = new TableInfo("DownloadDetailSummery", _columnsDownloadDetailSummery, _foreignKeysDownloadDetailSummery, _indicesDownloadDetailSummery);
        final TableInfo _existingDownloadDetailSummery = TableInfo.read(_db, "DownloadDetailSummery");
        if (! _infoDownloadDetailSummery.equals(_existingDownloadDetailSummery)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadDetailSummery(com.melmelin.allernlearning.databases.allern.entity.UserContentDownloadSummery).\n"
                  + " Expected:\n" + _infoDownloadDetailSummery + "\n"
                  + " Found:\n" + _existingDownloadDetailSummery);
        }
        // Reached only when all eight tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "48da643a5327bf44c5672bd6018833f0", "e75e6392e3d4286c8272bd7b7c08b42e");
    // The database file name comes from the Room configuration, and the callback built above
    // drives creation, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the configuration decides which SQLite open-helper implementation is
    // used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table the tracker can report as changed. A DAO that tries to observe a table not
   * named here fails. The two empty maps mean there are no FTS shadow tables and no database
   * views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "courses","auth_token","current_user_table","app_configs","FreeCourseGroup","subjects","UserContentDownloadDetails","DownloadDetailSummery");
  }

  /**
   * This is a blocking call, so it refuses to run on the main thread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes run in one transaction. If any delete throws, setTransactionSuccessful
      // is skipped and none of the deletes is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `courses`");
      _db.execSQL("DELETE FROM `auth_token`");
      _db.execSQL("DELETE FROM `current_user_table`");
      _db.execSQL("DELETE FROM `app_configs`");
      _db.execSQL("DELETE FROM `FreeCourseGroup`");
      _db.execSQL("DELETE FROM `subjects`");
      _db.execSQL("DELETE FROM `UserContentDownloadDetails`");
      _db.execSQL("DELETE FROM `DownloadDetailSummery`");
      super.setTransactionSuccessful();
    } finally {
      // The cleanup in this block runs even when a delete throws.
      super.endTransaction();
      // A full WAL checkpoint copies logged changes into the main file before compaction. The
      // returned cursor is closed at once, since only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When clearAllTables is called within an outer
      // transaction, compaction is skipped and the deletes commit along with that outer
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read serves the usual case, and the second null check
   * inside the lock stops two threads that both saw null from each building a DAO.
   */
  @Override
  public UserCourseDao getUserCourseDao() {
    if (_userCourseDao != null) {
      return _userCourseDao;
    } else {
      synchronized(this) {
        if(_userCourseDao == null) {
          _userCourseDao = new UserCourseDao_Impl(this);
        }
        return _userCourseDao;
      }
    }
  }

  @Override
  public AuthTokenDao getAuthTokenDao() {
    if (_authTokenDao != null) {
      return _authTokenDao;
    } else {
      synchronized(this) {
        if(_authTokenDao == null) {
          _authTokenDao = new AuthTokenDao_Impl(this);
        }
        return _authTokenDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Last of the lazy getters. The DAO receives this database, so it uses the same transactions and
   * invalidation tracker.
   */
  @Override
  public AppConfigDao getAppConfigDao() {
    if (_appConfigDao != null) {
      return _appConfigDao;
    } else {
      synchronized(this) {
        if(_appConfigDao == null) {
          _appConfigDao = new AppConfigDao_Impl(this);
        }
        return _appConfigDao;
      }
    }
  }
}
