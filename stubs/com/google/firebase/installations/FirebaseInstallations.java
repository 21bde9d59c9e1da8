// Stand-in for Firebase Installations (the real client calls Google's servers): the installation
// id and auth token are made here at random once and kept for the process.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

public class FirebaseInstallations implements FirebaseInstallationsApi {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();
    /** The real tokens last one hour. */
    private static final long TOKEN_LIFETIME_MILLIS = TimeUnit.HOURS.toMillis(1);

    private final Set<FidListener> fidListeners = new CopyOnWriteArraySet<>();
    private String id;
    private InstallationTokenResult token;

    private FirebaseInstallations() {
    }

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    /** One installation for the process, whatever the app. */
    public static FirebaseInstallations getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    @Override
    public Task<String> getId() {
        return Tasks.forResult(currentId());
    }

    /** The token is made once; forceRefresh has no server to ask for a new one. */
    @Override
    public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        currentId();
        // The token is never renewed, even after its expiry time or when forceRefresh is set,
        // whereas the real client fetches a new one then.
        if (token == null) {
            long now = System.currentTimeMillis();
            token = InstallationTokenResult.builder()
                    .setToken(UUID.randomUUID().toString())
                    .setTokenCreationTimestamp(now)
                    .setTokenExpirationTimestamp(now + TOKEN_LIFETIME_MILLIS)
                    .build();
        }
        return Tasks.forResult(token);
    }

    /** Forgets the id and token; the next call makes new ones. */
    @Override
    public synchronized Task<Void> delete() {
        id = null;
        token = null;
        return Tasks.forResult(null);
    }

    @Override
    public FidListenerHandle registerFidListener(FidListener listener) {
        fidListeners.add(listener);
        return () -> fidListeners.remove(listener);
    }

    private synchronized String currentId() {
        if (id == null) {
            // A random UUID string, not in the format of the real 22-character installation id.
            id = UUID.randomUUID().toString();
            for (FidListener listener : fidListeners) {
                listener.onFidChanged(id);
            }
        }
        return id;
    }
}
