/*
 * One shared instance; each e-mail sign-in replaces the current user, whose uid comes from a
 * name-based UUID of the trimmed, lowercased e-mail.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Locale;
import java.util.UUID;

/**
 * Stand-in for Firebase Authentication (firebase-auth is not served here): a local sign-in. Signing
 * in with an e-mail gives a signed-in user whose uid is derived from the e-mail (the same account
 * keeps its uid) and a fresh id token; after signOut() there is no current user.
 */
public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs the account in locally; the password is not checked. */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String normalized = email.trim().toLowerCase(Locale.ROOT);
        if (normalized.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("email is empty"));
        }
        String uid = UUID.nameUUIDFromBytes(normalized.getBytes()).toString().replace("-", "");
        FirebaseUser user = new FirebaseUser(uid, email.trim(), UUID.randomUUID().toString());
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public void signOut() {
        currentUser = null;
    }
}
