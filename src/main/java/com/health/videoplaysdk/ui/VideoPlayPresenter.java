/*
 * Drives a guided workout course node by node, switching each node through demo, timed follow and
 * rest phases and finally settling and uploading the session's time and calories. play()
 * dispatches on nodeType (1 demo, 2 follow, 3 rest) and mCurrentPostion; each phase either hands
 * off to the next phase itself or waits for the view or a timer to call back into the presenter.
 * Shared state links the phases: mCurrentPlayTime and isPause let a paused follow timer resume
 * where it stopped, restPauseTime and restPause do the same for rest, and actionList gathers one
 * result map per node for the totals. init must run first, since it builds the three audio players
 * and the node list that every other method reads.
 */
package com.health.videoplaysdk.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.alibaba.fastjson.JSONObject;
import com.health.videoplaysdk.HealthVideoSdk;
import com.health.videoplaysdk.R;
import com.health.videoplaysdk.bean.SportExecuteModel;
import com.health.videoplaysdk.common.BasePresenter;
import com.health.videoplaysdk.common.LogUtil;
import com.health.videoplaysdk.db.JsonCacheDb;
import com.health.videoplaysdk.util.FileUtil;
import com.health.videoplaysdk.util.AppContext;
import com.health.videoplaysdk.util.MediaPlayerHelper;
import com.health.videoplaysdk.util.JsonResponseCallback;
import com.health.videoplaysdk.util.PrefUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.health.videoplaysdk.SportRecordApi;
import io.reactivex.functions.Consumer;

/**
 * Presenter that owns the three audio players and the two timers behind the workout screen, and
 * reports progress through the IVideoPlay view it was built with.
 */
public class VideoPlayPresenter extends BasePresenter<IVideoPlay> {
    /**
     * Elapsed follow time of the current node in 100 ms ticks; it is kept across a pause so the
     * restarted timer continues counting, zeroed when a node starts or completes, and multiplied
     * by 100 in saveRecord to get milliseconds.
     */
    private long mCurrentPlayTime;
    /**
     * The 100 ms follow-phase timer; any running one is disposed before a new one is subscribed,
     * so one tick stream drives the counters.
     */
    private Disposable mDidaSub;
    /**
     * Background music player; it is built in initPlayer and released with the other two players
     * in destoryMedia.
     */
    private MediaPlayerHelper bgPlayer;
    /**
     * Held weakly so the presenter does not keep the screen's Context alive; it is read only while
     * initPlayer builds the players.
     */
    private WeakReference<Context> mWeakReference;
    /**
     * Plays the node's clocker sound once per whole second of the follow phase.
     */
    private MediaPlayerHelper didaPlayer;
    /**
     * Plays the spoken cue lists and single prompts; a completion listener on it ends the demo
     * phase.
     */
    private MediaPlayerHelper tipsPlayer;
    /**
     * Index into mVideoNodesList of the node being played; it may reach the list size, which play
     * and playNextVideo treat as the end of the course.
     */
    private int mCurrentPostion;
    /**
     * One-second rest countdown timer, disposed before each new one and in skipRest and onDestory.
     */
    private Disposable mRestTimer;
    private int mLastPostion;
    public SportExecuteModel mStartModel;

    public VideoPlayPresenter(IVideoPlay view) {
        super(view);
    }

    /**
     * One map per node finished or abandoned, holding followMillisecond (Long), consumedKcal
     * (Double), exerciseKind (Integer), actionId, nodeNum and finish; playEnd, saveRecord and the
     * getters read it back with those exact casts.
     */
    public List<Map<String, Object>> actionList;
    /**
     * Starts true and is only ever set false, once any node is found without isPlayComplete.
     */
    private boolean isFinish = true;
    private boolean restPause = false;//转场暂停
    /**
     * When true the rest phase is skipped outright; loaded from preferences with true as default
     * and changeable through setSkipRest.
     */
    private boolean isSkipRest = true;
    /**
     * Seconds of rest already counted when the rest timer was paused; a fresh rest timer adds it
     * to its ticks, and skipRest zeroes it.
     */
    private long restPauseTime;
    /**
     * Read on every follow-timer tick; when true the tick stores its count into mCurrentPlayTime
     * and stops the timer.
     */
    private boolean isPause = false;
    public SportExecuteModel.NodeAxisEntity mCurrentVideo;

