/*
 * Supplies the single schema migration, from version 14 to 15, which AppDatabase registers when it
 * builds the database.
 */
package galnovan.englishnotify.model.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Database migrations.
 */
public final class Migrations {

    // Adds the learnStageSecondary column to the words table.
    private static final Migration migration14To15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // An added NOT NULL column needs a default, so every existing row gets
            // learnStageSecondary 0.
            database.execSQL("ALTER TABLE words"
                    + " ADD COLUMN learnStageSecondary INTEGER DEFAULT 0 NOT NULL");
        }
    };

    public static Migration getMigration14To15() {
        return migration14To15;
    }
}
