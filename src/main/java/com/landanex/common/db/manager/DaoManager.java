/*
 * Keeps one process-wide database access point: getInstance hands out a shared DaoManager, and
 * getDaoSession lazily opens the encrypted database file through MySQLiteOpenHelper, builds a
 * DaoMaster on it and caches a single DaoSession. closeDataBase drops helper, master and session
 * together, so the next getDaoSession call reopens everything from scratch. The session getter and
 * the close method share the instance lock, so a close cannot interleave with a lazy open through
 * those two entry points.
 */
package com.landanex.common.db.manager;

import android.content.Context;

import com.landanex.common.db.gen.DaoMaster;
import com.landanex.common.db.gen.DaoSession;
import com.landanex.common.db.upgrade.MySQLiteOpenHelper;

public class DaoManager {


    private static final String DB_NAME = "health_v2.db";

    private static final String DB_PASSWORD = "DB_PASSWORD_PLACEHOLDER";


    private Context context;
    private static DaoManager mDaoManager = null;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private MySQLiteOpenHelper mHelper;

    public DaoManager(Context context) {
        this.context = context;
    }

    /**
     * Only the Context of the first call is stored; contexts passed on later calls are ignored
     * once the instance exists.
     */
    public static DaoManager getInstance(Context context) {

        if (null == mDaoManager) {
            synchronized (DaoManager.class) {
                if (null == mDaoManager) {
                    mDaoManager = new DaoManager(context);
                }
            }
        }
        return mDaoManager;
    }

    private DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            mHelper = new MySQLiteOpenHelper(context, DB_NAME, null);
            // Helper and master are created only here and always together, which is why
            // closeDataBase can simply close the helper and null mDaoMaster to force a fresh open
            // on the next session request.
            mDaoMaster = new DaoMaster(mHelper.getEncryptedReadableDb(DB_PASSWORD));
        }
        return mDaoMaster;
    }

    public synchronized DaoSession getDaoSession() {
        if (mDaoSession == null) {
            if (mDaoMaster == null) {
                mDaoMaster = getDaoMaster();
            }
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }

    public void setDebug() {
    }

    private void closeHelper() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
    }

    private void closeDaoSession() {
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
    }

    /**
     * The helper is closed before the session is cleared; afterwards all three fields are null, so
     * a later getDaoSession rebuilds the helper, master and session rather than reusing any of
     * them.
     */
    public synchronized void closeDataBase() {
        closeHelper();
        mDaoMaster = null;
        closeDaoSession();
    }
}
