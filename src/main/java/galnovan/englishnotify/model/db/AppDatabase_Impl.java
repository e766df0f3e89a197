/*
 * Implements AppDatabase over the single words table at schema version 15. createOpenHelper wires
 * a RoomOpenHelper delegate that creates, drops, validates and opens the table, forwarding each
 * lifecycle event to the registered callbacks. clearAllTables empties the table, and the
 * invalidation tracker watches words so observers learn of changes. wordDao lazily creates one
 * WordDaoImpl shared by all callers. The CREATE TABLE text, the columns checked in
 * onValidateSchema and the identity hash given to RoomOpenHelper must change together, or opening
 * an existing file fails validation.
 */
package galnovan.englishnotify.model.db;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

  /**
   * Volatile so the unlocked read in wordDao sees a fully constructed WordDaoImpl.
   */
  private volatile WordDao wordDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(
      androidx.room.DatabaseConfiguration configuration) {
    // 15 is the schema version; a file at 14 reaches it through the migration in Migrations.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(15) {
        @Override
        public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`id` TEXT NOT NULL, `eng` TEXT NOT NULL, `rus` TEXT NOT NULL, `transcription` TEXT NOT NULL, `tags` TEXT NOT NULL, `sampleEng` TEXT NOT NULL, `sampleRus` TEXT NOT NULL, `v2` TEXT NOT NULL, `v3` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `learnStage` INTEGER NOT NULL, `type` TEXT NOT NULL, `isCreatedByUser` INTEGER NOT NULL, `isOwnCategory` INTEGER NOT NULL, `level` INTEGER NOT NULL, `learnStageSecondary` INTEGER NOT NULL, PRIMARY KEY(`id`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          // Stores the identity hash in row 42 so it can be compared with the hash passed to
          // RoomOpenHelper below; INSERT OR REPLACE keeps a single row.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2684fa6f71615c9b5bce6588cee43105')");
        }

        @Override
        public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
          // Removes all word data, then tells each registered callback that a destructive
          // migration happened.
          _db.execSQL("DROP TABLE IF EXISTS `words`");
          if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              mCallbacks.get(_i).onDestructiveMigration(_db);
            }
          }
        }

        @Override
        protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
          if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              mCallbacks.get(_i).onCreate(_db);
            }
          }
        }

        @Override
        public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
          // Stores the connection first so the invalidation tracker set up next, and later
          // queries, use it.
          mDatabase = _db;
          internalInitInvalidationTracker(_db);
          if (mCallbacks != null) {
            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
              mCallbacks.get(_i).onOpen(_db);
            }
          }
        }

        @Override
        public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        }

        @Override
        public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
          // Removes FTS sync triggers before any migration step runs.
          androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
        }

        @Override
        protected androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
          // Each entry must mirror the CREATE TABLE statement above. id is position 1 of the
          // primary key and every other column is 0; all columns are NOT NULL with no default.
          final HashMap<String, androidx.room.util.TableInfo.Column> _columnsWords = new HashMap<String, androidx.room.util.TableInfo.Column>(17);
          _columnsWords.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
          _columnsWords.put("eng", new androidx.room.util.TableInfo.Column("eng", "TEXT", true, 0, null, 1));
          _columnsWords.put("rus", new androidx.room.util.TableInfo.Column("rus", "TEXT", true, 0, null, 1));
          _columnsWords.put("transcription", new androidx.room.util.TableInfo.Column("transcription", "TEXT", true, 0, null, 1));
          _columnsWords.put("tags", new androidx.room.util.TableInfo.Column("tags", "TEXT", true, 0, null, 1));
          _columnsWords.put("sampleEng", new androidx.room.util.TableInfo.Column("sampleEng", "TEXT", true, 0, null, 1));
          _columnsWords.put("sampleRus", new androidx.room.util.TableInfo.Column("sampleRus", "TEXT", true, 0, null, 1));
          _columnsWords.put("v2", new androidx.room.util.TableInfo.Column("v2", "TEXT", true, 0, null, 1));
          _columnsWords.put("v3", new androidx.room.util.TableInfo.Column("v3", "TEXT", true, 0, null, 1));
          _columnsWords.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
          _columnsWords.put("isDeleted", new androidx.room.util.TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
          _columnsWords.put("learnStage", new androidx.room.util.TableInfo.Column("learnStage", "INTEGER", true, 0, null, 1));
          _columnsWords.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1));
          _columnsWords.put("isCreatedByUser", new androidx.room.util.TableInfo.Column("isCreatedByUser", "INTEGER", true, 0, null, 1));
          _columnsWords.put("isOwnCategory", new androidx.room.util.TableInfo.Column("isOwnCategory", "INTEGER", true, 0, null, 1));
          _columnsWords.put("level", new androidx.room.util.TableInfo.Column("level", "INTEGER", true, 0, null, 1));
          _columnsWords.put("learnStageSecondary", new androidx.room.util.TableInfo.Column("learnStageSecondary", "INTEGER", true, 0, null, 1));
          final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysWords = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
          final HashSet<androidx.room.util.TableInfo.Index> _indicesWords = new HashSet<androidx.room.util.TableInfo.Index>(0);
          final androidx.room.util.TableInfo _infoWords = new androidx.room.util.TableInfo("words", _columnsWords, _foreignKeysWords, _indicesWords);
          // Reads the table as it exists in the file. Any difference in columns, foreign keys or
          // indices from the expected description fails validation; for example, a words table
          // with no learnStageSecondary column would not match.
          final androidx.room.util.TableInfo _existingWords = androidx.room.util.TableInfo.read(_db, "words");
          if (! _infoWords.equals(_existingWords)) {
            // The message names the entity class and prints both the expected and the found table,
            // so a mismatch can be diagnosed.
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "words(galnovan.englishnotify.common.Word).\n"
                    + " Expected:\n" + _infoWords + "\n"
                    + " Found:\n" + _existingWords);
          }
          return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
        }
      }, "2684fa6f71615c9b5bce6588cee43105", "6e506359aa5ea60e35ee31a5d0dc5b57");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration opens the file named in configuration.name, with the
    // callback above handling create, open and migration.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, so this bulk delete only runs on a background thread.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, and endTransaction in finally closes it whether or not
      // DELETE succeeds.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `words`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes the changes into the main
      // file and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still
      // open, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so words is the only tracked table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "words");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps WordDao to the converter classes WordDaoImpl declares it needs.
    _typeConvertersMap.put(WordDao.class, WordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WordDao wordDao() {
    // Fast path without locking once the DAO exists; the locked re-check stops two threads from
    // each creating a WordDaoImpl.
    if (wordDao != null) {
      return wordDao;
    } else {
      synchronized(this) {
        if(wordDao == null) {
          wordDao = new WordDaoImpl(this);
        }
        return wordDao;
      }
    }
  }
}
