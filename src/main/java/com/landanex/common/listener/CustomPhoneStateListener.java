/*
 * Phone state listener that logs the incoming number on every call state change. It defers service
 * state changes to the base class.
 */
package com.landanex.common.listener;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;

import com.orhanobut.logger.Logger;

public class CustomPhoneStateListener extends PhoneStateListener {
    private Context mContext;

    public CustomPhoneStateListener(Context context) {
        mContext = context;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // Only the number is logged; the state argument is ignored, so every call state change
        // logs the same way.
        Logger.t("lyl===>").d(incomingNumber);
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        super.onServiceStateChanged(serviceState);

    }
}
