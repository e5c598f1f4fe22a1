/*
 * Shows a guided workout screen: a main exercise video, a countdown ring, a chronometer, a
 * segmented progress bar, a pause mask, a rest overlay, an explanation-video overlay and a
 * sound-settings panel. startPlay parses the session JSON into a SportExecuteModel, sizes the
 * progress bar from the node durations, and hands the model to a new VideoPlayPresenter. From then
 * on the presenter drives the view through the IVideoPlay callbacks, while user taps and seek-bar
 * releases are sent back to it. mPresenter exists only after startPlay, so initVideo, onClick,
 * onPause and the other presenter-calling paths need startPlay to have run. The explanation player
 * is shared by the pause mask and the rest overlay; its tag, "play" or "rest", records which one
 * opened it, and mExplainVideoUrl holds the clip the last setter chose.
 */
package com.health.videoplaysdk.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.alibaba.fastjson.JSON;
import com.health.videoplaysdk.R;
import com.health.videoplaysdk.bean.SportExecuteModel;
import com.health.videoplaysdk.common.ImageLoader;
import com.health.videoplaysdk.common.LogUtil;
import com.health.videoplaysdk.db.JsonCacheDb;
import com.health.videoplaysdk.util.AppContext;
import com.health.videoplaysdk.util.DialogUtil;
import com.health.videoplaysdk.util.FileUtil;
import com.health.videoplaysdk.util.MainThreadUtil;
import com.health.videoplaysdk.util.PrefUtil;
import com.health.videoplaysdk.util.StringUtils;
import com.health.videoplaysdk.util.ToastUtil;
import com.health.videoplaysdk.widget.CircleRestView;
import com.health.videoplaysdk.widget.HorizontalProgressBar;
import com.health.videoplaysdk.widget.LinearLayoutClickMask;
import com.health.videoplaysdk.widget.SwitchButton;
import com.health.videoplaysdk.widget.TextureVideoView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view half of the presenter pair: the IVideoPlay methods are called by
 * VideoPlayPresenter, and this class also handles its own clicks and seek-bar releases.
 */
