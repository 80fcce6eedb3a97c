// Stand-in for the sign-in and chat service's sessions: a plain stand-in, accounts kept in memory.
package com.quickblox.auth;

import android.os.Bundle;

import com.quickblox.auth.model.QBSession;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;

import java.util.Collections;

public class QBAuth {
    //an application session, with no user
    public static void createSession(QBEntityCallback callback) {
        callback.onSuccess(new QBSession(0), new Bundle());
    }

    //a session of a known login with its password
    public static void createSession(String login, String password, QBEntityCallback callback) {
        QBUser account = QBUsers.find(new QBUser(login, password));
        if (account == null) {
            callback.onError(Collections.singletonList("Unauthorized"));
        } else {
            callback.onSuccess(new QBSession(account.id), new Bundle());
        }
    }
}
