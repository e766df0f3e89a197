/*
 * Holds one process-wide Room database for the words table. On the first request, the companion
 * builds it with the 14-to-15 migration registered and stores it in a volatile static field. Later
 * callers get that same object back. Callers reach the DAO through wordDao or getWordDao, and
 * Kotlin callers go through the Companion object.
 */
package galnovan.englishnotify.model.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Main Room database class.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Volatile so that a thread skipping the lock in Companion.getInstance sees a fully built
     * database written by another thread. It is null until the first getInstance(Context) call.
     */
    static private volatile AppDatabase instance = null;
    public static AppDatabase getInstance() {
        return instance;
    }
    /**
     * Overwrites the shared instance without locking; Companion.getInstance calls it only inside
     * its synchronized block.
     */
    public static void setInstance(AppDatabase instance) {
        AppDatabase.instance = instance;
    }

    public abstract WordDao wordDao();

    /** The DAO as Kotlin callers read it, as the property {@code wordDao}. */
    public WordDao getWordDao() {
        return wordDao();
    }

    /** The shared database, built on first use; Kotlin callers reach it as {@code AppDatabase.getInstance(context)}. */
    public static AppDatabase getInstance(Context applicationContext) {
        return Companion.getInstance(applicationContext);
    }


    public static final Companion Companion = new Companion();
    public static final class Companion {
        private Companion() {

        }

        /**
         * Each call opens a new database object on the file named database_test_app, and a
         * version-14 file is upgraded through the registered migration.
         */
        public AppDatabase buildDatabase(Context applicationContext) {
            return Room.databaseBuilder(applicationContext, AppDatabase.class, "database_test_app")
                    .addMigrations(Migrations.getMigration14To15())
                    .build();
        }

        public AppDatabase getInstance(Context applicationContext) {
            AppDatabase appDatabase = AppDatabase.getInstance();
            // Double-checked locking: the second read inside the lock stops two threads that both
            // saw null from building two databases.
            if (appDatabase == null) {
                synchronized (this) {
                    appDatabase = AppDatabase.getInstance();
                    if (appDatabase == null) {
                        appDatabase = buildDatabase(applicationContext);
                        setInstance(appDatabase);
                    }
                }
            }
            return appDatabase;
        }
    }
}
