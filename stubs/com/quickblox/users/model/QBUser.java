// Stand-in for the sign-in and chat service's user: a plain stand-in, accounts kept in memory.
package com.quickblox.users.model;

public class QBUser {
    public final String login;
    public final String password;
    public int id;

    public QBUser(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public void setId(int id) {
        this.id = id;
    }
}
