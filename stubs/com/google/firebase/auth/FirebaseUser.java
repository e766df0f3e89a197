/*
 * Holds a uid, an e-mail and one id token, all fixed at construction.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase Authentication's signed-in user: uid, e-mail and the id token of its sign-in. */
public class FirebaseUser {

    private final String uid;
    private final String email;
    private final String idToken;

    FirebaseUser(String uid, String email, String idToken) {
        this.uid = uid;
        this.email = email;
        this.idToken = idToken;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** The token of this sign-in; it is local, so a forced refresh gives the same one. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(idToken));
    }
}
