// Stand-in for the sign-in and chat service's chat: a plain stand-in, accounts kept in memory.
package com.quickblox.chat;

import android.content.Context;

import com.quickblox.core.QBEntityCallback;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;

import java.util.Collections;

public class QBChatService {
    private static QBChatService instance;

    public static void init(Context context) {
        instance = new QBChatService();
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static QBChatService getInstance() {
        return instance;
    }

    //a known user with its password is logged in to the chat
    public void login(QBUser user, QBEntityCallback callback) {
        QBUser account = QBUsers.find(user);
        if (account == null || account.id != user.id) {
            callback.onError(Collections.singletonList("Not authorized"));
        } else {
            callback.onSuccess();
        }
    }
}
