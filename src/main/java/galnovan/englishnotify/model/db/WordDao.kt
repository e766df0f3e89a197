/*
 * Declares the Room queries on the words table: blocking reads, a LiveData that follows the table,
 * and suspend calls for loading, saving and deleting. Every insert uses REPLACE, so saving a word
 * whose id already exists overwrites that row. WordDaoImpl carries out each method with the
 * matching SQL.
 */
package galnovan.englishnotify.model.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import galnovan.englishnotify.common.Word

/**
 * Basic DAO Room file.
 *
 * @see WordDaoImpl
 */
@Dao
interface WordDao {

    /**
     * Synchronous. Room rejects such calls on the main thread unless main-thread queries are
     * allowed.
     */
    @Query("SELECT * FROM words")
    fun getAllWords(): List<Word>

    /**
     * Re-queries after every write to the words table and delivers the new list to active
     * observers.
     */
    @Query("SELECT * FROM words")
    fun observeAllWords(): LiveData<List<Word>>

    /**
     * A suspend function: Room runs it off the main thread and resumes the caller with the row.
     */
    @Query("SELECT * FROM words WHERE id = :id")
    suspend fun loadWord(id: String): Word?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(word: Word)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveWord(word: Word)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAll(vararg words: Word)

    @Query("DELETE FROM words WHERE id = :id")
    suspend fun deleteWord(id: String)

    @Query("DELETE FROM words")
    suspend fun deleteAll()


    /**
     * Synchronous lookup by primary key, under the same main-thread rule as getAllWords.
     */
    @Query("SELECT * FROM words WHERE id = :id")
    fun findWord(id: String): Word?

}
