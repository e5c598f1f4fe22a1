/*
 * Runs a guided workout course on Android by parsing a JSON course description into
 * SportExecuteModel, building the progress bar from the node durations and then handing control to
 * VideoPlayPresenter. The presenter calls back through the IVideoPlay methods to play countdown
 * and action clips in the main TextureVideoView, show the rest overlay, update counters and drive
 * the Chronometer. The pause overlay and the rest overlay share one explanation player
 * (explainVideo). Its tag, "rest" or "play", records which overlay last launched it and decides
 * whether closing or finishing it resumes the rest countdown. The Chronometer is frozen by keeping
 * its offset in timeWhenStopped and re-based in timerStart. Volume and skip-rest choices persist
 * through PrefUtil under fixed keys.
 */
package com.health.videoplaysdk.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.health.videoplaysdk.R;
import com.health.videoplaysdk.bean.SportExecuteModel;
import com.health.videoplaysdk.common.BaseMvpActivity;
import com.health.videoplaysdk.common.ImageLoader;
import com.health.videoplaysdk.common.LogUtil;
import com.health.videoplaysdk.db.JsonCacheDb;
import com.health.videoplaysdk.util.AppContext;
import com.health.videoplaysdk.util.DialogUtil;
import com.health.videoplaysdk.util.FileUtil;
import com.health.videoplaysdk.util.PrefUtil;
import com.health.videoplaysdk.util.StringUtils;
import com.health.videoplaysdk.widget.CircleRestView;
import com.health.videoplaysdk.widget.HorizontalProgressBar;
import com.health.videoplaysdk.widget.LinearLayoutClickMask;
import com.health.videoplaysdk.widget.SwitchButton;
import com.health.videoplaysdk.widget.TextureVideoView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends BaseMvpActivity<VideoPlayPresenter> implements IVideoPlay, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    TextureVideoView videoView;


    CircleRestView countDownCircleProgress;
    TextView countText;
    Chronometer timeText;
    FrameLayout videoTimeLayout;
    TextView skipIntroBtn;

    TextView currentSportNameText;

    TextView tipsActionDesc;
    TextView tipsActionName;

    LinearLayout layoutActionTips;

    HorizontalProgressBar progressBar;

    ImageView ivBack;
    ImageView ivSetting;
    ImageView playBtn;
    ImageView leftBtn;
    ImageView rightBtn;
    ImageView explainImg;
    ImageView explainLoading;
    TextView sportnameText;
    LinearLayoutClickMask explainMaskLayout;
    RelativeLayout popMaskLayout;
    CircleRestView circleProgressInRest;
    TextView restCoutdownTxt;
    ImageView restImg;
    ImageView restLoading;
    TextView restSportnameText;
    LinearLayoutClickMask restMaskLayout;
    ImageView soundSettingClose;

    SeekBar seekBarDD;
    SeekBar seekBarExcourage;
    SeekBar seekBarBgSound;
    SwitchButton restSwitchBtn;
    TextureVideoView explainVideo;
    ImageView explainVideoPlay;
    FrameLayout explainVideoContain;

    /**
     * Raw course JSON, kept so that onSaveInstanceState can store it and a recreated activity can
     * parse it again.
     */
    String mVideoInfoStr;

    private SportExecuteModel mSportExecuteModel;
    /**
     * Start node index from the "position" extra, defaulting to 0, passed to the presenter's init.
     */
    private int mStartPosition;
    /**
     * Total course length in milliseconds, the sum of every node's followMillisecond; it becomes
     * the progress bar maximum.
     */
    private int mTimeLength;
    /**
     * Explanation video URL. setPauseActionVideo and setRestVideo both overwrite it, so whichever
     * ran last decides what playExplainVideo loads.
     */
    private String mExplainVideoUrl;
    LinearLayout soundSettingLayout;
    ViewGroup restLayout;

    /**
     * The extra keys "videoInfo" and "position" must match the ones read back in onPostCreate.
     */
    public static void startSelf(Context context, String videoInfo, int position) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoInfo", videoInfo);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hv_activity_video_play;
    }

    @Override
    public void hideActionTips() {
        layoutActionTips.setVisibility(View.GONE);
        currentSportNameText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCountDownLayout() {
        videoTimeLayout.setVisibility(View.GONE);
    }

    /**
     * Also stops the explanation loading spinner. The sport name is shown again only when the tips
     * block is hidden, so the name and the tips never appear together.
     */
    void hidePauseLayout() {
        explainLoading.clearAnimation();
        explainLoading.setVisibility(View.GONE);
        if (layoutActionTips.getVisibility() == View.GONE) {
            currentSportNameText.setVisibility(View.VISIBLE);
        }
        popMaskLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressDialog() {
        hideDialog();
    }

    @Override
    public void hideRestDialog() {
        if ("rest".equals(explainVideo.getTag().toString()) && explainVideo.isPlaying()) {
            explainVideo.pause();
        }
        restLoading.clearAnimation();
        restLoading.setVisibility(View.GONE);
        restLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideSkipIntroBtn() {
        skipIntroBtn.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new VideoPlayPresenter(this);
    }

    @Override
    public void initVideo() {
        videoView.setVisibility(View.VISIBLE);
        popMaskLayout.setVisibility(View.GONE);
        videoView.setOnClickListener(this);
        popMaskLayout.setOnClickListener(this);
        playBtn.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        skipIntroBtn.setOnClickListener(this);

        restLayout.setOnClickListener(this);
        restMaskLayout.setOnClickListener(this);
        explainMaskLayout.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        soundSettingLayout.setOnClickListener(this);
        soundSettingClose.setOnClickListener(this);
        explainVideo.setOnClickListener(this);
        explainVideoPlay.setOnClickListener(this);

        seekBarExcourage.setOnSeekBarChangeListener(this);
        seekBarBgSound.setOnSeekBarChangeListener(this);
        seekBarDD.setOnSeekBarChangeListener(this);
        float bg_sound = PrefUtil.getFloat("PREF_SOUND_BG", 0.5f);
        float di_sound = PrefUtil.getFloat("PREF_SOUND_DIDI", 0.5f);
        float exc_sound = PrefUtil.getFloat("PREF_SOUND_EXCOURAGE", 0.5f);

        seekBarDD.setProgress(Math.round(di_sound * 100));
        seekBarExcourage.setProgress(Math.round(exc_sound * 100));
        seekBarBgSound.setProgress(Math.round(bg_sound * 100));
        videoView.setVolume(exc_sound);

        // The switch means "rest enabled", the inverse of PREF_SKIP_REST. When the pref is false
        // the switch is checked and the presenter gets setSkipRest(false).
        boolean switchBtn = !PrefUtil.getBoolean("PREF_SKIP_REST", false);
        mPresenter.setSkipRest(!switchBtn);
        restSwitchBtn.setChecked(switchBtn);
        // Gives explainVideo a default tag, because hideRestDialog, showRestDialog, setRestVideo
        // and the click handlers call getTag().toString().
        explainVideo.setTag("play");
        restSwitchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the pref and the presenter in step with the switch, both inverted: checked
                // means do not skip rest.
                PrefUtil.putBoolean("PREF_SKIP_REST", !isChecked);
                mPresenter.setSkipRest(!isChecked);
            }
        });
    }

    /**
     * Binds every view field. It runs from onPostCreate before the presenter is initialised, and
     * it must precede any method that touches these views.
     */
    void initView() {
        videoView = (TextureVideoView) findViewById(R.id.video_view);
        countDownCircleProgress = (CircleRestView) findViewById(R.id.countdown_circle_progress);
        countText = (TextView) findViewById(R.id.count_text);
        timeText = (Chronometer) findViewById(R.id.time_text);
        videoTimeLayout = (FrameLayout) findViewById(R.id.fl_video_time_layout);
        skipIntroBtn = (TextView) findViewById(R.id.btn_skip_intro);
        currentSportNameText = (TextView) findViewById(R.id.current_sport_name_text);
        tipsActionDesc = (TextView) findViewById(R.id.action_tips_text);
        tipsActionName = (TextView) findViewById(R.id.action_name_text);
        layoutActionTips = (LinearLayout) findViewById(R.id.layout_action_tips);
        progressBar = (HorizontalProgressBar) findViewById(R.id.progress_bar);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivSetting = (ImageView) findViewById(R.id.iv_setting);
        playBtn = (ImageView) findViewById(R.id.play_btn);
        leftBtn = (ImageView) findViewById(R.id.left_btn);
        rightBtn = (ImageView) findViewById(R.id.right_btn);
        explainImg = (ImageView) findViewById(R.id.explain_img);
        explainLoading = (ImageView) findViewById(R.id.explain_loading);
        sportnameText = (TextView) findViewById(R.id.sportname_text);
        explainMaskLayout = (LinearLayoutClickMask) findViewById(R.id.explain_click_mask_layout);
        popMaskLayout = (RelativeLayout) findViewById(R.id.pop_mask_layout);
        circleProgressInRest = (CircleRestView) findViewById(R.id.circle_progress_in_rest);
        restCoutdownTxt = (TextView) findViewById(R.id.rest_coutdown_txt);
        restImg = (ImageView) findViewById(R.id.rest_img);
        restLoading = (ImageView) findViewById(R.id.rest_loading);
        restSportnameText = (TextView) findViewById(R.id.rest_sportname_text);
        restMaskLayout = (LinearLayoutClickMask) findViewById(R.id.rest_click_mask_layout);
        soundSettingClose = (ImageView) findViewById(R.id.sound_setting_close);

        seekBarDD = (SeekBar) findViewById(R.id.seek_bar_didi);
        seekBarExcourage = (SeekBar) findViewById(R.id.seek_bar_excourage);
        seekBarBgSound = (SeekBar) findViewById(R.id.seek_bar_bg);
        restSwitchBtn = (SwitchButton) findViewById(R.id.switch_rest_btn);
        explainVideo = (TextureVideoView) findViewById(R.id.explain_video_view);
        explainVideoPlay = (ImageView) findViewById(R.id.explain_video_play);
        explainVideoContain = (FrameLayout) findViewById(R.id.explain_video_contain);
        soundSettingLayout = (LinearLayout) findViewById(R.id.video_setting_layout);
        restLayout = (ViewGroup) findViewById(R.id.rest_layout);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected boolean isHasTitleLayout() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sound_setting_close) {
            soundSettingLayout.setVisibility(View.GONE);
            // Closing the sound panel returns to the pause overlay, which also keeps the main
            // video paused.
            showPauseLayout();
        } else if (id == R.id.iv_setting) {
            // Opening the sound panel hides the pause overlay but does not resume playback.
            hidePauseLayout();
            soundSettingLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.video_view) {
            showPauseLayout();
        } else if (id == R.id.pop_mask_layout) {
            //do nothing
        } else if (id == R.id.iv_back) {
            // The confirm message reports the completed action count and calories taken from the
            // presenter.
            DialogUtil.showConfirmDialog(this, "退出训练",
                    "继续运动",
                    String.format("你已经完成了%s个动作,消耗掉%s大卡",
                    String.valueOf(mPresenter.getCompleteActionCount()),
                    String.valueOf(mPresenter.getCompleteActionHeat())),
                    new DialogUtil.ConfirmClickListener() {
                        @Override
                        public void onConfirmClick(int button) {
                            // Button 0 is taken as the exit choice. Media is paused and destroyed
                            // before anything is saved, and the activity finishes last.
                            if (button == 0) {
                                pause();
                                mPresenter.handlerPause();
                                mPresenter.destoryMedia();
                                // A non-negative video position is cached as a string under the
                                // course's key so that a later session can resume there.
                                if (mPresenter.getVideoPosition() >= 0) {
                                    String onlyKey = mPresenter.getCourseOnlyKey();
                                    JsonCacheDb cacheDb = new JsonCacheDb();
                                    cacheDb.save(onlyKey, String.valueOf(mPresenter.getVideoPosition()));
                                }
                                mPresenter.saveRecord();
                                mActivityManager.finishActivity(VideoPlayActivity.this);
                            }
                        }
                    });
        } else if (id == R.id.play_btn) {
            playOrPause();
        } else if (id == R.id.left_btn) {
            hidePauseLayout();
            mPresenter.playPreVideo();
        } else if (id == R.id.right_btn) {
            hidePauseLayout();
            mPresenter.playNextVideo();
        }else if (id == R.id.rest_layout) {
            // Tapping anywhere on the rest overlay ends the rest early.
            mPresenter.skipRest();
            hideRestDialog();
        } else if (id == R.id.explain_video_view) {
            // Tapping the explanation video closes it with a fade-out. If the rest overlay
            // launched it, the paused rest countdown continues.
            explainVideo.pause();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.hv_explain_scale_fade_out);
            animation.setInterpolator(new LinearInterpolator());
            explainVideoContain.startAnimation(animation);
            explainVideoContain.setVisibility(View.GONE);
            if ("rest".equals(explainVideo.getTag().toString())) {
                mPresenter.resumeRest();
            }
        } else if (id == R.id.explain_video_play) {
            // The replay button reuses the overlay recorded in the tag.
            if ("rest".equals(explainVideo.getTag().toString())) {
                playExplainVideo(true);
            } else {
                playExplainVideo(false);
            }
        } else if (id == R.id.explain_click_mask_layout) {
            // Tapping the mask on the pause screen loads the explanation in pause mode; the rest
            // mask below uses rest mode.
            playExplainVideo(false);
        } else if (id == R.id.rest_click_mask_layout) {
            playExplainVideo(true);
        } else if (id == R.id.btn_skip_intro) {
            mPresenter.skipIntro();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases only the explanation player here; playEnd releases both players when the
        // presenter ends the course.
        if (explainVideo != null) {
            explainVideo.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (videoView.getCurrentState() == 3) {
                // When the main view reports state 3, a simulated tap first shows the pause
                // overlay, then the exit dialog opens.
                videoView.performClick();
                ivBack.performClick();
            } else if (popMaskLayout.getVisibility() == View.VISIBLE) {
                ivBack.performClick();
            } else if (restLayout.getVisibility() == View.VISIBLE) {
                // none to do
            } else if (soundSettingLayout.getVisibility() == View.VISIBLE) {
                soundSettingClose.performClick();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause();
        mPresenter.handlerPause();
        if (mPresenter.nodeType == 2) {
            // Freezes the Chronometer. For example, with base 10,000 and now 25,000,
            // timeWhenStopped becomes -15,000; a later timerStart at 40,000 sets base 25,000, and
            // the display shows 15 s again.
            timeWhenStopped = timeText.getBase() - SystemClock.elapsedRealtime();
            timeText.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
        }
        if (mPresenter.nodeType == 3) {
            // Node type 3 is the rest phase, whose countdown is paused separately.
            mPresenter.pauseRest();
        }
        popMaskLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the screen on for the whole workout.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPostCreate(savedInstanceState);
        initView();
        if (savedInstanceState != null) {
            // Saved state takes precedence, and the intent supplies the JSON only if nothing was
            // saved. The position always comes from the intent.
            mVideoInfoStr = savedInstanceState.getString("videoInfo");
        }
        if (TextUtils.isEmpty(mVideoInfoStr)) {
            mVideoInfoStr = getIntent().getStringExtra("videoInfo");
        }
        Intent intent = getIntent();
        mStartPosition = intent.getIntExtra("position",0);
        mSportExecuteModel = JSON.parseObject(mVideoInfoStr, SportExecuteModel.class);
        // If the JSON does not parse, the method returns before presenter.init, so no playback
        // starts.
        if (mSportExecuteModel == null) {
            return;
        }
        mTimeLength = 0;
        List<Float> list = new ArrayList<>();
        // Builds cumulative node end times. Durations 3000, 5000 and 2000 give 3000, 8000 and
        // 10000.
        for (int i = 0; i < mSportExecuteModel.nodeAxis.size(); i++) {
            SportExecuteModel.NodeAxisEntity entity = mSportExecuteModel.nodeAxis.get(i);
            mTimeLength += entity.followMillisecond;
            list.add((float) mTimeLength);
        }
        // The last end time equals the bar maximum, so it is dropped. The example above keeps tick
        // marks at 3000 and 8000 with a maximum of 10000.
        list.remove(list.size() - 1);
        progressBar.setMax(mTimeLength);
        progressBar.setKedu(list);
        // The Chronometer base is set to now, so it reads zero until the presenter starts it.
        timeText.setBase(SystemClock.elapsedRealtime());
        mPresenter.init(this, mSportExecuteModel, mStartPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the rest countdown resumes automatically. Other phases stay paused behind the
        // overlay that onPause showed until the user acts.
        if (mPresenter.mCurrentVideo != null) {
            if (mPresenter.nodeType == 3) {
                mPresenter.resumeRest();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the JSON is saved; on recreation the start position is read from the intent again.
        outState.putString("videoInfo", mVideoInfoStr);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int id = seekBar.getId();
        if (id == R.id.seek_bar_bg) {
            float progress = (float) seekBar.getProgress() / 100;
            mPresenter.setBgSound(progress);
            PrefUtil.putFloat("PREF_SOUND_BG", progress);
        } else if (id == R.id.seek_bar_didi) {
            float progress = (float) seekBar.getProgress() / 100;
            mPresenter.setDDSound(progress);
            PrefUtil.putFloat("PREF_SOUND_DIDI", progress);
        } else if (id == R.id.seek_bar_excourage) {
            float progress = (float) seekBar.getProgress() / 100;
            mPresenter.setTipsSound(progress);
            // The encouragement level also sets the main video's volume, matching what initVideo
            // applies at startup.
            videoView.setVolume(progress);
            PrefUtil.putFloat("PREF_SOUND_EXCOURAGE", progress);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtil.log("Memory enough" + level);
        if (level == TRIM_MEMORY_RUNNING_CRITICAL || level == TRIM_MEMORY_RUNNING_LOW || level == TRIM_MEMORY_RUNNING_MODERATE) {
            System.gc();
        }
    }

    @Override
    public void pause() {
        if (explainVideoContain.getVisibility() == View.VISIBLE) {
            explainVideo.pause();
            explainVideoContain.setVisibility(View.GONE);
        }
        videoPause();
    }

    @Override
    public void play() {
        hidePauseLayout();
        if (popMaskLayout.getVisibility() == View.VISIBLE) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    @Override
    public void playComplete(String courseKey, String videoKey) {
        mActivityManager.finishActivity(this);
    }

    @Override
    public void playCoutDown(String path) {
        LogUtil.log("path:___" + path);
        videoView.setLooping(false);
        videoView.setAutoPlay(true);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPresenter.playActionVideo();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.log("play error");
                // Returning false makes MediaPlayer also call the completion listener, so a failed
                // countdown still advances to the action video.
                return false;
            }
        });
        videoView.setVideoPath(path);
    }

    @Override
    public void playEnd() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        videoView.release();
        if (explainVideo.isPlaying()) {
            explainVideo.pause();
        }
        explainVideo.release();
    }

    /**
     * A flag of true means the rest overlay launched the video: its spinner is used, the tag
     * becomes "rest" and the rest countdown is paused until the video closes or loading fails. A
     * flag of false uses the pause screen.
     */
    void playExplainVideo(final boolean flag) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.hv_roate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        if (flag) {
            restLoading.setVisibility(View.VISIBLE);
            restLoading.startAnimation(anim);
            explainVideo.setTag("rest");
            mPresenter.pauseRest();
        } else {
            explainLoading.setVisibility(View.VISIBLE);
            explainLoading.startAnimation(anim);
            explainVideo.setTag("play");
        }
        explainVideoPlay.setVisibility(View.GONE);
        // The local file name comes from the URL's file name passed through StringUtils.encrypt,
        // so a given URL always maps to the same cached file.
        final File explainVF = FileUtil.getFile(AppContext.get(), StringUtils.encrypt(StringUtils.getFileName(mExplainVideoUrl)));
        // Without a target file nothing can load, so the spinner is cleared and the play button
        // returns.
        if (explainVF == null) {
            explainLoadFailed(flag, "视频加载失败");
            return;
        }
        if (!explainVF.exists()) {
            // Download is refused when FileUtil reports less than 50 of free storage.
            if (FileUtil.getAvailableStorage() < 50) {
                explainLoadFailed(flag, "手机存储空间不足");
                return;
            }
            // The file is downloaded to the cached path. Progress callbacks are capped at 300 and
            // the task is tagged with its URL.
            FileDownloader.getImpl().create(mExplainVideoUrl)
                    .setPath(explainVF.getPath())
                    .setCallbackProgressTimes(300)
                    .setMinIntervalUpdateSpeed(400)
                    .addHeader("Content-Type", "application/zip")
                    .setTag(mExplainVideoUrl)
                    .setListener(new FileDownloadSampleListener() {
                        @Override
                        protected void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void completed(BaseDownloadTask baseDownloadTask) {
                            // If the overlay that asked for the video was closed during the
                            // download, the video is not shown; the file stays cached for the next
                            // tap.
                            if (flag) {
                                restLoading.clearAnimation();
                                restLoading.setVisibility(View.GONE);
                                if (!restLayout.isShown()) {
                                    return;
                                }
                            } else {
                                explainLoading.clearAnimation();
                                explainLoading.setVisibility(View.GONE);
                                if (!popMaskLayout.isShown()) {
                                    return;
                                }
                            }

                            // Plays once; the completion listener then closes the container.
                            explainVideo.setAutoPlay(true);
                            explainVideo.setVideoPath(explainVF.getPath());
                            explainVideo.setLooping(false);
                            explainVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    explainVideo.pause();
                                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.hv_explain_scale_fade_out);
                                    animation.setInterpolator(new LinearInterpolator());
                                    explainVideoContain.startAnimation(animation);
                                    explainVideoContain.setVisibility(View.GONE);
                                    // The tag is read at completion time, not taken from flag, so
                                    // the current owner of the player decides whether the rest
                                    // countdown resumes.
                                    if ("rest".equals(explainVideo.getTag().toString())) {
                                        mPresenter.resumeRest();
                                    }
                                }
                            });
                            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.hv_explain_scale_fade_in);
                            animation.setInterpolator(lin);
                            explainVideoContain.startAnimation(animation);
                            explainVideoContain.setVisibility(View.VISIBLE);
                        }

                        @Override
                        protected void paused(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {
                            // A download error stops the spinner and, in rest mode, resumes the
                            // countdown.
                            explainLoadFailed(flag, "视频加载失败");
                        }

                        @Override
                        protected void warn(BaseDownloadTask baseDownloadTask) {

                        }
                    })
                    .start();
        } else {
            // The file is already cached, so the video plays at once at full volume with no
            // download.
            if (flag) {
                restLoading.clearAnimation();
                restLoading.setVisibility(View.GONE);
            } else {
                explainLoading.clearAnimation();
                explainLoading.setVisibility(View.GONE);
            }
            explainVideo.setVolume(1f);
            explainVideo.setAutoPlay(true);
            explainVideo.setVideoPath(explainVF.getPath());
            explainVideo.setLooping(false);
            explainVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    explainVideo.pause();
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.hv_explain_scale_fade_out);
                    animation.setInterpolator(new LinearInterpolator());
                    explainVideoContain.startAnimation(animation);
                    explainVideoContain.setVisibility(View.GONE);
                    if ("rest".equals(explainVideo.getTag().toString())) {
                        mPresenter.resumeRest();
                    }
                }
            });
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.hv_explain_scale_fade_in);
            animation.setInterpolator(lin);
            explainVideoContain.startAnimation(animation);
            explainVideoContain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resumes the rest countdown only while the rest overlay is still on screen. It shows the play
     * button again so the user can retry, then shows msg.
     */
    private void explainLoadFailed(boolean flag, String msg) {
        if (flag) {
            restLoading.clearAnimation();
            restLoading.setVisibility(View.GONE);
            if (restLayout.isShown()) {
                mPresenter.resumeRest();
            }
        } else {
            explainLoading.clearAnimation();
            explainLoading.setVisibility(View.GONE);
        }
        explainVideoPlay.setVisibility(View.VISIBLE);
        showToastMsgForFail(msg);
    }

    @Override
    public void playOrPause() {
        if (videoView.isPlaying()) {
            pause();
            if (explainVideo.isPrepared()) {
                explainImg.setVisibility(View.GONE);
                explainVideo.start();
            }
            mPresenter.handlerPause();
            if (mPresenter.nodeType == 2) {
                timeWhenStopped = timeText.getBase() - SystemClock.elapsedRealtime();
                timeText.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
            }
        } else {
            if (explainVideo.isPlaying()) {
                explainImg.setVisibility(View.VISIBLE);
                explainVideo.pause();
            }
            play();
            mPresenter.handlerResume();
        }
        hidePauseLayout();
    }

    @Override
    public void playWithPath(String path, boolean looping) {
        if (!FileUtil.isFileExists(path)) {
            showToastMsgForFail("视频播放错误");
            mPresenter.playNextVideo();
            return;
        }
        LogUtil.log("path:___" + path);
        // Clearing the completion listener stops the countdown's handler from firing
        // playActionVideo when this clip ends. The requested looping mode is applied last, after
        // the path is set.
        videoView.setLooping(true);
        videoView.setOnCompletionListener(null);
        videoView.setAutoPlay(true);
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.log("play error");
                return false;
            }
        });
        videoView.setVideoPath(path);
        videoView.setLooping(looping);
    }

    @Override
    public void setActionTips(String actionName, String actionTips) {
        currentSportNameText.setVisibility(View.GONE);
        tipsActionDesc.setText(actionTips);
        tipsActionName.setText(actionName);
        layoutActionTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCoutDown(String txt) {
        restCoutdownTxt.setText(txt);
    }

    @Override
    public void setCurActionName(String name) {
        currentSportNameText.setText(name);
    }

    @Override
    public void setCurrentCount(String txt) {
        final String text = txt;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                countText.setText(text);
            }
        });
    }

    @Override
    public void setPauseActionName(String name) {
        sportnameText.setText(name);
    }

    @Override
    public void setPauseActionVideo(String path, String imgUrl) {
        ImageLoader.display(imgUrl, explainImg);
        LogUtil.log("path:___" + path);
        if (explainVideo.isPlaying()) {
            explainVideo.pause();
        }
        mExplainVideoUrl = path;
        explainVideo.reSet();
        explainVideo.setVolume(1f);
        explainVideo.setLooping(true);
        explainVideoPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRestActionName(String name) {
        restSportnameText.setText(name);
    }

    @Override
    public void setRestCircleProgress(float progress) {
        circleProgressInRest.setProgress(progress);
    }

    @Override
    public void setRestVideo(String path, String imgUrl) {
        LogUtil.log("path:___" + path);
        ImageLoader.display(imgUrl, restImg);
        if ("rest".equals(explainVideo.getTag().toString())) {
            if (explainVideo.isPlaying()) {
                explainVideo.pause();
            }
            explainVideo.reSet();
            explainVideo.setVolume(1f);
            explainVideo.setLooping(true);
        }
        mExplainVideoUrl = path;
        explainVideoPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVideoActionProgress(float progress) {
        countDownCircleProgress.setProgress(progress);
    }

    @Override
    public void setVideoProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void showCountDownLayout() {
        videoTimeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHideNextBtn(boolean show) {
        if (show) {
            rightBtn.setEnabled(true);
        } else {
            rightBtn.setEnabled(false);
        }
    }

    @Override
    public void showHidePreBtn(boolean show) {
        if (show) {
            leftBtn.setEnabled(true);
        } else {
            leftBtn.setEnabled(false);
        }
    }

    void showPauseLayout() {
        // Pauses the main video, presenter and timer before showing the overlay and hiding the
        // sport name.
        videoPause();
        popMaskLayout.setVisibility(View.VISIBLE);
        currentSportNameText.setVisibility(View.GONE);
    }

    @Override
    public void showProgressDialog() {
        showDialog("");
    }

    @Override
    public void showRestDialog() {
        hidePauseLayout();
        if ("rest".equals(explainVideo.getTag().toString()) && explainVideo.isPrepared()) {
            explainVideo.start();
        }
        restLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSkipIntroBtn() {
        skipIntroBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String msg) {
        showToastMessage(msg);
    }

    /**
     * Signed offset from now to the Chronometer base, captured at each freeze and consumed by
     * timerStart. Zero means the timer counts from the moment it starts.
     */
    long timeWhenStopped = 0;

    @Override
    public void timerStart() {
        timeText.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
        timeText.start();
    }

    @Override
    public void timerStop() {
        timeText.stop();
    }

    @Override
    public void timerZero() {
        timeWhenStopped = 0;
        timeText.setBase(SystemClock.elapsedRealtime());
    }

    public void videoPause() {
        // Shared by showPauseLayout and pause. Node type 2 is the only phase whose Chronometer is
        // frozen.
        videoView.pause();
        mPresenter.handlerPause();
        if (mPresenter.nodeType == 2) {
            timeWhenStopped = timeText.getBase() - SystemClock.elapsedRealtime();
            timeText.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
        }
    }

    public void videoPlay() {
        // Counterpart of videoPause: hides the overlay, starts the main video and resumes the
        // presenter.
        hidePauseLayout();
        play();
        mPresenter.handlerResume();
    }

}
