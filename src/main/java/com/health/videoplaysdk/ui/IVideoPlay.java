/*
 * Declares the callbacks a presenter uses to drive a video playback screen, on top of BaseView.
 * They cover showing and hiding a progress dialog, toasts, a rest dialog, a skip-intro button and
 * countdown views; setting current, paused and rest action names, videos and counts; reporting
 * progress; toggling previous and next buttons; controlling a timer; and moving playback through
 * play, pause, completion and end.
 */
package com.health.videoplaysdk.ui;

import com.health.videoplaysdk.common.BaseView;

public interface IVideoPlay extends BaseView {

    void showProgressDialog();

    void hideProgressDialog();

    void initVideo();

    void showToast(String toastString);

    void setVideoActionProgress(float progress);

    void setCurActionName(String curActionName);

    void setPauseActionName(String pauseActionName);

    void setPauseActionVideo(String pauseActionName, String videoPath);

    void playCoutDown(String str);

    void setCoutDown(String count);

    void hideActionTips();

    void setActionTips(String tipsResult, String des);

    void playWithPath(String path, boolean isCourseRouter);

    void showHidePreBtn(boolean isOn);

    void showHideNextBtn(boolean isOn);

    void setCurrentCount(String currentCount);

    void playOrPause();

    void timerZero();

    void timerStop();

    void timerStart();

    void pause();

    void play();

    void playComplete(String name, String nextName);

    void playEnd();

    void setRestActionName(String name);

    void setRestVideo(String videoUrl, String videoPath);

    void setVideoProgress(int progress);

    void setRestCircleProgress(float mProgress);

    void showSkipIntroBtn();

    void hideSkipIntroBtn();

    void showRestDialog();

    void hideRestDialog();

    void showCountDownLayout();

    void hideCountDownLayout();

}
