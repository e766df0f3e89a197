package galnovan.englishnotify.model.db;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import galnovan.englishnotify.common.Word;

/**
 * Basic DAO Room file.
 *
 * @see WordDaoImpl
 */
public interface WordDao {

    /**
     * Synchronous. Room rejects such calls on the main thread unless main-thread queries are
     * allowed.
     */
    List<Word> getAllWords();

    LiveData<List<Word>> observeAllWords();

    /**
     * The Continuation parameter marks a Kotlin suspend function. The result is delivered through
     * it, not returned directly.
     */
    Object loadWord(String str, Continuation<? super Word> continuation);


    void insert(Word word);

    Object saveWord(Word word, Continuation<? super Unit> continuation);

    Object saveAll(Word[] words, Continuation<? super Unit> continuation);

    Object deleteWord(String str, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);


    /**
     * Synchronous lookup by primary key, under the same main-thread rule as getAllWords.
     */
    Word findWord(String id);

}
