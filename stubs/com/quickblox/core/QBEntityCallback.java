// Stand-in for the sign-in and chat service's callback: a plain stand-in, accounts kept in memory.
package com.quickblox.core;

import android.os.Bundle;

import java.util.List;

public interface QBEntityCallback {
    void onSuccess(Object result, Bundle params);

    void onSuccess();

    void onError(List errors);
}
