/*
 * Checks that a database file left at schema version 14 is opened by AppDatabase through its
 * migration and keeps its rows. The test writes the old file by hand with plain SQLite, including
 * Room's master table with an identity hash, and stamps it version 14. It then reads a word back
 * through the DAO with runBlocking, so the suspending call finishes before the comparison.
 * freshStart() in @Before clears the singleton, so getInstance opens the file written here and
 * does not reuse an earlier instance.
 */
package galnovan.englishnotify.model.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import galnovan.englishnotify.common.Word;
import galnovan.englishnotify.repository.ServerTestSupport;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /** The database is a process-wide singleton; each test starts as a new process would. */
    @Before
    public void newProcess() {
        ServerTestSupport.freshStart();
    }

    @Test
    public void versionFourteenFileOpensThroughTheMigrationWithItsRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The databases directory may not exist yet in a new Robolectric sandbox, and
        // openOrCreateDatabase needs it.
        context.getDatabasePath("database_test_app").getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("database_test_app"), null);
        old.execSQL("CREATE TABLE `words` (`id` TEXT NOT NULL, `eng` TEXT NOT NULL, `rus` TEXT NOT NULL, `transcription` TEXT NOT NULL, `tags` TEXT NOT NULL, `sampleEng` TEXT NOT NULL, `sampleRus` TEXT NOT NULL, `v2` TEXT NOT NULL, `v3` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `learnStage` INTEGER NOT NULL, `type` TEXT NOT NULL, `isCreatedByUser` INTEGER NOT NULL, `isOwnCategory` INTEGER NOT NULL, `level` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        old.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        old.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'version-14-hash')");
        old.execSQL("INSERT INTO words VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[]{
                "bread", "bread", "хлеб", "", "food;food_5", "", "", "", "", 7L, 0, 2, "", 1, 1, 3});
        // setVersion writes the file's user_version, which the opener compares with the current
        // schema version to choose the migration.
        old.setVersion(14);
        old.close();

        WordDao dao = AppDatabase.getInstance(context).getWordDao();
        Word word = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.loadWord("bread", c));

        // The stored tags string comes back split at the semicolon into two tags, the 0/1 columns
        // become booleans, and the learnStageSecondary value that the old table lacks comes back
        // as 0.
        assertEquals(new Word("bread", "bread", "хлеб", "", Arrays.asList("food", "food_5"), "", "", "", "",
                7L, false, 2, "", true, true, 3, 0), word);
    }
}
