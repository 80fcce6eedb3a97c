// Stand-in for the sign-in and chat service's users: a plain stand-in, accounts kept in memory.
package com.quickblox.users;

import android.os.Bundle;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.users.model.QBUser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class QBUsers {
    private static final Map<String, QBUser> accounts = new HashMap<>();

    //a new login gets the next id; a login already taken is refused
    public static void signUp(QBUser user, QBEntityCallback callback) {
        if (accounts.containsKey(user.login)) {
            callback.onError(Collections.singletonList("login has already been taken"));
            return;
        }
        user.setId(accounts.size() + 1);
        accounts.put(user.login, user);
        callback.onSuccess(user, new Bundle());
    }

    //the account of this login if the password is its own, else null
    public static QBUser find(QBUser user) {
        QBUser account = accounts.get(user.login);
        return account != null && account.password.equals(user.password) ? account : null;
    }
}
