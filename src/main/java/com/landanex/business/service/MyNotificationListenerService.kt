/*
 * Listens to posted and removed status-bar notifications, turns each into a NotificationBarBean
 * holding the app name, title and content, and broadcasts it on both LiveEventBus and
 * EventBusUtil. Posted notifications first pass isSameNotification, which drops quick reposts from
 * the in-call package, and then consolidateMessages, which builds the bean and skips repeats by
 * post time. Once onStartCommand finds listener access enabled, media-session callbacks and a
 * RemoteController both write title, artist, duration, state and position into one shared
 * NotificationMediaBean. RemoteController playback updates then send a music-control event.
 * onDestroy removes the session listener and the RemoteController.
 */
package com.landanex.business.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.MediaMetadataRetriever
import android.media.RemoteControlClient
import android.media.RemoteController
import android.media.session.MediaController
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.business.bean.NotificationMediaBean
import com.landanex.business.event.MessageNotificationDataEvent
import com.landanex.business.event.MusicControlNotificationDataEvent
import com.landanex.business.utils.NotificationUtils
import com.landanex.common.bean.MessageEvent
import com.landanex.common.bean.NotificationBarBean
import com.landanex.common.enums.ApplicationNotificationType
import com.landanex.common.enums.MessageEventCode
import com.landanex.common.enums.NotificationType
import com.landanex.common.event.NotificationEvent
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.CommonLogUtil
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.EventBusUtil
import com.landanex.common.utils.StringUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 自定义通知监听
 */
class MyNotificationListenerService : NotificationListenerService(), RemoteController.OnClientUpdateListener {
    private val TAG: String = MyNotificationListenerService::class.java.simpleName
    /**
     * Post time mapped to the bean of each posted notification that is still shown;
     * consolidateMessages reads it to skip reposts and removes the entry when the notification
     * goes away.
     */
    private var totalMsgMap: ConcurrentHashMap<Long?, NotificationBarBean?> = ConcurrentHashMap<Long?, NotificationBarBean?>()
    private var remoteController: RemoteController? = null
    private var mSessionCallback: MediaController.Callback? = null
    private var mActiveSessions: MutableList<MediaController?>? = null
    private var mActiveSessionsListener: MediaSessionManager.OnActiveSessionsChangedListener? = null
    /**
     * One bean written by both the MediaController callback and the RemoteController callbacks, so
     * the latest writer of each field wins.
     */
    private val mNotificationMediaBean: NotificationMediaBean by lazy {
        NotificationMediaBean()
    }
    /**
     * Song name and state as last seen by onClientPlaybackStateUpdate; it is compared there so
     * that an unchanged song and state send no second event.
     */
    private var mowMediaBean: NotificationMediaBean = NotificationMediaBean()
    /**
     * Key and post time of the previous posted notification, read by isSameNotification and
     * overwritten after every post.
     */
    private var lastPostNotificationKey: String? = null
    private var lastPostNotificationPostTime: Long? = null


    /**
     * Milliseconds; two in-call notifications with the same key posted closer together than this
     * count as one.
     */
    private val MIN_NOTIFICATION_POST_INTERVAL: Long = 500

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        sbn?.let { CommonLogUtil.d("onNotificationPosted：$it") }


        // The current key and time go in as the "last" arguments and are compared with the stored
        // previous ones. For example, key k at 1000 and then k at 1300 from the in-call package
        // gives 300 < 500, so the second is dropped; k at 1600 gives 600, so it is kept.
        if (isSameNotification(sbn?.key, sbn?.postTime, sbn)) {
            // 通知重复，过滤掉
            CommonLogUtil.d("onNotificationPosted：重复了  ==>$sbn")
        } else {
            consolidateMessages(1, sbn)
        }

