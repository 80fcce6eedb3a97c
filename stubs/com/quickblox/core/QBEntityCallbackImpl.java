// Stand-in for the sign-in and chat service's callback base: a plain stand-in, accounts kept in memory.
package com.quickblox.core;

import android.os.Bundle;

import java.util.List;

public class QBEntityCallbackImpl implements QBEntityCallback {
    @Override
    public void onSuccess(Object result, Bundle params) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(List errors) {
    }
}
