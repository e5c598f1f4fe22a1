/*
 * Declares the calculateSleep variants and calculateAFByRRI, all implemented in a native library
 * that the static block loads. The Java side only passes paths, IDs, flags, double arrays and an
 * SA_SleepBufInfo object, and receives an int back.
 */
package com.pelmenex.app.nativeinvoke;

public class NativeInvoker {

    static {
        // Runs once, when the class is initialized. If the library is not found, loadLibrary
        // throws UnsatisfiedLinkError and no native method is usable.
        System.loadLibrary("pelmenex_health_20211215");
    }

    public native int calculateSleep(String userId, long baseDateStamp, String szFilePath, String szResultSavePath, int nCalculateFlag,
                                     SA_SleepBufInfo stSleepBufInfo);

    public native int calculateSleepFile(String inputFilePath, String outDirPath, String userId, int calculateFlag, SA_SleepBufInfo stSleepBufInfo);

    public native int calculateSleepFileWithAF(String inputFilePath, String outDirPath, String userId, int calculateFlag,
                                               double[] fAF, double[] fRMSSD, SA_SleepBufInfo stSleepBufInfo);

    public native int calculateAFByRRI(double[] fRRI);

}