        // Stored after the check and even when the post was filtered, so each repost is measured
        // against the one just before it, not against the first one.
        lastPostNotificationKey = sbn?.key
        lastPostNotificationPostTime = sbn?.postTime
    }

    /**
     * Removals skip the duplicate check and leave the stored previous key and time unchanged.
     */
    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        consolidateMessages(0, sbn) //消息去除 传递0
    }

    /**
     * type is 1 for a post and 0 for a removal. Any exception, such as an uninstalled package name
     * in getApplicationInfo, is caught below and the notification is dropped.
     */
    private fun consolidateMessages(type: Int, sbn: StatusBarNotification?) {
        try {

            //过滤掉无用通知
            if (sbn == null || sbn.id == 114) {
                return
            }

            val bean = NotificationBarBean()
            bean.id = sbn.id
            bean.type = type
            bean.time = sbn.postTime
            bean.timeFormat = DateUtils.formatTime(sbn.postTime, "yyyy年M月d日 HH:mm:ss")
            val extras = sbn.notification.extras
            val appInfo = packageManager.getApplicationInfo(sbn.packageName, 0)
            bean.appName = "" + packageManager.getApplicationLabel(appInfo)
            bean.packageName = appInfo.packageName
            bean.title = extras.getString("android.title")
            val text = extras.getCharSequence("android.text")?.toString() ?: ""
            if (StringUtils.isNotEmpty(text)) {
                // For this package, text is used alone when the title equals the fixed app label
                // or already occurs in the text; otherwise it is "title：text". Title "Group A"
                // with text "hi" becomes "Group A：hi".
                if (bean.packageName == NotificationType.NOTIFICATION_WECHAT.key) { //判断包名 微信
                    bean.messageType = ApplicationNotificationType.WECHAT_TYPE
                    if (bean.title.toString() == "微信" || text.indexOf(bean.title.toString()) != -1) {
                        bean.content = text
                    } else {
                        bean.content = bean.title.toString() + "：" + text
                    }
                } else if (bean.packageName == NotificationType.NOTIFICATION_SMS.key) { //判断包名 Messages短信
                bean.messageType = ApplicationNotificationType.SMS_TYPE
                bean.content = text.toString()
            } else {
                // Other packages prefer the ticker text; without it, content is the title, a
                // colon, a newline, then the text.
                if (sbn.notification.tickerText != null) {
                    bean.content = sbn.notification.tickerText.toString()
                } else {
                    bean.content = bean.title.toString() + "：" + "\n" + text
                }
            }
        } else
        {
            // With empty text only the ticker text is left; if that is null, the content check
            // below drops the bean.
            bean.content = sbn.notification.tickerText?.toString()
        }

        // Keyed by post time, so a second post with a time already in the map is never posted
        // again; a removal (type 0) is always posted and drops the entry of its original.
        if (StringUtils.isNotEmpty(bean.content) && (type == 0 || !totalMsgMap.containsKey(bean.time))) {
            if (type == 0) totalMsgMap.remove(bean.time) else totalMsgMap.put(bean.time, bean)

            // Runs only after the map is updated, so a repost with the same post time arriving
            // during dispatch is already filtered.
            postMsg(bean)
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }

}

/**
 * Registers for changes in active sessions and also takes the current list now, because the
 * listener fires only on later changes. Passing this service's component is what lets
 * getActiveSessions succeed for a notification listener, which is why onStartCommand checks
 * listener access first.
 */
private fun initMediaSessionManager() {
    val mMediaSessionManager: MediaSessionManager =
        getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
    val componentName: ComponentName =
        ComponentName(this, MyNotificationListenerService::class.java)
    val activeSessionsListener: MediaSessionManager.OnActiveSessionsChangedListener =
        object : MediaSessionManager.OnActiveSessionsChangedListener {
            override fun onActiveSessionsChanged(controllers: MutableList<MediaController?>?) {
                if (CollectionUtils.isNotEmpty(controllers)) {
                    // For each controller the whole list is reassigned and
                    // registerSessionCallbacks walks all of it, so with n controllers the list is
                    // walked n times.
                    controllers?.forEach { controller ->
                        val `package`: String = controller!!.packageName
                        synchronized(this) {
                            mActiveSessions = controllers

                            // 分别注册这几个session 的回调


                            registerSessionCallbacks()
                        }
                    }
                }
            }
        }
    // Removing the earlier listener keeps repeated onStartCommand calls from stacking listeners.
    mActiveSessionsListener?.let { mMediaSessionManager.removeOnActiveSessionsChangedListener(it) }
    mActiveSessionsListener = activeSessionsListener
    mMediaSessionManager.addOnActiveSessionsChangedListener(
        activeSessionsListener,
        componentName
    )
    synchronized(this@MyNotificationListenerService) {
        mActiveSessions = mMediaSessionManager.getActiveSessions(componentName)

        // 分别注册这几个session 的回调

        registerSessionCallbacks()
    }
}


/**
 * 判断是否为短时间内重复的通话通知
 */
private fun isSameNotification(
    lastKey: String?,
    lastPostTime: Long?,
    statusBarNotification: StatusBarNotification?
): Boolean {
    // Returns true for a null notification, an empty current key or a null time. It returns false
    // for any package but the in-call one. Otherwise it returns true only when the key matches the
    // previous key and the gap is under MIN_NOTIFICATION_POST_INTERVAL.
    statusBarNotification ?: return true

    if (TextUtils.isEmpty(lastKey)) return true
    lastPostTime ?: return true

    //判断通知所属应用的包名
    val applicationInfo = packageManager.getApplicationInfo(statusBarNotification.packageName, 0)
    if (NotificationType.NOTIFICATION_IN_CALL.key != applicationInfo.packageName) { //不是 通话应用
        return false
    }



    // Any missing previous value or different key means not a duplicate; the time gap is checked
    // last.
    return !(lastPostNotificationKey == null || lastKey != lastPostNotificationKey || lastPostNotificationPostTime == null || lastPostTime - (lastPostNotificationPostTime
        ?: 0) >= MIN_NOTIFICATION_POST_INTERVAL)
}

override fun onListenerDisconnected() { //监听取消的回调函数
    CommonLogUtil.d("MyNotificationListenerService  ==>onListenerDisconnected() 监听断开 ")
    // requestRebind exists only from API 24, so on older versions a disconnect is only logged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        requestRebind(
            ComponentName(
                this,
                MyNotificationListenerService::class.java
            )
        )
    }
}

