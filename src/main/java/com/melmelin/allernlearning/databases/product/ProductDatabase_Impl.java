/*
 * Builds and checks the local SQLite store behind ProductDatabase, with five tables:
 * ContentDetails, DBInfo, LevelDetails, UserActivity and UserActivitySummary. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops and validates those tables and reacts to
 * open and create events. createInvalidationTracker tells Room which tables to watch for change
 * notifications. clearAllTables empties them in one transaction. getProductDao hands out one
 * lazily built ProductDao_Impl bound to this database, so data access goes through that DAO while
 * this class owns the schema and connection lifecycle.
 */
package com.melmelin.allernlearning.databases.product;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melmelin.allernlearning.databases.product.dao.ProductDao;
import com.melmelin.allernlearning.databases.product.dao.ProductDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ProductDatabase_Impl extends ProductDatabase {
  /**
   * Volatile so that a DAO written under the lock in getProductDao is fully visible to threads
   * that read it on the unlocked fast path.
   */
  private volatile ProductDao productDao;

  /**
   * Room calls this once while building the database; the returned helper opens the file and
   * routes create, open, migrate and validate events into the delegate below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with 1 as its schema version; the two strings after it are the
    // identity hashes RoomOpenHelper compares against what is stored in room_master_table, so they
    // must stay consistent with the INSERT in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, and the primary key is the single ContentId column; IF NOT
        // EXISTS lets a rerun on an existing file leave the table and its rows untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContentDetails` (`ContentAVChanged` INTEGER NOT NULL, `ContentCode` TEXT NOT NULL, `ContentDescription` TEXT NOT NULL, `ContentDisplayName` TEXT NOT NULL, `ContentDownloadState` INTEGER NOT NULL, `ContentHTML` TEXT NOT NULL, `ContentId` INTEGER NOT NULL, `ContentName` TEXT NOT NULL, `ContentProperty` TEXT NOT NULL, `ContentStatus` INTEGER NOT NULL, `ContentTest` TEXT NOT NULL, `ContentTotalRating` TEXT NOT NULL, `ContentTypeCode` TEXT NOT NULL, `ContentVidPlayResumePos` INTEGER NOT NULL, `ContentVidPlayResumeWindow` TEXT NOT NULL, `CourseId` TEXT NOT NULL, `FileUrl` TEXT NOT NULL, `ImageUrl` TEXT NOT NULL, `IsDeleted` TEXT NOT NULL, `LinkedLevelId` INTEGER NOT NULL, `SequenceNo` INTEGER NOT NULL, PRIMARY KEY(`ContentId`))");
        // DBInfo is a name/value store keyed by InfoName, so inserting a second row with the same
        // name conflicts on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DBInfo` (`InfoName` TEXT NOT NULL, `InfoValue` TEXT NOT NULL, PRIMARY KEY(`InfoName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LevelDetails` (`CourseId` TEXT NOT NULL, `IconColor` TEXT NOT NULL, `IconText` TEXT NOT NULL, `ImageBase64` TEXT NOT NULL, `ImagePath` TEXT NOT NULL, `IsDeleted` TEXT NOT NULL, `LevelDescription` TEXT NOT NULL, `LevelDisplayName` TEXT NOT NULL, `LevelId` INTEGER NOT NULL, `LevelName` TEXT NOT NULL, `LevelType` TEXT NOT NULL, `ParentLevelId` INTEGER NOT NULL, `SequenceNo` INTEGER NOT NULL, PRIMARY KEY(`LevelId`))");
        // The UserActivity key is a TEXT id rather than an integer, so rows are identified by
        // whatever string the caller supplies.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserActivity` (`UserActivityId` TEXT NOT NULL, `UserId` TEXT NOT NULL, `CourseId` TEXT NOT NULL, `ContentId` INTEGER NOT NULL, `AccessDateTime` TEXT NOT NULL, `AccessDuration` TEXT NOT NULL, `IsSync` INTEGER NOT NULL, PRIMARY KEY(`UserActivityId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserActivitySummary` (`UserActivitySummaryId` TEXT NOT NULL, `UserId` TEXT NOT NULL, `CourseId` TEXT NOT NULL, `ContentId` INTEGER NOT NULL, `ContentTypeCode` TEXT NOT NULL, `AccessCount` INTEGER NOT NULL, `TotalAccessDuration` TEXT NOT NULL, `FirstAccessDuration` TEXT NOT NULL, `LastAccessDuration` TEXT NOT NULL, `IsSync` INTEGER NOT NULL, `ContentStatus` INTEGER NOT NULL, `Rating` TEXT NOT NULL, `isRatingSync` INTEGER NOT NULL, PRIMARY KEY(`UserActivitySummaryId`))");
        // room_master_table holds the schema identity so a later open can tell whether the file
        // matches this code's schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one identity row even if creation runs
        // again; the hash here is the same string passed as the first hash to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '26a300b787652f781fe3d82c94bddf50')");
      }

      // Used for destructive migration: it drops the five data tables but leaves room_master_table
      // in place. Callbacks learn about the data loss through onDestructiveMigration after the
      // drops.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ContentDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `DBInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `LevelDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `UserActivity`");
        _db.execSQL("DROP TABLE IF EXISTS `UserActivitySummary`");
        // mCallbacks is null when no callbacks were registered, so the loop is guarded; the
        // indexed loop calls them in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, letting registered callbacks seed or
      // inspect the fresh database.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised and before callbacks run, so
        // that both work against the connection that was just opened.
        mDatabase = _db;
        // Sets up change tracking on this connection; callbacks that write in onOpen then already
        // have their changes tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops full-text-search sync triggers before a migration runs, so that schema changes to
      // tables are not blocked by those triggers.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected layout of each table, reads the real layout from the file with
      // TableInfo.read, and compares them one table at a time in a fixed order, returning on the
      // first mismatch. RoomOpenHelper turns a false result into an error that carries the
      // message, so a file whose schema drifted from this code fails to open instead of being
      // used.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Capacity 21 matches the column count. In each Column, true means NOT NULL, the number is
        // the position in the primary key (0 for none), and null means no default, all mirroring
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsContentDetails = new HashMap<String, TableInfo.Column>(21);
        _columnsContentDetails.put("ContentAVChanged", new TableInfo.Column("ContentAVChanged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("ContentCode", new TableInfo.Column("ContentCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("ContentDescription", new TableInfo.Column("ContentDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("ContentDisplayName", new TableInfo.Column("ContentDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("ContentDownloadState", new TableInfo.Column("ContentDownloadState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("ContentHTML", new TableInfo.Column("ContentHTML", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1 marks ContentId as the sole key column, matching PRIMARY
        // KEY(`ContentId`) above.
        _columnsContentDetails.put("ContentId", new TableInfo.Column("ContentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("ContentName", new TableInfo.Column("ContentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("ContentProperty", new TableInfo.Column("ContentProperty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("ContentStatus", new TableInfo.Column("ContentStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("ContentTest", new TableInfo.Column("ContentTest", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("ContentTotalRating", new TableInfo.Column("ContentTotalRating", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("ContentTypeCode", new TableInfo.Column("ContentTypeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("ContentVidPlayResumePos", new TableInfo.Column("ContentVidPlayResumePos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("ContentVidPlayResumeWindow", new TableInfo.Column("ContentVidPlayResumeWindow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("CourseId", new TableInfo.Column("CourseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("FileUrl", new TableInfo.Column("FileUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("IsDeleted", new TableInfo.Column("IsDeleted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("LinkedLevelId", new TableInfo.Column("LinkedLevelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDetails.put("SequenceNo", new TableInfo.Column("SequenceNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets reflect that the CREATE statement declares neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentDetails = new TableInfo("ContentDetails", _columnsContentDetails, _foreignKeysContentDetails, _indicesContentDetails);
        final TableInfo _existingContentDetails = TableInfo.read(_db, "ContentDetails");
        // The message names the table and entity class and prints the expected and found layouts,
        // so a mismatch can be diagnosed column by column.
        if (! _infoContentDetails.equals(_existingContentDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "ContentDetails(com.melmelin.allernlearning.databases.product.entity.ContentDetails).\n"
                  + " Expected:\n" + _infoContentDetails + "\n"
                  + " Found:\n" + _existingContentDetails);
        }
        // Two columns, with InfoName at key position 1 as in the DBInfo CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDBInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsDBInfo.put("InfoName", new TableInfo.Column("InfoName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDBInfo.put("InfoValue", new TableInfo.Column("InfoValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDBInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDBInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDBInfo = new TableInfo("DBInfo", _columnsDBInfo, _foreignKeysDBInfo, _indicesDBInfo);
        final TableInfo _existingDBInfo = TableInfo.read(_db, "DBInfo");
        if (! _infoDBInfo.equals(_existingDBInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "DBInfo(com.melmelin.allernlearning.databases.product.entity.DBInfo).\n"
                  + " Expected:\n" + _infoDBInfo + "\n"
                  + " Found:\n" + _existingDBInfo);
        }
        // Same pattern for LevelDetails: 13 columns with LevelId as the only key column.
        // ParentLevelId is a plain INTEGER column with no foreign-key constraint.
        final HashMap<String, TableInfo.Column> _columnsLevelDetails = new HashMap<String, TableInfo.Column>(13);
        _columnsLevelDetails.put("CourseId", new TableInfo.Column("CourseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelDetails.put("IconColor", new TableInfo.Column("IconColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelDetails.put("IconText", new TableInfo.Column("IconText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelDetails.put("ImageBase64", new TableInfo.Column("ImageBase64", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelDetails.put("ImagePath", new TableInfo.Column("ImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelDetails.put("IsDeleted", new TableInfo.Column("IsDeleted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelDetails.put("LevelDescription", new TableInfo.Column("LevelDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelDetails.put("LevelDisplayName", new TableInfo.Column("LevelDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelDetails.put("LevelId", new TableInfo.Column("LevelId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelDetails.put("LevelName", new TableInfo.Column("LevelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelDetails.put("LevelType", new TableInfo.Column("LevelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelDetails.put("ParentLevelId", new TableInfo.Column("ParentLevelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelDetails.put("SequenceNo", new TableInfo.Column("SequenceNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLevelDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLevelDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLevelDetails = new TableInfo("LevelDetails", _columnsLevelDetails, _foreignKeysLevelDetails, _indicesLevelDetails);
        final TableInfo _existingLevelDetails = TableInfo.read(_db, "LevelDetails");
        if (! _infoLevelDetails.equals(_existingLevelDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "LevelDetails(com.melmelin.allernlearning.databases.product.entity.LevelDetails).\n"
                  + " Expected:\n" + _infoLevelDetails + "\n"
                  + " Found:\n" + _existingLevelDetails);
        }
        // Seven columns keyed by the TEXT UserActivityId; ContentId here is a plain INTEGER
        // column, not a declared foreign key to ContentDetails.
        final HashMap<String, TableInfo.Column> _columnsUserActivity = new HashMap<String, TableInfo.Column>(7);
        _columnsUserActivity.put("UserActivityId", new TableInfo.Column("UserActivityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivity.put("UserId", new TableInfo.Column("UserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivity.put("CourseId", new TableInfo.Column("CourseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivity.put("ContentId", new TableInfo.Column("ContentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivity.put("AccessDateTime", new TableInfo.Column("AccessDateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivity.put("AccessDuration", new TableInfo.Column("AccessDuration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivity.put("IsSync", new TableInfo.Column("IsSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserActivity = new TableInfo("UserActivity", _columnsUserActivity, _foreignKeysUserActivity, _indicesUserActivity);
        final TableInfo _existingUserActivity = TableInfo.read(_db, "UserActivity");
        if (! _infoUserActivity.equals(_existingUserActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserActivity(com.melmelin.allernlearning.databases.product.entity.UserActivity).\n"
                  + " Expected:\n" + _infoUserActivity + "\n"
                  + " Found:\n" + _existingUserActivity);
        }
        // Thirteen columns keyed by UserActivitySummaryId, matching the CREATE statement column
        // for column.
        final HashMap<String, TableInfo.Column> _columnsUserActivitySummary = new HashMap<String, TableInfo.Column>(13);
        _columnsUserActivitySummary.put("UserActivitySummaryId", new TableInfo.Column("UserActivitySummaryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivitySummary.put("UserId", new TableInfo.Column("UserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivitySummary.put("CourseId", new TableInfo.Column("CourseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivitySummary.put("ContentId", new TableInfo.Column("ContentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivitySummary.put("ContentTypeCode", new TableInfo.Column("ContentTypeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivitySummary.put("AccessCount", new TableInfo.Column("AccessCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivitySummary.put("TotalAccessDuration", new TableInfo.Column("TotalAccessDuration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivitySummary.put("FirstAccessDuration", new TableInfo.Column("FirstAccessDuration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivitySummary.put("LastAccessDuration", new TableInfo.Column("LastAccessDuration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivitySummary.put("IsSync", new TableInfo.Column("IsSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivitySummary.put("ContentStatus", new TableInfo.Column("ContentStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivitySummary.put("Rating", new TableInfo.Column("Rating", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The name keeps its lowercase first letter exactly as in the CREATE statement, since the
        // expected and found column sets are compared by name.
        _columnsUserActivitySummary.put("isRatingSync", new TableInfo.Column("isRatingSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserActivitySummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserActivitySummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserActivitySummary = new TableInfo("UserActivitySummary", _columnsUserActivitySummary, _foreignKeysUserActivitySummary, _indicesUserActivitySummary);
        final TableInfo _existingUserActivitySummary = TableInfo.read(_db, "UserActivitySummary");
        if (! _infoUserActivitySummary.equals(_existingUserActivitySummary)) {
          return new RoomOpenHelper.ValidationResult(false, "UserActivitySummary(com.melmelin.allernlearning.databases.product.entity.UserActivitySummary).\n"
                  + " Expected:\n" + _infoUserActivitySummary + "\n"
                  + " Found:\n" + _existingUserActivitySummary);
        }
        // Reached only when all five tables matched; a true result with no message lets the open
        // proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty because onPreMigrate removes nothing that has to be put back after migrating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "26a300b787652f781fe3d82c94bddf50", "efe0b370bcd71b8845def27a9cbd5654");
    // A null configuration name yields an in-memory database, since the name is passed straight
    // through as the file name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the SQLite open-helper implementation can
    // be swapped without touching this code.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the five data tables for change notifications; both maps are empty because the schema
   * has no FTS shadow tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ContentDetails","DBInfo","LevelDetails","UserActivity","UserActivitySummary");
  }

  /**
   * Removes every row from the five tables while keeping their definitions and the identity row,
   * so the schema stays valid for the next open.
   */
  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, since the deletes, checkpoint and VACUUM can block for a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running all five deletes in one transaction makes the clear all-or-nothing: a failure
      // part-way rolls back every delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ContentDetails`");
      _db.execSQL("DELETE FROM `DBInfo`");
      _db.execSQL("DELETE FROM `LevelDetails`");
      _db.execSQL("DELETE FROM `UserActivity`");
      _db.execSQL("DELETE FROM `UserActivitySummary`");
      // Without this mark, endTransaction rolls the deletes back instead of committing them.
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even when a delete throws, so the connection is not
      // left inside an open transaction.
      super.endTransaction();
      // A full write-ahead-log checkpoint moves committed changes into the main file before
      // compacting. Closing the returned cursor at once releases it, because only the side effect
      // is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had an outer
      // transaction still open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking gives one shared DAO per database instance: most calls return the
   * cached field without locking, and only the first callers synchronise to build it.
   */
  @Override
  public ProductDao getProductDao() {
    if (productDao != null) {
      return productDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops two threads that both saw null outside it
        // from each creating a separate DAO.
        if(productDao == null) {
          productDao = new ProductDao_Impl(this);
        }
        return productDao;
      }
    }
  }
}
