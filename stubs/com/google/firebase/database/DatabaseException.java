// Stand-in for Firebase Realtime Database (its server can't be had here): a database failure.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