private fun postMsg(bean: NotificationBarBean) {
    // Longer content keeps its first 49 characters plus "...", so 60 characters become 52.
    if (bean.content.toString().length > 50) {
        bean.content = bean.content.toString().substring(0, 49) + "..."
    }

    CommonLogUtil.d("onNotificationPosted：  postMsg  -->$bean")
    // The same bean goes to two channels: LiveEventBus under "key_notification_data" and an
    // EventBusUtil MessageEvent carrying the distribute-notification code.
    LiveEventBus
        .get<NotificationEvent>("key_notification_data")
        .post(
            NotificationEvent(bean)
        )

    EventBusUtil.sendEvent(
        MessageEvent(
            MessageEventCode.EVENT_CODE_DISTRIBUTE_SET_NOTIFICATION_BY_MESSAGE.code, MessageNotificationDataEvent(
                bean
            )
        )
    )


}

/**
 * Every start command re-registers both media paths, and each register step first removes its
 * earlier registration. The return value is whatever the base class returns.
 */
override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    if (NotificationUtils.isNotificationListenersEnabled(this)) {
        initMediaSessionManager()
        registerRemoteController()
    }
    return super.onStartCommand(intent, flags, startId)
}

/**回调 onClientMetadataUpdate onClientPlaybackStateUpdate **/
private fun registerRemoteController() {
    // The old controller is unregistered before a new one replaces it, so repeated starts leave
    // only one registered.
    remoteController?.let { (getSystemService(Context.AUDIO_SERVICE) as AudioManager).unregisterRemoteController(it) }
    remoteController = RemoteController(this, this)

    var registered = false

    // A NullPointerException from registration leaves registered false, so the artwork and sync
    // settings below are skipped.
    try {
        registered =
            (getSystemService(Context.AUDIO_SERVICE) as AudioManager).registerRemoteController(
                remoteController
            )
    } catch (e: NullPointerException) {
    }

    if (registered) {
        try {
            // Asks for 100×100 artwork and sets the position synchronization mode on the
            // registered controller.
            remoteController!!.setArtworkConfiguration(100, 100)
            remoteController!!.setSynchronizationMode(RemoteController.POSITION_SYNCHRONIZATION_CHECK)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}

private fun registerSessionCallbacks() {


    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Without a non-empty session list nothing is registered.
        if (CollectionUtils.isEmpty(mActiveSessions)) return

        mActiveSessions?.forEach {
            val controller: MediaController? = it
            // The callback is created once, on the first controller seen while the field is null;
            // it is registered on every controller, including those of later calls.
            if (mSessionCallback == null) {
                mSessionCallback = object : MediaController.Callback() {
                    // Every state other than playing, including stopped or buffering, is recorded
                    // as paused.
                    override fun onPlaybackStateChanged(state: PlaybackState?) {
                        state?.let {
                            (state.state == PlaybackState.STATE_PLAYING).let {
                                mNotificationMediaBean.state =
                                    if (it) {
                                        PlaybackState.STATE_PLAYING
                                    } else {
                                        PlaybackState.STATE_PAUSED
                                    }
                            }
                        }
                    }

                    override fun onMetadataChanged(metadata: MediaMetadata?) {
                        metadata?.let {
                            val mTitle = metadata.getString(MediaMetadata.METADATA_KEY_TITLE)
                            val mArtist = metadata.getString(MediaMetadata.METADATA_KEY_WRITER)
                            val mArtistCheck =
                                metadata.getString(MediaMetadata.METADATA_KEY_ARTIST)
                            val mDuration =
                                metadata.getLong(MediaMetadata.METADATA_KEY_DURATION)
                            // Prefers the writer key and falls back to the artist key when the
                            // writer is empty.
                            mNotificationMediaBean.artist =
                                (if (StringUtils.isNotEmpty(mArtist)) mArtist else mArtistCheck)


                            mNotificationMediaBean.songName = mTitle
                            mNotificationMediaBean.duration = mDuration
                        }
                    }
                }
            }
            controller!!.registerCallback(mSessionCallback!!)
        }
    }

}


override fun onClientTransportControlUpdate(transportControlFlags: Int) {}
override fun onClientChange(clearing: Boolean) {
    "onClientChange:${mNotificationMediaBean.songName}"
}

override fun onClientPlaybackStateUpdate(state: Int) {
    "onClientPlaybackStateUpdate1:${mNotificationMediaBean.songName}"
}

override fun onClientPlaybackStateUpdate(
    state: Int, stateChangeTimeMs: Long, currentPosMs: Long,
    speed: Float
) {
    "onClientPlaybackStateUpdate2:${mNotificationMediaBean.songName}"
    // Position and state always go into the shared bean; an event is sent only when the song or
    // state differs from the last seen pair.
    mNotificationMediaBean.currentPos = currentPosMs
    mNotificationMediaBean.state = state

    // Song "A" playing and then "A" playing again sends nothing; "A" paused sends an event. The
    // snapshot also updates for other states, such as buffering, which send nothing.
    if (!(mowMediaBean.songName == mNotificationMediaBean.songName && mowMediaBean.state == mNotificationMediaBean.state)) {
        mowMediaBean.songName = mNotificationMediaBean.songName
        mowMediaBean.state = mNotificationMediaBean.state
        // Only paused and playing reach listeners; the event carries the shared bean itself.
        if (state == RemoteControlClient.PLAYSTATE_PAUSED || state == RemoteControlClient.PLAYSTATE_PLAYING) //两种状态下分发
            EventBusUtil.sendEvent(
                MessageEvent(
                    MessageEventCode.EVENT_CODE_MUSIC_CONTROL_NOTIFICATION.code,
                    MusicControlNotificationDataEvent(mNotificationMediaBean)
                )
            )
    }
}

override fun onClientMetadataUpdate(metadataEditor: RemoteController.MetadataEditor?) {
    metadataEditor!!.let {
        // Missing title, album and artist keys come back as the literal text "null", a missing
        // writer as null and a missing duration as -1.
        val mTitle = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_TITLE, "null")

        metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ALBUM, "null")

        val mDuration: Long = metadataEditor.getLong(MediaMetadataRetriever.METADATA_KEY_DURATION, -1)
        val mBitmap = metadataEditor.getBitmap(
            RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK,
            BitmapFactory.decodeResource(resources, android.R.drawable.ic_menu_compass)
        )
        var mArtistNew: String? =
            ""

        val mArtist = metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_WRITER, null)
        val mArtistCheck =
            metadataEditor.getString(MediaMetadataRetriever.METADATA_KEY_ARTIST, "null")

        // An empty writer falls back to the artist value, which may be the literal "null" text.
        mArtistNew = if (StringUtils.isNotEmpty(mArtist)) mArtist else mArtistCheck


        // These values are later read by onClientPlaybackStateUpdate when it decides whether to
        // send an event.
        mNotificationMediaBean.artist = mArtistNew
        mNotificationMediaBean.songName = mTitle
        mNotificationMediaBean.duration = mDuration
    }

}

/**
 * The session listener and RemoteController are released before the base class tears down the
 * service.
 */
override fun onDestroy() {
    mActiveSessionsListener?.let {
        (getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager).removeOnActiveSessionsChangedListener(it)
    }
    mActiveSessionsListener = null
    remoteController?.let { (getSystemService(Context.AUDIO_SERVICE) as AudioManager).unregisterRemoteController(it) }
    remoteController = null
    super.onDestroy()
}

companion object {
    /**
     * Starts or stops this service by explicit intent from the given context.
     */
    fun startService(mContext: Context) {
        val intent = Intent(mContext, MyNotificationListenerService::class.java)
        mContext.startService(intent)
    }

    fun stopService(mContext: Context) {
        val stopIntent = Intent(mContext, MyNotificationListenerService::class.java)
        mContext.stopService(stopIntent)
    }
}

}
