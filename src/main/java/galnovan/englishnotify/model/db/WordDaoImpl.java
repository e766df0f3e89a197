/*
 * Carries out WordDao's queries with Room's low-level API. Writes go through one insertion adapter
 * or two shared delete statements, always inside a transaction. The suspend methods hand the same
 * work to CoroutinesRoom, which runs it away from the caller and resumes the caller with the
 * result. Reads acquire a RoomSQLiteQuery, run it through DBUtil and turn each cursor row into a
 * Word with readWord, which splits the stored tags through the shared Converters. observeAllWords
 * keeps its query for as long as the LiveData lives and re-runs it on writes to words.
 */
package galnovan.englishnotify.model.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import galnovan.englishnotify.common.Word;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link WordDao}, kept by hand beside AppDatabase_Impl (no annotation
 * processor runs). The column order is the one of the words table in AppDatabase_Impl.
 */
public final class WordDaoImpl implements WordDao {
  private final RoomDatabase __db;

  /**
   * Binds all 17 columns of a Word in the column order of its INSERT, and is shared by insert,
   * saveWord and saveAll.
   */
  private final EntityInsertionAdapter<Word> __insertionAdapterOfWord;

  /**
   * Joins the tags list into one stored string and splits it back. The same instance serves bind
   * and readWord, so both sides use one format.
   */
  private final Converters __converters = new Converters();

  /**
   * A SharedSQLiteStatement reuses one compiled statement while it is free, so every acquire must
   * be paired with a release, which the finally blocks below do.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteWord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWord = new EntityInsertionAdapter<Word>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes a row that conflicts on a unique key, such as the id, before
        // inserting the new one.
        return "INSERT OR REPLACE INTO `words` (`id`,`eng`,`rus`,`transcription`,`tags`,`sampleEng`,`sampleRus`,`v2`,`v3`,`timestamp`,`isDeleted`,`learnStage`,`type`,`isCreatedByUser`,`isOwnCategory`,`level`,`learnStageSecondary`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Word value) {
        // Placeholders are 1-based and follow the column list above; for example, tags, the fifth
        // column, is bound at index 5.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getEng());
        stmt.bindString(3, value.getRus());
        stmt.bindString(4, value.getTranscription());
        stmt.bindString(5, __converters.joinTags(value.getTags()));
        stmt.bindString(6, value.getSampleEng());
        stmt.bindString(7, value.getSampleRus());
        stmt.bindString(8, value.getV2());
        stmt.bindString(9, value.getV3());
        stmt.bindLong(10, value.getTimestamp());
        // Booleans are stored as 1 or 0, and readWord turns them back with != 0.
        stmt.bindLong(11, value.isDeleted() ? 1 : 0);
        stmt.bindLong(12, value.getLearnStage());
        stmt.bindString(13, value.getType());
        stmt.bindLong(14, value.isCreatedByUser() ? 1 : 0);
        stmt.bindLong(15, value.isOwnCategory() ? 1 : 0);
        stmt.bindLong(16, value.getLevel());
        stmt.bindLong(17, value.getLearnStageSecondary());
      }
    };
    this.__preparedStmtOfDeleteWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM words WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM words";
      }
    };
  }

  @Override
  public void insert(final Word word) {
    // Room throws here while a suspending transaction is open on the database, because this
    // blocking call would not take part in it.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the write all or nothing: if insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWord.insert(word);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object saveWord(final Word word, final Continuation<? super Unit> continuation) {
    // With inTransaction true, CoroutinesRoom.execute runs the callable away from the caller's
    // thread and suspends the caller until it returns. The returned Object is either the result or
    // the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWord.insert(word);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object saveAll(final Word[] words, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All the words are written in one transaction, so either every row is stored or, if one
          // insert fails, none are. An empty array writes nothing.
          __insertionAdapterOfWord.insert(words);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteWord(final String id, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The id is bound before the transaction starts. The release in finally returns the
        // statement even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWord.acquire();
        _stmt.bindString(1, id);
        __db.beginTransaction();
        try {
          // Deleting an id that has no row changes nothing and raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteWord.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // A single statement removes every row, and the write to words then makes
          // observeAllWords run again.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public List<Word> getAllWords() {
    // Takes a pooled query object with room for 0 arguments; the release in finally hands it back
    // after the read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM words", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readWords(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Word>> observeAllWords() {
    // The statement lives as long as the LiveData, because every re-run reuses it, so it is
    // released in the callable's finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM words", 0);
    // Re-run on the query executor whenever the invalidation tracker sees a write to "words".
    return __db.getInvalidationTracker().createLiveData(new String[]{"words"}, false, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        // Each re-run reads a fresh cursor and builds a new list, closing the cursor every time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readWords(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object loadWord(final String id, final Continuation<? super Word> continuation) {
    // The id is bound here on the caller's thread, and the statement is released inside call after
    // its single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM words WHERE id = ?", 1);
    _statement.bindString(1, id);
    // The signal lets CoroutinesRoom cancel the running query when the caller's coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Word>() {
      @Override
      public Word call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An id with no row gives null. The lookup is by primary key, so at most one row can
          // match.
          return _cursor.moveToFirst() ? readWord(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Word findWord(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM words WHERE id = ?", 1);
    _statement.bindString(1, id);
    // Same rule as insert: this blocking read must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? readWord(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<Word> readWords(Cursor _cursor) {
    // The list is sized to the row count up front. moveToNext from the starting position visits
    // every row, and an empty table gives an empty list.
    final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(readWord(_cursor));
    }
    return _result;
  }

  private Word readWord(Cursor _cursor) {
    // Columns are found by name, not by position, so the column order of SELECT * does not matter,
    // and a missing column throws. The argument order must match Word's constructor.
    return new Word(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "eng")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "rus")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "transcription")),
        __converters.splitTags(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "tags"))),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sampleEng")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sampleRus")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "v2")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "v3")),
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted")) != 0,
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "learnStage")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "type")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isCreatedByUser")) != 0,
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isOwnCategory")) != 0,
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "level")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "learnStageSecondary")));
  }

  /** No type converter of this DAO has to be provided to the database builder. */
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because the only converter, Converters, is created inside this class at
    // construction.
    return Collections.emptyList();
  }
}
