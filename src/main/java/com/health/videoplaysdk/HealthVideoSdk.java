/*
 * Fetches a course's execution model, downloads and checks every missing video archive one at a
 * time, then hands the model to the caller as JSON. init must run first, because getInstance
 * throws until then and the constructor configures AppContext and FileDownloader.
 * startVideoPlayActivity requests the model and collects the zip URLs for nodes whose video file
 * is not yet in the video directory. downLoadVideo queues those URLs in downList, and
 * downVideoFile always downloads the head of that list, chaining to the next entry from its
 * completed callback. Progress, errors and the final model are reported through DownloadListener
 * and VideoInfoListener.
 */
package com.health.videoplaysdk;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.health.videoplaysdk.bean.SportExecuteModel;
import com.health.videoplaysdk.common.LogUtil;
import com.health.videoplaysdk.util.AppContext;
import com.health.videoplaysdk.util.FileUtil;
import com.health.videoplaysdk.util.JsonResponseCallback;
import com.health.videoplaysdk.util.PrefUtil;
import com.health.videoplaysdk.util.StringUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HealthVideoSdk {
    private static HealthVideoSdk mSpvSdk;
    private WeakReference<Context> mReference;
    private String             mAppId;
    private String             mAppSecret;
    private VideoPlayListener  mIVideoPlayListener;
    private DownloadListener   mDownloadListener;
    private VideoInfoListener  mIVideoInfoListener;
    SportExecuteModel        mExecuteModel;
    /**
     * Id returned by the last started download task, used by stopDownLoad to pause it; zero until
     * a download has been started.
     */
    private int mDowloadId;
    /**
     * URL of the download in flight, so resumeDownLoad can restart it.
     */
    private String mCurrentDownUrl;
    /**
     * 需要下载的视频
     */
    List<String> downList = new ArrayList<>();
    /**
     * 下载失败时的重试次数
     */
    int          retryTimes         = 0;

    public void setDownloadListener(DownloadListener downloadListener) {
        mDownloadListener = downloadListener;
    }

    public void setVideoInfoListener(VideoInfoListener videoInfoListener) {
        mIVideoInfoListener = videoInfoListener;
    }

    public void setUserId(String userId) {
        AppContext.setUserId(userId);
    }

    public void requestVideoInfo(Context context, String moduleId, String courseId, String courseSeq) {
        startVideoPlayActivity(context, moduleId, courseId, courseSeq);
    }

    /**
     * @param context     启动参数1上下文
     * @param moduleId    模块id
     * @param courseId    课程id
     * @param courseSeq   每节课时的唯一标示
     */
    public void startVideoPlayActivity(Context context, String moduleId, String courseId, String courseSeq) {

        // Start and zero progress are reported before the network request, so listeners see
        // activity even if the model needs no downloads.
        if (getDownloadListener()!=null){
            getDownloadListener().downloadStart();
            getDownloadListener().downloadProgress(0);
        }
        SportRecordApi.requestExecuteModel(courseId, courseSeq, moduleId, "1", new JsonResponseCallback() {

            @Override
            public void onError(String msg) {
                // Request errors go to the base callback and are then reported as a download
                // error.
                super.onError(msg);
                if (getDownloadListener() != null) {
                    getDownloadListener().downloadError(-1, msg);
                }
            }

            @Override
            public void onJsonResData(JSONObject jsonData) {
                super.onJsonResData(jsonData);
                mExecuteModel = jsonData.toJavaObject(SportExecuteModel.class);
                mExecuteModel.courseSeq = courseSeq;
                // A set, because several nodes can share one zip URL and each archive must be
                // fetched only once.
                Set<String> downList = new HashSet<>();

                downFileSize = 0;//视频的个数

                // A node needs a download only when the file named by its actionVideo is missing
                // from the video directory.
                for (SportExecuteModel.NodeAxisEntity actionBean : mExecuteModel.nodeAxis) {
                    if (FileUtil.exists(FileUtil.getVideoDir() + "/" + actionBean.actionVideo.name)) {

                    } else {
                        if (!downList.contains(actionBean.zipUrl)) {
                            downList.add(actionBean.zipUrl);
                            downFileSize++;
                        }
                    }
                }

                // Nothing is missing, so completion is reported and the model is delivered at
                // once.
                if (downList.size() == 0){ //全部下载成功
                    if (getDownloadListener()!=null){
                        getDownloadListener().downloadComplete();
                    }
                    getSportVideoSucc(mExecuteModel);

                }else {
                    downLoadVideo(downList);
                }
            }
        });

    }



    public VideoPlayListener getVideoPlayListener() {
        return mIVideoPlayListener;
    }

    public void setVideoPlayListener(VideoPlayListener videoPlayListener) {
        this.mIVideoPlayListener = videoPlayListener;
    }

    public DownloadListener getDownloadListener() {
        return mDownloadListener;
    }

    /**
     * Size of the queue when the batch starts; it is the denominator for overall progress.
     */
    int downAllCount;

    /**
     * Adds each URL to the shared queue unless it is already there, keeping insertion order, and
     * then starts only the head; later entries start from the completion callback.
     */
    private void downLoadVideo(Set<String> set) {

        for (String url : set) {
            if (!downList.contains(url)) {
                downList.add(url);
            }
        }
        downAllCount = downList.size();
        if (downAllCount > 0)
            downVideoFile(downList.get(0));

    }

    private float downFileSize;

    private void downVideoFile(String url) {
        mCurrentDownUrl = url;
        File file = FileUtil.getCacheFile(AppContext.getContext(), FileUtil.fileNameFromUrl(url));
        // The archive goes to a cache file named from the URL, and the URL is stored as the task
        // tag. Progress callbacks are limited to 300 per task, with a minimum speed-update
        // interval of 400 ms.
        mDowloadId = FileDownloader.getImpl().create(url).setPath(file.getPath(), false).setCallbackProgressTimes(100 * 3).setMinIntervalUpdateSpeed(100 * 4).addHeader("Content-Type", "application/zip").setTag(url).setListener(new FileDownloadSampleListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Combines this file's percentage with the files already finished. With 4 queued,
                // 1 done (3 left) and the current file at 50%, donePer = 50 + 100 = 150, so
                // progress = 150/400 = 0.375 and 37.5 is reported. It is capped at 0.99, so 100
                // only arrives through downloadComplete.
                int donePer = (int) ((float) soFarBytes * 100 / totalBytes);
                if (donePer > 0) {
                    donePer += ((downAllCount - downList.size()) * 100);
                    float progress = ((float) donePer / (downAllCount * 100));
                    if (progress >= 0.99)
                        progress = 0.99F;
                    if (getDownloadListener() != null) {
                        getDownloadListener().downloadProgress(progress * 100);
                    }
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                try {
                    // The archive counts as good only when FileUtil.verifyZip accepts it against
                    // the video directory; any other result, or an exception, is handled as a
                    // failure.
                    if (FileUtil.verifyZip(new File(task.getTargetFilePath()), FileUtil.getVideoDir())) {
                        //下载无异常
                        retryTimes = 0;
                        FileUtil.deleteFile(new File(task.getTargetFilePath()));
                        // Prepends this archive's name to a "|"-separated record in preferences;
                        // starting from an empty value, "a" becomes "a|", then "b|a|".
                        PrefUtil.put("PREF_VIDEO_FILE_URL", StringUtils.getFileName(task.getUrl()) + "|" + PrefUtil.get("PREF_VIDEO_FILE_URL", ""));
                        // The head is removed only after success, so the head of downList is
                        // always the archive being fetched.
                        downList.remove(task.getUrl());
                        if (downList.size() > 0) {
                            downVideoFile(downList.get(0));
                        } else {
                            if (getDownloadListener() != null) {
                                getDownloadListener().downloadComplete();
                            }
                            getSportVideoSucc(mExecuteModel);
                        }
                    } else {
                        //下载数据错误
                        LogUtil.error("down error\n" + task.getUrl() + "\n 下载失败");
                        FileUtil.deleteFile(new File(task.getTargetFilePath()));
                        if (downList.size() > 0) {
                            // Failures retry the same head URL. retryTimes is shared across files
                            // and reset on each success, so after three consecutive failed retries
                            // the batch stops with an error.
                            if (retryTimes < 3) {
                                retryTimes++;
                                downVideoFile(downList.get(0));
                                return;
                            }
                        }
                        retryTimes = 0;
                        if (getDownloadListener() != null) {
                            getDownloadListener().downloadError(-1, "视频文件下载失败");
                        }
                    }

                } catch (Exception e) {
                    LogUtil.error("down error\n" + task.getUrl() + "\n" + e.getMessage());
                    e.printStackTrace();
                    FileUtil.deleteFile(new File(task.getTargetFilePath()));
                    if (downList.size() > 0) {
                        if (retryTimes < 3) {
                            retryTimes++;
                            downVideoFile(downList.get(0));
                            return;
                        }
                    }
                    retryTimes = 0;
                    if (getDownloadListener() != null) {
                        getDownloadListener().downloadError(-1, "视频文件下载失败");
                    }

                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                LogUtil.error("down error\n" + task.getUrl() + "\n" + e.getMessage());
                FileUtil.deleteFile(new File(task.getTargetFilePath()));
                if (downList.size() > 0) {
                    if (retryTimes < 3) {
                        retryTimes++;
                        downVideoFile(downList.get(0));
                        return;
                    }
                }
                retryTimes = 0;
                if (getDownloadListener() != null) {
                    getDownloadListener().downloadError(-1, "视频文件下载失败");
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                super.warn(task);
            }
        }).start();
    }

    /**
     * Throws if init has not created the instance.
     */
    public static HealthVideoSdk getInstance() {
        if (mSpvSdk == null) {
            throw new RuntimeException("HeathAiSDK must be init before call getInstance().");
        } else {
            return mSpvSdk;
        }

    }

    /**
     * Delivers the model serialized with fastjson, including the courseSeq set after the request.
     */
    private void getSportVideoSucc(SportExecuteModel executeModel) {

        if (mIVideoInfoListener != null) {
            mIVideoInfoListener.onVideoInfo(JSON.toJSONString(executeModel));
        }
    }

    /**
     * 初始化
     */
    public static void init(Context context, String appid, String appsecret, boolean isDebug) {
        // Empty credentials fail immediately. Once an instance exists, later init calls are
        // ignored, and the double check keeps concurrent first calls from building two instances.
        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(appsecret)) {
            throw new RuntimeException("please set right app info (appId,appSceret");
        }

        if (mSpvSdk == null) {
            synchronized (HealthVideoSdk.class) {
                if (mSpvSdk == null) {
                    mSpvSdk = new HealthVideoSdk(context, appid, appsecret, isDebug);
                }
            }
        }
    }

    public void setCourseKind(String courseKind) {
        AppContext.setCourseKind(courseKind);
    }

    public HealthVideoSdk(Context context, String appId, String appSecret, boolean isDebug) {
        mReference = new WeakReference<>(context);
        mAppId = appId;
        mAppSecret = appSecret;
        // Sets a default course kind, which setCourseKind can replace later.
        AppContext.setCourseKind("35");
        AppContext.setAppId(mAppId);
        AppContext.setAppSecret(mAppSecret);
        AppContext.setContext(mReference.get());
        AppContext.setDebug(isDebug);
        initFileDownloader();
    }

    private void initFileDownloader() {

        FileDownloadLog.NEED_LOG = AppContext.isDebug();

        // The application context of the given context must be an Application, or the cast throws.
        // Connections time out after 15 seconds on connect and on read, and downloader logging
        // follows the debug flag.
        FileDownloader.setupOnApplicationOnCreate((android.app.Application) mReference.get().getApplicationContext()).connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration().connectTimeout(15000)
                .readTimeout(15000)
        )).commit();

    }

    /**
     * 清除视频缓存
     */
    public void clearCache() {
        // Deletes the extracted videos and clears preferences, so every node's video counts as
        // missing on the next request.
        FileUtil.deleteDir(FileUtil.getVideoDir());
        PrefUtil.clear();
    }

    public void stopDownLoad() {
        // Pauses only when a task id has been recorded; downList keeps its entries, so
        // resumeDownLoad can restart the same URL.
        if (mDowloadId!=0){
            FileDownloader.getImpl().pause(mDowloadId);
        }
    }

    public void resumeDownLoad() {
        // Starts a new task for the URL that was in flight, and the callbacks then continue
        // through the rest of the queue.
        downVideoFile(mCurrentDownUrl);
    }

    public interface VideoPlayListener {
        void onPlayState(boolean isPlaying, float currentMillisecond, float totalMillisecond);
    }

    public interface DownloadListener {
        void downloadStart();

        void downloadProgress(float progress);

        void downloadComplete();

        void downloadError(int code, String msg);
    }

    public interface VideoInfoListener {
        void onVideoInfo(String videoInfo);
    }
}