    public SportExecuteModel.NodeAxisEntity mNextVideo;
    private List<SportExecuteModel.NodeAxisEntity> mVideoNodesList;
    /**
     * Phase of the current node: 1 demo, 2 timed follow, 3 rest.
     */
    public int nodeType;
    /**
     * Course-wide progress in milliseconds; playIntro seeds it with the follow time of all earlier
     * nodes and each follow tick adds 100.
     */
    private int mProgressTime = 0;

    /**
     * Must be called once before any other method; it captures the course, fills the fixed
     * courseMap entries, builds the players and starts the first node's demo.
     */
    public void init(Context context, SportExecuteModel startModel, int start_position) {
        mWeakReference = new WeakReference<Context>(context);
        mStartModel = startModel;
        mVideoNodesList = startModel.nodeAxis;
        actionList = new ArrayList<>();
        mCurrentPostion = start_position;
        courseMap.put("totalActionCount", mStartModel.actionCount);//动作节点数
        // Course length in whole seconds from a string of milliseconds; for example "125000" gives
        // 125.
        courseMap.put("courseTimeLen", String.valueOf(Integer.parseInt(mStartModel.videoMillisecond) / 1000L));//课程时长
        // A start index at or past the last node restarts the course; with five nodes, a start of
        // 4 or more becomes 0.
        if (mCurrentPostion >= mVideoNodesList.size() - 1) {
            mCurrentPostion = 0;
        }
        // Players must exist before play(), because the demo phase immediately plays background
        // audio and tip lists.
        initPlayer();
        mView.initVideo();
        nodeType = 1;
        play();
    }

    /**
     * Creates the three typed players and applies the stored volumes, each defaulting to 0.5, plus
     * the skip-rest preference.
     */
    void initPlayer() {
        bgPlayer = new MediaPlayerHelper(mWeakReference.get(), MediaPlayerHelper.TYPE_BG);
        tipsPlayer = new MediaPlayerHelper(mWeakReference.get(), MediaPlayerHelper.TYPE_TIPS);
        didaPlayer = new MediaPlayerHelper(mWeakReference.get(), MediaPlayerHelper.TYPE_DIDA);

        float did = PrefUtil.getFloat("PREF_SOUND_DIDI", 0.5f);
        float bg = PrefUtil.getFloat("PREF_SOUND_BG", 0.5f);
        float tips = PrefUtil.getFloat("PREF_SOUND_EXCOURAGE", 0.5f);
        isSkipRest = PrefUtil.getBoolean("PREF_SKIP_REST", true);

        setBgSound(bg);
        setDDSound(did);
        setTipsSound(tips);
    }

    public void setSkipRest(boolean isSkip) {
        isSkipRest = isSkip;
    }

    /**
     * Sets isPause so the next follow tick saves its count and stops, pauses all three players and
     * stops the view's timer; restPause is a separate flag and is not changed here.
     */
    public void handlerPause() {
        isPause = true;
        if (didaPlayer != null) {
            didaPlayer.pause();
        }
        if (tipsPlayer != null) {
            tipsPlayer.pause();
        }
        if (bgPlayer != null) {
            bgPlayer.pause();
        }
        if (mView != null) {
            mView.timerStop();
        }
    }

    /**
     * In the demo phase only audio is resumed, since the demo is driven by the tip list's
     * completion; in the other phases play() re-enters the current phase, and a non-zero
     * mCurrentPlayTime makes playActionVideo continue without restarting the video.
     */
    public void handlerResume() {
        isPause = false;
        if (nodeType == 1) {
            tipsPlayer.resume();
        } else {
            tipsPlayer.resume();
            play();
        }
        bgPlayer.resume();
    }

    /**
     * Frees all three MediaPlayers; afterwards the helpers must not be played again.
     */
    public void destoryMedia() {
        MediaPlayerHelper.release(didaPlayer.getMediaPlayer(), tipsPlayer.getMediaPlayer(), bgPlayer.getMediaPlayer());
    }

    /**
     * Releases the players, closes the cache database and disposes both timers so no tick reaches
     * a torn-down view.
     */
    @Override
    public void onDestory() {
        super.onDestory();
        destoryMedia();
        mJsonCacheDb.close();
        if (mDidaSub != null && !mDidaSub.isDisposed()) {
            mDidaSub.dispose();
        }
        if (mRestTimer != null && !mRestTimer.isDisposed()) {
            mRestTimer.dispose();
        }
    }

    /**
     * Ends the demo early with the same view steps as the tip-list completion listener; the
     * listener is cleared first so it cannot repeat them when the paused list is later touched.
     */
    public void skipIntro() {
        mView.hideSkipIntroBtn();
        tipsPlayer.setTipVoiceCompleteListener(null);
        tipsPlayer.pause();
        if (mView != null) {
            mView.setActionTips(mCurrentVideo.actionName, "示范结束，准备要开始");
            mView.playCoutDown("android.resource://" + AppContext.getContext().getPackageName() + "/" + R.raw.zhuan2);
        }
    }

