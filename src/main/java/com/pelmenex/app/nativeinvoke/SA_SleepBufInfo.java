package com.pelmenex.app.nativeinvoke;

/** Out-parameter of the native sleep calculation; SleepUtil keeps the returned status in datastatus. */
public class SA_SleepBufInfo {
    public int datastatus;
}
