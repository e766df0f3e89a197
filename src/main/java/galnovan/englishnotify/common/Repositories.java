/*
 * Single entry point that hands out the user repository and a word repository backed by the app
 * database's word DAO.
 */
package galnovan.englishnotify.common;

import android.content.Context;

import galnovan.englishnotify.repository.RepositoryWord;
import galnovan.englishnotify.repository.UserRepository;
import galnovan.englishnotify.model.db.AppDatabase;

public final class Repositories {

    public static final Repositories instance = new Repositories();

    private Repositories() {}

    public final UserRepository getUserRepository() {
        return UserRepository.Companion.getInstance();
    }

    public final RepositoryWord getWordRepository(Context context) {
        // Only the application context reaches the database, whatever context the caller passes
        // in.
        AppDatabase db = AppDatabase.Companion.getInstance(context.getApplicationContext());

        return RepositoryWord.factory.getInstance(db.wordDao());
    }

}