    /**
     * Only raises the flag; the rest timer notices it on its next one-second tick, saves the
     * elapsed seconds and stops.
     */
    public void pauseRest() {
        restPause = true;
    }

    /**
     * Re-enters the rest phase through play(), which starts a new rest timer offset by
     * restPauseTime.
     */
    public void resumeRest() {
        restPause = false;
        play();
    }

    public void setBgSound(float volume) {
        bgPlayer.setVolume(volume);
    }

    public void setDDSound(float volume) {
        didaPlayer.setVolume(volume);
    }

    public void setTipsSound(float volume) {
        tipsPlayer.setVolume(volume);
    }

    /**
     * Central dispatcher; an index past the last node settles the course, otherwise the stored
     * phase of the current node is started, with background music stopped before a demo or follow
     * phase.
     */
    public void play() {

        if (mView == null) {
            return;
        }
        if (mCurrentPostion >= mVideoNodesList.size()) {//一遍播放完成
            playEnd();
        } else {
            mCurrentVideo = mVideoNodesList.get(mCurrentPostion);
            if (nodeType == 1) {
                if (bgPlayer.isPlaying()) {
                    bgPlayer.stop();
                }
                playIntro();
            } else if (nodeType == 2) {
                if (bgPlayer.isPlaying()) {
                    bgPlayer.stop();
                }
                playActionVideo();
            } else if (nodeType == 3) {
                playRest();
            }
        }
    }

    /**
     * Settles the whole course: releases players, sums time and calories from actionList, clears
     * the saved resume position, reports to the SDK listener and uploads when any calories were
     * earned.
     */
    private void playEnd() {
        destoryMedia();
        if (mView != null) {
            mView.playEnd();
        }
        int sizeAction = actionList.size();
        double actionHeatAct = 0;
        double actionHeatFree = 0;
        int totalTimes = 0;
        // Only kinds 1 and 2 count toward calories, but every entry's time counts toward
        // totalTimes.
        for (int i = 0; i < sizeAction; i++) {
            Map<String, Object> action = actionList.get(i);
            totalTimes += (Long) action.get("followMillisecond");
            if ((Integer) action.get("exerciseKind") == 1) {
                actionHeatAct += (Double) action.get("consumedKcal");
            } else if ((Integer) action.get("exerciseKind") == 2) {
                actionHeatFree += (Double) action.get("consumedKcal");
            }
        }
        // Each kind is rounded up on its own before adding; 3.2 and 1.5 kcal give 4 + 2 = 6, not
        // ceil(4.7) = 5.
        int actHeat = (int) Math.ceil(actionHeatAct);
        int freeHeat = (int) Math.ceil(actionHeatFree);
        int totalHeat = actHeat + freeHeat;
        float totaltime = totalTimes / 1000.0f;
        double totalMin = totaltime / 60.0f;
        JsonCacheDb cacheDb = new JsonCacheDb();
        // The course is over, so the per-course resume position saved after each node is removed
        // under the same key.
        cacheDb.remove(getCourseOnlyKey());//清空
        cacheDb.close();
        for (SportExecuteModel.NodeAxisEntity item : mVideoNodesList) {//判断是否完成
            if (!item.isPlayComplete) {
                isFinish = false;
                break;
            }
        }
        courseMap.put("finish", !!isFinish);
        courseMap.put("executeList", actionList);
        // Minutes rounded half-up to four decimals and printed as a double; for example 90000 ms
        // gives 1.5 minutes and the string "1.5".
        String settleMinutes = String.valueOf(new BigDecimal(totalMin).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue());
        mView.playComplete(settleMinutes, String.valueOf(totalHeat));
        HealthVideoSdk.VideoPlayListener listener = HealthVideoSdk.getInstance().getVideoPlayListener();
        if (listener != null) {
            listener.onPlayState(true, Math.round(totaltime), totalHeat);
        }
        // Nothing is uploaded for a zero-calorie session; a successful upload is announced with a
        // local broadcast.
        if (totalHeat > 0) {
            SportRecordApi.uploadSportRecord(mStartModel, totalHeat, actHeat, freeHeat, settleMinutes, courseMap, new JsonResponseCallback() {
                @Override
                public void onError(String desc) {
                    super.onError(desc);
                }

                @Override
                public void onJsonResData(JSONObject data) {
                    super.onJsonResData(data);
                    AppContext.getBroadcaster().sendBroadcast(new Intent("INTENT_ACTION_CONSUME_SPORT"));
                }
            });

        }
    }

