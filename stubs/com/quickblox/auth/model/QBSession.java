// Stand-in for the sign-in and chat service's session: a plain stand-in, accounts kept in memory.
package com.quickblox.auth.model;

public class QBSession {
    private final int userId;

    public QBSession(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