public class VideoPlayView extends RelativeLayout implements IVideoPlay, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Container for the countdown ring and count text; hideCountDownLayout and showCountDownLayout
     * toggle it.
     */
    FrameLayout videoTimeLayout;
    TextView countText;
    CircleRestView countDownCircleProgress;
    /**
     * Elapsed-time display; pausing is emulated by moving its base with timeWhenStopped, because a
     * Chronometer keeps counting from its base.
     */
    Chronometer timeText;
    TextureVideoView videoView;
    /**
     * Pause mask; hidePauseLayout and showPauseLayout toggle it, play() reads its visibility, and
     * onBackClick routes on it.
     */
    RelativeLayout popMaskLayout;
    TextView sportnameText;
    SeekBar seekBarDD;
    SeekBar seekBarExcourage;
    SeekBar seekBarBgSound;
    SwitchButton restSwitchBtn;
    /**
     * Single explanation player shared by the pause mask and the rest overlay; its tag says which
     * of the two opened it.
     */
    TextureVideoView explainVideo;
    ImageView explainVideoPlay;
    FrameLayout explainVideoContain;

    LinearLayout soundSettingLayout;
    private Context mContext;
    ImageView soundSettingClose;
    ImageView ivBack;
    ImageView ivSetting;
    TextView skipIntroBtn;
    /**
     * Rest overlay; a tap on it skips the rest, and its isShown state decides whether a finished
     * download still opens the explanation.
     */
    ViewGroup restLayout;
    CircleRestView circleProgressInRest;
    TextView restCoutdownTxt;
    ImageView restImg;
    TextView restSportnameText;

    ImageView explainImg;
    /**
     * Rotating spinners shown while the explanation clip downloads, one for the pause mask and one
     * for the rest overlay.
     */
    ImageView explainLoading;
    ImageView restLoading;


    @Override
    public void showSkipIntroBtn() {
        skipIntroBtn.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideSkipIntroBtn() {
        skipIntroBtn.setVisibility(View.GONE);
    }



    ImageView playBtn;

    ImageView leftBtn;
    ImageView rightBtn;
    LinearLayoutClickMask explainMaskLayout;
    LinearLayoutClickMask restMaskLayout;

    TextView currentSportNameText;
    LinearLayout layoutActionTips;
    TextView tipsActionDesc;
    TextView tipsActionName;

    /**
     * Replaces the current sport name with the tips block; hidePauseLayout checks the tips
     * visibility so it will not bring the name back on top of the tips.
     */
    @Override
    public void setActionTips(String actionName, String actionDesc) {
        currentSportNameText.setVisibility(GONE);
        tipsActionDesc.setText(actionDesc);
        tipsActionName.setText(actionName);
        layoutActionTips.setVisibility(VISIBLE);
    }

    @Override
    public void hideActionTips() {
        layoutActionTips.setVisibility(GONE);
        currentSportNameText.setVisibility(VISIBLE);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    HorizontalProgressBar progressBar;

    /**
     * The previous button's enabled state is set to canClick.
     */
    @Override
    public void showHidePreBtn(boolean canClick) {
        if (canClick) {
            leftBtn.setEnabled(true);
        } else {
            leftBtn.setEnabled(false);
        }
    }


    @Override
    public void showHideNextBtn(boolean canClick) {
        if (canClick) {
            rightBtn.setEnabled(true);
        } else {
            rightBtn.setEnabled(false);
        }
    }


    /**
     * Session JSON; only the first non-empty value given to startPlay is kept, so later calls
     * parse the same session again.
     */
    String mVideoInfoStr;
    /**
     * Total session length in milliseconds: the sum of followMillisecond over all nodes, used as
     * the progress bar maximum.
     */
    private int mTimeLength;
    private int mStartPosition;


    /**
     * Builds the progress scale from cumulative node durations and starts the presenter. Durations
     * 3000, 5000 and 2000 give the sums 3000, 8000 and 10000. The max becomes 10000 and tick marks
     * go at 3000 and 8000. nodeAxis needs at least one entry, because an empty list makes the
     * remove call use index -1 and throw.
     */
    public void startPlay(String param, int startPosition) {
        // A new presenter is built on every call, replacing any earlier one.
        mPresenter = new VideoPlayPresenter(this);

        if (TextUtils.isEmpty(mVideoInfoStr)) {
            mVideoInfoStr = param;
        }
        mStartPosition = startPosition;

        mSportExecuteModel = JSON.parseObject(mVideoInfoStr, SportExecuteModel.class);

        // If parsing gives null, the method returns early: the presenter exists but init is never
        // called.
        if (mSportExecuteModel == null) {
            return;
        }
        mTimeLength = 0;
        List<Float> progressFloatList = new ArrayList<>();
        for (int i = 0; i < mSportExecuteModel.nodeAxis.size(); i++) {
            SportExecuteModel.NodeAxisEntity nodeAxisEntity = mSportExecuteModel.nodeAxis.get(i);
            mTimeLength += nodeAxisEntity.followMillisecond;
            progressFloatList.add(((float) mTimeLength));
        }
        // The last cumulative sum equals the max, so it is dropped to avoid a tick at the bar's
        // right end.
        progressFloatList.remove(progressFloatList.size() - 1);
        progressBar.setMax(mTimeLength);
        progressBar.setKedu(progressFloatList);
        // Resets the chronometer base to now, so it reads zero until timerStart applies the stored
        // offset.
        timeText.setBase(SystemClock.elapsedRealtime());


        mPresenter.init(mContext, mSportExecuteModel, mStartPosition);

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.getInstance(mContext).show(msg);
    }

    private String mExplainVideoUrl;

    public VideoPlayView(Context context) {
        this(context, null);
    }
    protected VideoPlayPresenter mPresenter;
    public VideoPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private SportExecuteModel mSportExecuteModel;

    /**
     * Each constructor leads here, so initView binds the child views before any other method can
     * use them.
     */
    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * If the file is missing, the presenter is told to move on, and the path is not handed to
     * the player.
     */
    @Override
    public void playWithPath(String path, boolean loop) {
        if (!FileUtil.isFileExists(path)) {
            showToast("视频播放错误");
            mPresenter.playNextVideo();
            return;
        }
        LogUtil.log("path:___" + path);
        // The completion listener is cleared because playCoutDown may have set one that calls
        // playActionVideo. The looping flag set last, from loop, is the one that stays in effect.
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
        videoView.setLooping(loop);
    }

    /**
     * Plays the countdown clip once without looping. When it completes, the presenter is asked to
     * play the action video, which chains the countdown into the exercise. Unlike playWithPath, it
     * does not check that the file exists.
     */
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
                return false;
            }
        });
        videoView.setVideoPath(path);
    }

    @Override
    public void playComplete(String totMinute, String burnCalorie) {

    }



    @Override
    public void setVideoActionProgress(float progress) {
        countDownCircleProgress.setProgress(progress);
    }

    @Override
    public void setRestCircleProgress(float progress) {
        circleProgressInRest.setProgress(progress);
    }

    @Override
    public void setCurActionName(String name) {
        currentSportNameText.setText(name);
    }

    @Override
    public void setRestActionName(String name) {
        restSportnameText.setText(name);
    }

    /**
     * Closes the pause mask, then resumes the main video unless the mask is still visible.
     */
    @Override
    public void play() {
        hidePauseLayout();
        if (popMaskLayout.getVisibility() == VISIBLE) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    /**
     * Closes an open explanation overlay first, then videoPause stops the main video, tells the
     * presenter, and freezes the chronometer offset.
     */
    @Override
    public void pause() {
        if (explainVideoContain.getVisibility() == VISIBLE) {
            explainVideo.pause();
            explainVideoContain.setVisibility(GONE);
        }
        videoPause();
    }

    @Override
    public void setCoutDown(String second) {
        restCoutdownTxt.setText(second);
    }

    /**
     * Inflates the layout into this view and caches the children. Every other method depends on
     * these fields, which is why the constructor calls this.
     */
    void initView() {
        mContext = getContext();
        LayoutInflater.from(getContext()).inflate(R.layout.hv_activity_video_play, this, true);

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

    /**
     * Wires every click and seek-bar listener to this view and restores the saved settings.
     */
    @Override
    public void initVideo() {
        videoView.setVisibility(VISIBLE);
        popMaskLayout.setVisibility(GONE);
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

        // Stored volumes run from 0 to 1, with 0.5 when nothing is saved. They are scaled to the
        // 0–100 seek range, so 0.37 becomes progress 37.
        float ddVolume = PrefUtil.getFloat("PREF_SOUND_DIDI", 0.5f);
        float bgVolume = PrefUtil.getFloat("PREF_SOUND_BG", 0.5f);
        float excVolume = PrefUtil.getFloat("PREF_SOUND_EXCOURAGE", 0.5f);

        seekBarDD.setProgress(Math.round(ddVolume * 100));
        seekBarExcourage.setProgress(Math.round(excVolume * 100));
        seekBarBgSound.setProgress(Math.round(bgVolume * 100));
        // The main video's own audio follows the encouragement volume, the same pairing
        // onStopTrackingTouch uses.
        videoView.setVolume(excVolume);
        // PREF_SKIP_REST is stored inverted relative to the switch: checked means rest is kept. So
        // a saved true shows the switch unchecked.
        boolean needSkipResvVal = PrefUtil.getBoolean("PREF_SKIP_REST", false);
        mPresenter.setSkipRest(needSkipResvVal);
        restSwitchBtn.setChecked(!needSkipResvVal);
        // Gives the explanation player an initial tag, because many handlers call
        // getTag().toString() and would throw on a null tag.
        explainVideo.setTag("play");
        restSwitchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefUtil.putBoolean("PREF_SKIP_REST", !isChecked);
                mPresenter.setSkipRest(!isChecked);
            }
        });

    }

    /**
     * Dispatches on the view id of the tapped child.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closing settings goes back to the pause mask, which also pauses the video.
        if (id == R.id.sound_setting_close) {
            soundSettingLayout.setVisibility(GONE);
            showPauseLayout();

        } else if (id == R.id.iv_setting) {
            hidePauseLayout();
            soundSettingLayout.setVisibility(VISIBLE);
        } else if (id == R.id.video_view) {
            showPauseLayout();
        } else if (id == R.id.pop_mask_layout) {

        } else if (id == R.id.iv_back) {
            // Builds the exit dialog text from the presenter's completed action count and heat.
            String msg = String.format("你已经完成了%s个动作,消耗掉%s大卡", String.valueOf(mPresenter.getCompleteActionCount()), String.valueOf(mPresenter.getCompleteActionHeat()));
            DialogUtil.showConfirmDialog(mContext, "退出训练", "继续运动", msg, new DialogUtil.ConfirmClickListener() {
                @Override
                public void onConfirmClick(int index) {
                    // Only index 0 ends the session: it stops playback and media, stores the video
                    // position under the course key when it is 0 or more, and saves the record.
                    // Any other index leaves the session as it was.
                    if (index == 0) {
                        pause();
                        mPresenter.handlerPause();
                        mPresenter.destoryMedia();
                        if (mPresenter.getVideoPosition() >= 0) {
                            String key = mPresenter.getCourseOnlyKey();
                            JsonCacheDb db = new JsonCacheDb();
                            db.save(key, String.valueOf(mPresenter.getVideoPosition()));
                        }
                        mPresenter.saveRecord();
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
        } else if (id == R.id.rest_layout) {
            /*休息疲劳*/
            mPresenter.skipRest();
            hideRestDialog();
        } else if (id == R.id.explain_video_view) {
            explainVideo.pause();
            Animation scaleAnimation = AnimationUtils.loadAnimation(mContext, R.anim.hv_explain_scale_fade_out);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            explainVideoContain.startAnimation(scaleAnimation);
            explainVideoContain.setVisibility(GONE);
            if ("rest".equals(explainVideo.getTag().toString())) {
                mPresenter.resumeRest();
            }
        } else if (id == R.id.explain_video_play) {
            // The overlay's play icon reopens the clip in whichever mode the tag last recorded.
            if ("rest".equals(explainVideo.getTag().toString())) {
                playExplainVideo(true);
            } else {
                playExplainVideo(false);
            }

        } else if (id == R.id.explain_click_mask_layout) {
            playExplainVideo(false);
        } else if (id == R.id.rest_click_mask_layout) {
            playExplainVideo(true);
        } else if (id == R.id.btn_skip_intro) {
            mPresenter.skipIntro();
        }
    }

    /**
     * Shows the explanation clip for mExplainVideoUrl, which setPauseActionVideo or setRestVideo
     * must have set. A cached file plays at once; otherwise it is downloaded and played when the
     * download finishes. Rest mode pauses the rest countdown while the clip is loading or playing,
     * and the countdown resumes when the clip completes, is tapped closed or fails to load.
     */
    void playExplainVideo(boolean isRest) {
        Animation loadingAnim = AnimationUtils.loadAnimation(mContext, R.anim.hv_roate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        loadingAnim.setInterpolator(lin);
        if (isRest) {
            restLoading.setVisibility(VISIBLE);
            restLoading.startAnimation(loadingAnim);
            // The tag is set before playback so the close and completion handlers know whether to
            // resume rest.
            explainVideo.setTag("rest");
            mPresenter.pauseRest();
        } else {
            explainLoading.setVisibility(VISIBLE);
            explainLoading.startAnimation(loadingAnim);
            explainVideo.setTag("play");
        }
        explainVideoPlay.setVisibility(GONE);

        // The cache file name comes from the normalized URL, so the same URL maps to the same file
        // and a downloaded clip is reused on later taps.
        final File explainVF = FileUtil.getFile(AppContext.get(), StringUtils.toFileName(StringUtils.normalizeUrl(mExplainVideoUrl)));

        if (explainVF != null && explainVF.exists()) {
            if (isRest) {
                restLoading.clearAnimation();
                restLoading.setVisibility(GONE);
            } else {
                explainLoading.clearAnimation();
                explainLoading.setVisibility(GONE);
            }
            explainVideo.setVolume(1);
            explainVideo.setAutoPlay(true);
            explainVideo.setVideoPath(explainVF.getPath());
            explainVideo.setLooping(false);
            // On completion, the overlay fades out and rest resumes in rest mode, the same as the
            // tap-to-close path.
            explainVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    explainVideo.pause();
                    Animation scaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hv_explain_scale_fade_out);
                    scaleAnimation.setInterpolator(new LinearInterpolator());
                    explainVideoContain.startAnimation(scaleAnimation);
                    explainVideoContain.setVisibility(GONE);
                    if ("rest".equals(explainVideo.getTag().toString())) {
                        mPresenter.resumeRest();
                    }
                }
            });
            Animation scaleAnimation = AnimationUtils.loadAnimation(mContext, R.anim.hv_explain_scale_fade_in);
            scaleAnimation.setInterpolator(lin);
            explainVideoContain.startAnimation(scaleAnimation);
            explainVideoContain.setVisibility(VISIBLE);
        } else {
            // not enough free storage to download the explain video
            if (FileUtil.getAvailableStorage() < 50) {
                showToast("手机存储空间不足");
                stopExplainLoading(isRest);
                return;
            }
            // Starts a download into the cache path; the pending, progress, paused and warn
            // callbacks are empty, so only completed and error change the view.
            FileDownloader.getImpl().create(mExplainVideoUrl)
                    .setPath(explainVF.getPath())
                    .setCallbackProgressTimes(300)
                    .setMinIntervalUpdateSpeed(400)
                    .addHeader("Content-Type", "application/zip").setTag(mExplainVideoUrl).setListener(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    // The spinner is always cleared. If the overlay that asked for the clip is no
                    // longer shown, nothing plays, but the file stays cached for the next tap.
                    if (isRest) {
                        restLoading.clearAnimation();
                        restLoading.setVisibility(GONE);
                        if (!restLayout.isShown()) return;
                    } else {
                        explainLoading.clearAnimation();
                        explainLoading.setVisibility(GONE);
                        if (!popMaskLayout.isShown()) return;
                    }
                    explainVideo.setAutoPlay(true);
                    explainVideo.setVideoPath(explainVF.getPath());
                    explainVideo.setLooping(false);
                    explainVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            explainVideo.pause();
                            Animation scaleAnimation = AnimationUtils.loadAnimation(mContext, R.anim.hv_explain_scale_fade_out);
                            scaleAnimation.setInterpolator(new LinearInterpolator());
                            explainVideoContain.startAnimation(scaleAnimation);
                            explainVideoContain.setVisibility(GONE);
                            if ("rest".equals(explainVideo.getTag().toString())) {
                                mPresenter.resumeRest();
                            }
                        }
                    });
                    Animation scaleAnimation = AnimationUtils.loadAnimation(mContext, R.anim.hv_explain_scale_fade_in);
                    scaleAnimation.setInterpolator(lin);
                    explainVideoContain.startAnimation(scaleAnimation);
                    explainVideoContain.setVisibility(VISIBLE);
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                // Restores the play icon so the user can try again, and resumes rest if the rest
                // overlay is still up.
                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    stopExplainLoading(isRest);
                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }
            }).start();
        }
    }


    /**
     * Undoes the loading state of playExplainVideo. Rest resumes only while the rest overlay is
     * shown, because playExplainVideo(true) had paused it.
     */
    private void stopExplainLoading(boolean isRest) {
        if (isRest) {
            restLoading.clearAnimation();
            restLoading.setVisibility(GONE);
            if (restLayout.isShown()) {
                mPresenter.resumeRest();
            }
        } else {
            explainLoading.clearAnimation();
            explainLoading.setVisibility(GONE);
        }
        explainVideoPlay.setVisibility(VISIBLE);
    }

    /**
     * Closes the mask, resumes the main video and tells the presenter to resume.
     */
    public void videoPlay() {
        hidePauseLayout();
        play();
        mPresenter.handlerResume();

    }

    /**
     * The offset is recorded only when the presenter's nodeType is 2. With base 1000 and now 6000,
     * timeWhenStopped becomes -5000, and timerStart later uses it to show the same 5 seconds.
     */
    public void videoPause() {
        videoView.pause();
        mPresenter.handlerPause();
        if (mPresenter.nodeType == 2) {
            timeWhenStopped = timeText.getBase() - SystemClock.elapsedRealtime();
            timeText.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
        }
    }

    /**
     * When the video view reports state 3, a simulated tap opens the pause mask and then the back
     * icon opens the exit dialog. If the mask is already up, only the dialog opens. Otherwise open
     * settings, with no rest overlay, are closed; in every other case nothing happens.
     */
    public void onBackClick() {
        if (videoView.getCurrentState() == 3) {
            videoView.performClick();
            ivBack.performClick();

        } else if (popMaskLayout.getVisibility() == VISIBLE) {
            ivBack.performClick();

        } else if (restLayout.getVisibility() != VISIBLE && soundSettingLayout.getVisibility() == VISIBLE) {
            soundSettingClose.performClick();
        }
    }

    /**
     * Lifecycle hook for the host: it stops playback, records the chronometer offset for nodeType
     * 2, pauses rest for nodeType 3, and leaves the pause mask visible.
     */
    protected void onPause() {
        pause();
        mPresenter.handlerPause();
        if (mPresenter.nodeType == 2) {
            timeWhenStopped = timeText.getBase() - SystemClock.elapsedRealtime();
            timeText.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
        }
        if (mPresenter.nodeType == 3) {
            mPresenter.pauseRest();
        }
        popMaskLayout.setVisibility(VISIBLE);
    }

    /**
     * Only the rest countdown resumes here; the main video stays under the pause mask until the
     * user resumes it.
     */
    protected void onResume() {
        if (mPresenter.mCurrentVideo != null && mPresenter.nodeType == 3) {
            mPresenter.resumeRest();
        }
    }

    /**
     * Toggles the main video. While it is paused, a prepared explanation clip plays in place of
     * its still image; on resume, the clip pauses and the image comes back. The mask is hidden in
     * both cases.
     */
    @Override
    public void playOrPause() {
        if (videoView.isPlaying()) {
            pause();
            if (explainVideo.isPrepared()) {
                explainImg.setVisibility(GONE);
                explainVideo.start();
            }
            mPresenter.handlerPause();
            if (mPresenter.nodeType == 2) {
                timeWhenStopped = timeText.getBase() - SystemClock.elapsedRealtime();
                timeText.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
            }
        } else {
            if (explainVideo.isPlaying()) {
                explainImg.setVisibility(VISIBLE);
                explainVideo.pause();
            }
            play();
            mPresenter.handlerResume();
        }
        hidePauseLayout();

    }

    @Override
    public void hideCountDownLayout() {
        videoTimeLayout.setVisibility(GONE);
    }

    @Override
    public void showCountDownLayout() {
        videoTimeLayout.setVisibility(VISIBLE);
    }

    /**
     * Posts to the main-thread handler so callers on any thread can update the count; the text
     * changes on a later message-loop pass.
     */
    @Override
    public void setCurrentCount(final String currentCount) {
        MainThreadUtil.getHandler().post(new Runnable() {
            @Override
            public void run() {
                countText.setText(currentCount);
            }
        });

    }

    /**
     * Milliseconds already elapsed, stored as a negative number (base minus now), or 0 after
     * timerZero.
     */
    long timeWhenStopped = 0;

    /**
     * Shifts the base back by the stored elapsed time. With timeWhenStopped at -5000 and now at
     * 9000, the base becomes 4000 and the display continues from 5 seconds.
     */
    @Override
    public void timerStart() {
        timeText.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
        timeText.start();
    }


    @Override
    public void timerStop() {
        timeText.stop();
    }


    /**
     * Clears the stored offset and sets the base to now, so the display restarts from zero.
     */
    @Override
    public void timerZero() {
        timeWhenStopped = 0;
        timeText.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * Loads the still image, stops and resets the explanation player, and stores the URL that
     * playExplainVideo will use. The tag is left unchanged; the next playExplainVideo call sets
     * it.
     */
    @Override
    public void setPauseActionVideo(String videoPath, String imagePath) {
        ImageLoader.load(imagePath, explainImg);
        LogUtil.log("path:___" + videoPath);
        if (explainVideo.isPlaying()) {
            explainVideo.pause();
        }
        mExplainVideoUrl = videoPath;
        explainVideo.reSet();
        explainVideo.setVolume(1);
        explainVideo.setLooping(true);
        explainVideoPlay.setVisibility(VISIBLE);
    }

    @Override
    public void setRestVideo(String path, String localImage) {
        LogUtil.log("path:___" + path);
        ImageLoader.load(localImage, restImg);
        // The player is reset only when it belongs to the rest overlay, so a clip the pause mask
        // is playing is not cut off. The URL is still replaced, because the two overlays share
        // mExplainVideoUrl.
        if ("rest".equals(explainVideo.getTag().toString())) {
            if (explainVideo.isPlaying()) {
                explainVideo.pause();
            }

            explainVideo.reSet();
            explainVideo.setVolume(1);
            explainVideo.setLooping(true);
        }
        mExplainVideoUrl = path;
        explainVideoPlay.setVisibility(VISIBLE);
    }

    @Override
    public void setVideoProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void setPauseActionName(String name) {
        sportnameText.setText(name);
    }

    /**
     * Pauses through videoPause before showing the mask, and hides the sport name while the mask
     * covers the screen.
     */
    void showPauseLayout() {
        videoPause();
        popMaskLayout.setVisibility(VISIBLE);
        currentSportNameText.setVisibility(GONE);
    }

    /**
     * Does not restart playback. It clears the pause-mask spinner and brings the sport name back
     * only when the tips block is hidden.
     */
    void hidePauseLayout() {
        explainLoading.clearAnimation();
        explainLoading.setVisibility(GONE);
        if (layoutActionTips.getVisibility() == GONE) {
            currentSportNameText.setVisibility(VISIBLE);
        }
        popMaskLayout.setVisibility(GONE);
    }

    /**
     * Pauses the explanation only when the rest overlay owns it, then clears the rest spinner and
     * hides the overlay.
     */
    @Override
    public void hideRestDialog() {
        if ("rest".equals(explainVideo.getTag().toString()) && explainVideo.isPlaying()) {
            explainVideo.pause();
        }
        restLoading.clearAnimation();
        restLoading.setVisibility(GONE);
        restLayout.setVisibility(GONE);
    }

    /**
     * Restarts a rest-mode explanation that was already prepared, so returning to rest continues
     * the clip.
     */
    @Override
    public void showRestDialog() {
        hidePauseLayout();
        if ("rest".equals(explainVideo.getTag().toString()) && explainVideo.isPrepared()) {
            explainVideo.start();
        }
        restLayout.setVisibility(VISIBLE);

    }

    /**
     * Pauses each player that is playing, then releases both.
     */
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


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Volumes are applied only when the drag ends, since onProgressChanged is empty. Progress 65
     * becomes 0.65, which goes to the presenter and the preferences. The encouragement bar also
     * sets the main video's volume, matching how initVideo restores it.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int id = seekBar.getId();
        if (id == R.id.seek_bar_bg) {
            float percent = seekBar.getProgress() / 100.0f;
            mPresenter.setBgSound(percent);
            PrefUtil.putFloat("PREF_SOUND_BG", percent);
        } else if (id == R.id.seek_bar_didi) {
            float percent = seekBar.getProgress() / 100.0f;
            mPresenter.setDDSound(percent);
            PrefUtil.putFloat("PREF_SOUND_DIDI", percent);
        } else if (id == R.id.seek_bar_excourage) {
            float percent = seekBar.getProgress() / 100.0f;
            mPresenter.setTipsSound(percent);
            videoView.setVolume(percent);
            PrefUtil.putFloat("PREF_SOUND_EXCOURAGE", percent);
        }
    }
}