    /**
     * Extra course fields sent with the upload: totalActionCount, courseTimeLen, exitNodeNum (last
     * node ticked), finish and executeList.
     */
    Map<String, Object> courseMap = new HashMap<>();
    /**
     * Opened when the presenter is built and kept for its lifetime to store the resume position
     * after each node; it is closed in onDestory.
     */
    JsonCacheDb mJsonCacheDb = new JsonCacheDb();

    /**
     * 开头动作示范
     */
    void playIntro() {
        // Demo phase; a node with no demo time goes straight to the follow phase, otherwise the
        // demo video loops while the spoken cue list plays.
        final long exmTime = mCurrentVideo.exampleMillisecond;
        if (exmTime > 0) {
            mView.showSkipIntroBtn();
            mView.hideCountDownLayout();
            nodeType = 1;

            bgPlayer.playBgAudio(mCurrentVideo.bgAudio);
            tipsPlayer.setLooping(false);
            int toTal = 0;
            mProgressTime = 0;
            // Progress restarts at the sum of earlier nodes' follow times; at index 2 with nodes
            // of 30000 and 45000 ms it is set to 75000.
            for (int i = 0; i < mCurrentPostion; i++) {
                SportExecuteModel.NodeAxisEntity nodeAxisEntity = mVideoNodesList.get(i);
                toTal += nodeAxisEntity.followMillisecond;
            }
            mProgressTime += toTal;
            mView.setVideoProgress(mProgressTime);
            // The first node hides the previous button and the last node hides the next button.
            if (mCurrentPostion <= 0) {
                mView.showHidePreBtn(false);
                mView.showHideNextBtn(true);
            } else if (mCurrentPostion >= mVideoNodesList.size() - 1) {
                mView.showHideNextBtn(false);
                mView.showHidePreBtn(true);
            } else {
                mView.showHidePreBtn(true);
                mView.showHideNextBtn(true);
            }
            mView.timerZero();
            mView.timerStop();
            isPause = false;

            mView.playWithPath(FileUtil.getResourceDir() + "/" + mCurrentVideo.actionVideo.name, true);//示范
            mView.setCurActionName(mCurrentVideo.actionName);
            mView.setPauseActionName(mCurrentVideo.actionName);
            String imgUrl = "file://" + FileUtil.getResourceDir() + "/" + mCurrentVideo.explainImage.name;
            mView.setPauseActionVideo(mCurrentVideo.explainVideoUrl, imgUrl);
            mView.setCurrentCount("0/" + mCurrentVideo.exerciseCount);
            mView.setVideoActionProgress(0);
            mView.setActionTips(mCurrentVideo.actionName, "训练前的示范动作");
            //播放声音
            List<SportExecuteModel.MusicEntity> temp = new ArrayList<>();
            // The local empty clip leads the spoken cue list, followed by the node's sequence,
            // name, group count, number and unit audio in that order.
            SportExecuteModel.MusicEntity empty = new SportExecuteModel.MusicEntity("jy_one_empty.mp3", SportExecuteModel.MusicEntity.TYPE_AUDIO, SportExecuteModel.MusicEntity.WHERE_LOCAL);
            temp.add(empty);
            temp.add(mCurrentVideo.actionSeqAudio);
            temp.add(mCurrentVideo.actionNameAudio);
            temp.add(mCurrentVideo.groupCountAudio);
            temp.add(mCurrentVideo.numberAudio);
            temp.add(mCurrentVideo.unitAudio);
            // When the whole cue list has finished, the listener removes itself and resets the
            // tips player, then asks the view for the transition countdown.
            tipsPlayer.setTipVoiceCompleteListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    tipsPlayer.setTipVoiceCompleteListener(null);
                    tipsPlayer.getMediaPlayer().reset();
                    if (mView != null) {
                        mView.hideSkipIntroBtn();
                        mView.setActionTips(mCurrentVideo.actionName, "示范结束，准备要开始");
                        mView.playCoutDown("android.resource://" + AppContext.getContext().getPackageName() + "/" + R.raw.zhuan2);
                    }
                }
            });
            tipsPlayer.playList(temp);
            mCurrentPlayTime = 0;
        } else {
            // Cleared here too because playNextVideo and playPreVideo set isPause before calling
            // play().
            isPause = false;
            playActionVideo();
        }
    }

    /**
     * Index of the node being played.
     */
    public int getVideoPosition() {
        return mCurrentPostion;
    }

    public String getVideoPositionName() {
        return mVideoNodesList.get(mCurrentPostion).actionName;
    }

    /**
     * Key for the saved resume position, module id, course id and course sequence joined by
     * underscores.
     */
    public String getCourseOnlyKey() {
        return mStartModel.moduleId + "_" + mStartModel.courseId + "_" + mStartModel.courseSeq;//模块id+课程id+课程序列号唯一标示
    }

    /**
     * Follow phase; a node with no follow time moves on to rest. Otherwise a 100 ms timer advances
     * the repetition counter and progress, plays per-second sounds and, once the time has run out,
     * records the node and moves on.
     */
    public void playActionVideo() {
        if (mCurrentVideo.followMillisecond > 0) {
            mView.hideSkipIntroBtn();
            mView.hideActionTips();
            mView.showCountDownLayout();
            nodeType = 2;
            // Follow time in whole seconds; 30000 ms gives 30.
            final long curVideoTime = mCurrentVideo.followMillisecond / 1000;
            final int actionCount = mCurrentVideo.exerciseCount;
            mView.timerStart();
            // Seconds per repetition rounded to one decimal; 30 s over 12 repetitions gives 2.5.
            final float actionTime = ((float) Math.round(((float) curVideoTime / (float) actionCount) * 10)) / 10f;
            //播放视频
            if (mCurrentPlayTime == 0)
                mView.playWithPath(FileUtil.getResourceDir() + "/" + mCurrentVideo.actionVideo.name, true);
            //设置时间计时器执行
            if (null != mDidaSub && !mDidaSub.isDisposed()) {
                mDidaSub.dispose();
            }
            // Each emission is one tenth of a second; emissions are handled on the main thread, so
            // view calls are made there.
            mDidaSub = Flowable.interval(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            // The node under way is recorded as the exit point on every tick, so
                            // an early exit reports the last node ticked.
                            courseMap.put("exitNodeNum", mCurrentVideo.nodeNum);//退出地点
                            // Offsetting by mCurrentPlayTime lets a timer restarted after a pause
                            // continue from the saved tick.
                            aLong += mCurrentPlayTime;
                            if (isPause == true) {//播放过程中点击暂停
                                mCurrentPlayTime = aLong;
                                if (!mDidaSub.isDisposed()) {
                                    mDidaSub.dispose();
                                }
                                return;
                            }
                            // Completed repetitions from tenths of a second; at tick 75 with 2.5 s
                            // per repetition, 7.5 / 2.5 gives 3, shown as "3/12" and 25 percent,
                            // capped at actionCount.
                            long mCompleteCount = (int) ((aLong / 10f) / actionTime);
                            mCompleteCount = mCompleteCount >= actionCount ? actionCount : mCompleteCount;
                            float pro_val = ((float) mCompleteCount / (float) actionCount) * 100f;
                            mView.setVideoActionProgress(pro_val);
                            mView.setCurrentCount(mCompleteCount + "/" + actionCount);
                            mProgressTime += 100;
                            mView.setVideoProgress(mProgressTime);
                            // Only whole seconds go on; aLong is then reused as the second count
                            // for all the checks below.
                            if (aLong % 10 == 0) {
                                aLong /= 10;
                                if (aLong > (curVideoTime + 1)) {
                                    if (null != mDidaSub && !mDidaSub.isDisposed()) {
                                        mDidaSub.dispose();
                                    }
                                }

                                if (mCurrentVideo.actionVideo == null) {
                                    LogUtil.log(aLong + "____________________  null" + "____" + curVideoTime);
                                    return;
                                }
                                //动作鼓励声音
                                if (aLong == 0) {
                                    List<SportExecuteModel.MusicEntity> audios = new ArrayList<SportExecuteModel.MusicEntity>();
                                    SportExecuteModel.MusicEntity entity = mCurrentVideo.actionExplainAudio;
                                    if (entity != null) {
                                        audios.add(entity);
                                    }
                                    List<SportExecuteModel.MusicEntity> encourageAudios = mCurrentVideo.encourageAudio;
                                    if (encourageAudios != null && encourageAudios.size() > 0) {
                                        audios.add(new SportExecuteModel.MusicEntity("jy_one_empty.mp3", SportExecuteModel.MusicEntity.TYPE_AUDIO, SportExecuteModel.MusicEntity.WHERE_LOCAL));
                                        audios.add(new SportExecuteModel.MusicEntity("jy_one_empty.mp3", SportExecuteModel.MusicEntity.TYPE_AUDIO, SportExecuteModel.MusicEntity.WHERE_LOCAL));
                                        audios.add(new SportExecuteModel.MusicEntity("jy_one_empty.mp3", SportExecuteModel.MusicEntity.TYPE_AUDIO, SportExecuteModel.MusicEntity.WHERE_LOCAL));
                                        audios.add(new SportExecuteModel.MusicEntity("jy_one_empty.mp3", SportExecuteModel.MusicEntity.TYPE_AUDIO, SportExecuteModel.MusicEntity.WHERE_LOCAL));
                                        audios.add(new SportExecuteModel.MusicEntity("jy_one_empty.mp3", SportExecuteModel.MusicEntity.TYPE_AUDIO, SportExecuteModel.MusicEntity.WHERE_LOCAL));
                                        audios.add(new SportExecuteModel.MusicEntity("jy_one_empty.mp3", SportExecuteModel.MusicEntity.TYPE_AUDIO, SportExecuteModel.MusicEntity.WHERE_LOCAL));
                                        for (int i = 0; i < mCurrentVideo.encourageAudio.size(); i++) {
                                            SportExecuteModel.MusicEntity audio = mCurrentVideo.encourageAudio.get(i);
                                            audios.add(audio);
                                            if (i < mCurrentVideo.encourageAudio.size()) {
                                                audios.add(new SportExecuteModel.MusicEntity("jy_one_empty.mp3", SportExecuteModel.MusicEntity.TYPE_AUDIO, SportExecuteModel.MusicEntity.WHERE_LOCAL));
                                                audios.add(new SportExecuteModel.MusicEntity("jy_one_empty.mp3", SportExecuteModel.MusicEntity.TYPE_AUDIO, SportExecuteModel.MusicEntity.WHERE_LOCAL));
                                                audios.add(new SportExecuteModel.MusicEntity("jy_one_empty.mp3", SportExecuteModel.MusicEntity.TYPE_AUDIO, SportExecuteModel.MusicEntity.WHERE_LOCAL));
                                                audios.add(new SportExecuteModel.MusicEntity("jy_one_empty.mp3", SportExecuteModel.MusicEntity.TYPE_AUDIO, SportExecuteModel.MusicEntity.WHERE_LOCAL));
                                                audios.add(new SportExecuteModel.MusicEntity("jy_one_empty.mp3", SportExecuteModel.MusicEntity.TYPE_AUDIO, SportExecuteModel.MusicEntity.WHERE_LOCAL));
                                                audios.add(new SportExecuteModel.MusicEntity("jy_one_empty.mp3", SportExecuteModel.MusicEntity.TYPE_AUDIO, SportExecuteModel.MusicEntity.WHERE_LOCAL));
                                            }
                                        }
                                    }
                                    // The demo's completion listener is removed first so this list
                                    // cannot start the countdown again.
                                    if (audios.size() > 0) {
                                        tipsPlayer.setTipVoiceCompleteListener(null);
                                        tipsPlayer.playList(audios);
                                    }
                                }
                                //滴答声音
                                if (aLong < curVideoTime) {
                                    if (mCurrentVideo.clockerAudio != null) {
                                        didaPlayer.play(mCurrentVideo.clockerAudio);
                                    }
                                }
                                //最后6秒提示声音
                                if (aLong == (curVideoTime - 6)) {
                                    if (mCurrentVideo.lastTimeAudio != null) {
                                        tipsPlayer.play(mCurrentVideo.lastTimeAudio);
                                    }
                                }
                                //有休息时播放开始休息声
                                if (aLong == curVideoTime && !isSkipRest && mCurrentVideo.restMillisecond != 0 && mCurrentVideo.endSoundRestAudio != null) {
                                    tipsPlayer.play(mCurrentVideo.endSoundRestAudio);
                                }
                                // One second past the follow time the node is done: the timer
                                // stops, the next index is saved for resuming, a finished entry
                                // goes into actionList, media pauses and the course either settles
                                // or enters rest.
                                if (aLong > curVideoTime) {
                                    if (null != mDidaSub && !mDidaSub.isDisposed()) {
                                        mDidaSub.dispose();
                                    }
                                    // Saves the index of the next node, so reopening resumes after
                                    // this one.
                                    mJsonCacheDb.save(getCourseOnlyKey(), mCurrentPostion + 1 + "");//保存当前位置
                                    Map<String, Object> map = new HashMap<>();
                                    mCurrentVideo.isPlayComplete = true;
                                    map.put("followMillisecond", mCurrentVideo.followMillisecond);
                                    map.put("consumedKcal", mCurrentVideo.consumableKcal);
                                    map.put("exerciseKind", mCurrentVideo.exerciseKind);
                                    map.put("actionId", mCurrentVideo.actionId);
                                    map.put("nodeNum", mCurrentVideo.nodeNum);
                                    map.put("finish", true);
                                    actionList.add(map);
                                    mCurrentPlayTime = 0;
                                    mView.timerStop();
                                    mView.pause();
                                    bgPlayer.pause();
                                    tipsPlayer.pause();
                                    mView.setVideoActionProgress(0);
                                    // From the last node the course settles directly rather than
                                    // entering rest.
                                    if ((mCurrentPostion >= mVideoNodesList.size() - 1)) {
                                        playEnd();
                                    } else {
                                        playRest();
                                    }
                                }
                            }
                        }
                    });
        } else {
            playRest();
        }
    }

    /**
     * Rest phase: settles the course when no next node exists, skips straight on when skipping is
     * enabled, otherwise shows the next node in a dialog and counts down once per second.
     */
    void playRest() {
        final long currentRestTime = mCurrentVideo.restMillisecond;
        if (currentRestTime > 0) {
            nodeType = 3;
            // Rest length in whole seconds; restPauseTime counts in the same unit.
            final long toTal = mCurrentVideo.restMillisecond / 1000;
            // The full countdown is shown only on a fresh rest, not when resuming a paused one.
            if (restPauseTime == 0) {
                mView.setCoutDown(String.valueOf(toTal));
            }
            if ((mCurrentPostion + 1) >= mVideoNodesList.size()) {
                playEnd();
                return;
            }

            mNextVideo = mVideoNodesList.get(mCurrentPostion + 1);
            LogUtil.log(isSkipRest + "____");
            if (isSkipRest) {
                skipRest();
                return;
            }
            mView.showRestDialog();
            mView.setRestActionName(mNextVideo.actionName);
            mView.setRestCircleProgress(0);
            mView.setRestVideo(mNextVideo.explainVideoUrl, "file://" + FileUtil.getResourceDir() + "/" + mNextVideo.explainImage.name);
            if (mRestTimer != null && !mRestTimer.isDisposed()) {
                mRestTimer.dispose();
            }
            // interval emits 0 after the first second, so with 10 s of rest the display runs from
            // 10 down to 1 and the value 10 arrives about 11 seconds in, ending the rest.
            mRestTimer = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            // Adds the seconds counted before a pause so a resumed countdown
                            // continues from where it stopped.
                            aLong += restPauseTime;
                            LogUtil.log(aLong + "____________________rest");
                            if (restPause) {
                                restPauseTime = aLong;
                                LogUtil.log(aLong + "____________________rest  pause");
                                if (!mRestTimer.isDisposed()) {
                                    mRestTimer.dispose();
                                }
                                return;
                            }
                            // When the countdown is reached, the ring is shown full, then reset,
                            // and the next node begins through skipRest.
                            if (aLong >= toTal) {
                                mView.setRestCircleProgress(100);
                                mView.setCoutDown(0 + "");
                                mView.setRestCircleProgress(0);
                                skipRest();
                            } else {
                                mView.setRestCircleProgress(((float) aLong / (float) toTal)*100);
                                mView.setCoutDown(toTal - aLong + "");
                            }
                        }
                    });
        } else {
            playNextVideo();
        }
    }

    /**
     * Moves to the next node's demo phase, or settles the course when no node is left; both timer
     * state and the follow-tick offset are reset first.
     */
    public void playNextVideo() {
        mCurrentPostion++;
        if (mCurrentPostion >= mVideoNodesList.size()) {
            playEnd();
        } else {
            nodeType = 1;
            mCurrentPlayTime = 0;
            isPause = true;
            if (null != mDidaSub && !mDidaSub.isDisposed()) {
                mDidaSub.dispose();
            }
            play();
        }
    }

    /**
     * Steps back one node and restarts its demo phase with a fresh follow timer; callers must keep
     * mCurrentPostion above zero, and playIntro hides the previous button at index 0.
     */
    public void playPreVideo() {
        mCurrentPostion--;
        nodeType = 1;
        if (null != mDidaSub && !mDidaSub.isDisposed()) {
            mDidaSub.dispose();
        }
        isPause = true;
        mCurrentPlayTime = 0;
        play();
    }

    /**
     * Ends rest early or on time: clears the rest pause state, closes the dialog, stops the rest
     * timer and advances to the next node.
     */
    public void skipRest() {
        restPauseTime = 0;
        mView.hideRestDialog();
        if (mRestTimer != null && !mRestTimer.isDisposed()) {
            mRestTimer.dispose();
        }
        restPause = false;
        playNextVideo();
    }

    /**
     * Settles an unfinished session: appends the current node as a partial, unfinished entry,
     * reports to the SDK listener and uploads when any whole calories were earned.
     */
    public void saveRecord() {
        for (SportExecuteModel.NodeAxisEntity item : mVideoNodesList) {//判断是否完成
            if (!item.isPlayComplete) {
                isFinish = false;
                break;
            }
        }
        Map<String, Object> map = new HashMap<>();
        mCurrentVideo.isPlayComplete = false;
        // Ticks converted to milliseconds; 150 ticks record 15000 ms.
        map.put("followMillisecond", mCurrentPlayTime * 100);
        // Calories prorated by the share of follow time done; 10 kcal over 30000 ms with 150 ticks
        // gives 10 / 30000 × 15000 = 5.
        map.put("consumedKcal", mCurrentVideo.consumableKcal / mCurrentVideo.followMillisecond * mCurrentPlayTime * 100);
        map.put("exerciseKind", mCurrentVideo.exerciseKind);
        map.put("actionId", mCurrentVideo.actionId);
        map.put("nodeNum", mCurrentVideo.nodeNum);
        map.put("finish", false);
        actionList.add(map);
        courseMap.put("finish", !!isFinish);
        int sizeAction = actionList.size();
        int actHeat = 0;
        int freeHeat = 0;
        int totalHeat = 0;
        int totalTimes = 0;
        float totaltime = 0;
        for (int i = 0; i < sizeAction; i++) {
            Map<String, Object> action = actionList.get(i);
            totalTimes += (Long) action.get("followMillisecond");
            // Compound assignment narrows to int after each addition, so 2.7 then 1.6 kcal gives
            // 2, then 3.6 truncated to 3.
            totalHeat += (Double) action.get("consumedKcal");
            if ((Integer) action.get("exerciseKind") == 1) {
                actHeat += (Double) action.get("consumedKcal");
            } else if ((Integer) action.get("exerciseKind") == 2) {
                freeHeat += (Double) action.get("consumedKcal");
            }
        }
        // The listener is told before the zero check, so it hears about sessions that upload
        // nothing.
        HealthVideoSdk.VideoPlayListener listener = HealthVideoSdk.getInstance().getVideoPlayListener();
        if (listener != null) {
            listener.onPlayState(false, Math.round((float) totalTimes / 1000.0f), totalHeat);
        }
        if (totalHeat == 0) {
            return;
        }
        courseMap.put("executeList", actionList);
        totaltime = totalTimes / 1000.0f;
        double totalMin = totaltime / 60.0f;
        // Four fixed decimals in China locale; 1.5 minutes becomes "1.5000".
        String settleMinutes = String.format(Locale.CHINA, "%.4f", totalMin);
        SportRecordApi.uploadSportRecord(mStartModel, totalHeat, actHeat, freeHeat, settleMinutes, courseMap, new JsonResponseCallback() {
            @Override
            public void onError(String desc) {
                super.onError(desc);
            }

            @Override
            public void onJsonResData(JSONObject data) {
                super.onJsonResData(data);
                AppContext.getBroadcaster().sendBroadcast(new Intent("INTENT_ACTION_CONSUME_SPORT"));
            }
        });
    }

    /**
     * Sum of recorded follow times in seconds, rounded to nearest; 15000 and 29600 ms give
     * round(44.6) = 45.
     */
    public int getCompleteActionTime() {
        if (actionList != null) {
            long completeTime = 0;
            for (int i = 0; i < actionList.size(); i++) {
                long item = (long) actionList.get(i).get("followMillisecond");
                completeTime += item;
            }
            return Math.round((float) completeTime / 1000.0f);
        } else {
            return 0;
        }
    }

    /**
     * Number of entries in actionList, partial ones included.
     */
    public int getCompleteActionCount() {
        if (actionList != null) {
            return actionList.size();
        } else {
            return 0;
        }
    }

    /**
     * Calories of all entries summed; each addition narrows to int, dropping the fractional part
     * as it goes.
     */
    public int getCompleteActionHeat() {
        if (actionList != null) {
            int completeHeat = 0;
            for (int i = 0; i < actionList.size(); i++) {
                double item = (double) actionList.get(i).get("consumedKcal");
                completeHeat += item;
            }
            return completeHeat;
        } else {
            return 0;
        }
    }

}
