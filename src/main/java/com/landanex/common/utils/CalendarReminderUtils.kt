/*
 * Manages reminder events in the device calendar through the Android CalendarContract provider,
 * inside one local calendar account that is found by its account name or created on demand. Adding
 * an event first resolves that account's calendar ID, then inserts an Events row filled by
 * setupEvent and a linked Reminders row with an alert; if the reminder insert returns null, the
 * new event is deleted again. Update and delete touch the event row and the reminder rows that
 * share its ID, and return half of the affected row count. Most methods use the shared appContext,
 * while the RRULE and TITLE updaters, queryAccountEvent and deleteCalendarAccountByName use the
 * Context passed in. Failure or "not found" is reported as -1, and callers reach a shared instance
 * through the companion's get().
 */
package com.landanex.common.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import com.landanex.common.base.appContext
import com.landanex.common.bean.CalendarEventBean
import java.util.TimeZone

/**
 * Holds no state of its own; the only instance kept is the one cached by the companion's get().
 */
class CalendarReminderUtils {
    /**
     * 添加日历账号
     * @return 新添加日历的ID
     */
    private fun addCalendarAccount(): Long {
        // Describes the app's own calendar: a local account owned by the app, visible, synced and
        // in the device's current time zone.
        val value = ContentValues()
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
        value.put(
            CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL
        )
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
        value.put(CalendarContract.Calendars.VISIBLE, 1)
        value.put(
            CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id
        )
        value.put(
            CalendarContract.Calendars.CAN_MODIFY_TIME_ZONE, 1
        )
        value.put(
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            CalendarContract.Calendars.CAL_ACCESS_OWNER
        )
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
        value.put(
            CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0
        )
        var calendarUri: Uri = CalendarContract.Calendars.CONTENT_URI
        // Inserting into the Calendars table requires the caller to identify as a sync adapter,
        // which these query parameters declare together with the account name and type.
        calendarUri = calendarUri.buildUpon().appendQueryParameter(
            CalendarContract.CALLER_IS_SYNCADAPTER, "true"
        ).appendQueryParameter(
            CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME
        ).appendQueryParameter(
            CalendarContract.Calendars.ACCOUNT_TYPE,
            "calendar_location"
        )
            .build()
        val contentResolver: ContentResolver = appContext.contentResolver
        // A null insert result means the provider created no row, so -1 is returned; otherwise the
        // new calendar ID is the last path segment of the returned URI.
        val result = contentResolver.insert(calendarUri, value) ?: return -1
        return ContentUris.parseId(result)
    }

    /**
     * 检测是否有日历账号
     * @return 第一个日历账号的ID，没有时返回 -1
     */
    @SuppressLint("Range")
    private fun checkCalendarAccount(): Long {
        // Matches on account name only, so any calendar with this account name counts, whatever
        // its account type.
        val cr: ContentResolver = appContext.contentResolver
        val uri: Uri = CalendarContract.Calendars.CONTENT_URI
        val cursor: Cursor? = cr.query(
            uri, null, "(${CalendarContract.Calendars.ACCOUNT_NAME} = ?)",
            arrayOf(CALENDARS_ACCOUNT_NAME), null
        )
        // The cursor is closed by use; a null cursor skips the block and reaches the -1 below, as
        // does an empty result.
        cursor?.use { cursor ->
            return if (cursor.count > 0) {
                cursor.moveToFirst()
                cursor.getLong(cursor.getColumnIndex(CalendarContract.Calendars._ID))
            } else {
                -1
            }
        }
        return -1
    }

    /**
     * 通用添加事件设置
     */
    private fun setupEvent(calendarEvent: CalendarEventBean, event: ContentValues) {
        // 设置事件基本信息及提醒开关
        event.put(CalendarContract.Events.DTSTART, calendarEvent.startTime)
        event.put(CalendarContract.Events.DTEND, calendarEvent.endTime)
        event.put(CalendarContract.Events.TITLE, calendarEvent.title)
        event.put(CalendarContract.Events.DESCRIPTION, calendarEvent.description)
        event.put(CalendarContract.Events.EVENT_LOCATION, calendarEvent.location)
        // The provider reads DTSTART and DTEND as epoch milliseconds, and they are interpreted in
        // the device's default time zone at the moment this runs.
        event.put(
            CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id
        )

        // These are the CalendarContract constants ACCESS_DEFAULT and STATUS_TENTATIVE.
        event.put(CalendarContract.Events.ACCESS_LEVEL, 0)
        event.put(CalendarContract.Events.STATUS, 0)

        // HAS_ALARM marks the event as having reminders, which addCalendarEvent then inserts
        // separately.
        event.put(CalendarContract.Events.HAS_ALARM, 1)
        event.put(
            CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY
        )
        // An empty rule is left out rather than written, so when updateCalendarEvent reuses this
        // method with an empty rRule, the event keeps its existing recurrence.
        if (StringUtils.isNotEmpty(calendarEvent.rRule)) {
            event.put(CalendarContract.Events.RRULE, calendarEvent.rRule)
        }

        // The package and URI columns let a calendar app open this app from the event.
        event.put(CalendarContract.Events.CUSTOM_APP_PACKAGE, AppUtils.getAppProcessName(appContext))
        event.put(CalendarContract.Events.CUSTOM_APP_URI, "careapp://wear.example:9999/splashPage")
    }

    /**
     * 添加日历事件
     * @param calendarEvent
     * @return 日历事件ID
     */
    fun addCalendarEvent(calendarEvent: CalendarEventBean): Long {
        // A negative value means the account could neither be found nor created.
        var calendarId: Long = checkAndAddCalendarAccount()
        if (calendarId < 0) {
            // 获取日历账户ID失败直接返回 -1，导致日历事件添加失败
            return -1
        }
        val eventUri: Uri = CalendarContract.Events.CONTENT_URI
        val reminderUri: Uri = CalendarContract.Reminders.CONTENT_URI
        val event = ContentValues()
        // CALENDAR_ID is set here and not in setupEvent, so updates never move an event to another
        // calendar.
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId)
        setupEvent(calendarEvent, event)
        // 获取插入的事件的事件ID，用于后续插入提醒和删除事件
        val newEvent = appContext.contentResolver.insert(eventUri, event) ?: return -1
        // The event ID is the last path segment of the inserted row's URI and is the value callers
        // later pass to update and delete.
        val eventId: Long = ContentUris.parseId(newEvent)
        // 添加事件提醒并判断是否设置成功
        val values = ContentValues()
        // 设置事件ID，将提醒与事件关联
        values.put(CalendarContract.Reminders.EVENT_ID, eventId)
        // 设置提前时间
        values.put(CalendarContract.Reminders.MINUTES, calendarEvent.advanceTime)
        // 设置提醒方法为通知
        values.put(
            CalendarContract.Reminders.METHOD,
            CalendarContract.Reminders.METHOD_ALERT
        )
        // Before returning -1 the event row at eventId is deleted, so a failure here leaves no
        // event behind without a reminder.
        appContext.contentResolver.insert(reminderUri, values) ?: run {
            deleteCalendarEvent(eventId)
            return -1
        }
        return eventId
    }

    // 检测和添加日历账户
    fun checkAndAddCalendarAccount(): Long {
        // An existing account is reused, so repeated calls do not create duplicate calendars.
        var oldId: Long = checkCalendarAccount()
        if (oldId >= 0) {
            return oldId
        } else {
            // addCalendarAccount returns -1 when the insert produced no row.
            val addId: Long = addCalendarAccount()
            if (addId >= 0) {
                // The ID returned is the one found by a fresh query of this app's account, not addId.
                oldId = checkCalendarAccount()
                return oldId
            } else {
                // 添加日历账户失败直接返回 -1，不再进行添加日历事件操作
                return -1
            }
        }
    }

    /**
     * The parameter is the Context used for the delete; returns the number of calendar rows
     * removed, 0 when none match both the name and the local account type.
     */
    fun deleteCalendarAccountByName(appContext: Context): Int {
        val calendarUri: Uri = CalendarContract.Calendars.CONTENT_URI
        val selection: String =
            "((${CalendarContract.Calendars.ACCOUNT_NAME} = ?) AND (" +
                    "${CalendarContract.Calendars.ACCOUNT_TYPE} = ?))"
        val selectionArgs = arrayOf(
            CALENDARS_ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL
        )
        return appContext.contentResolver.delete(calendarUri, selection, selectionArgs)
    }

    /**
     * 删除日历事件
     *
     * @param eventID 日历事件ID
     */
    @SuppressLint("Range")
    fun deleteCalendarEvent(eventID: Long): Int {
        val eventUri: Uri = CalendarContract.Events.CONTENT_URI
        val reminderUri: Uri = CalendarContract.Reminders.CONTENT_URI
        // IDs of zero or below return -1 without any provider call.
        if (eventID > 0) {
            // Example: the event row and one reminder are deleted, so 2 / 2 = 1; if only the event
            // row is removed, integer division gives 1 / 2 = 0.
            var deletedRows = 0
            //删除日历事件
            deletedRows += appContext.contentResolver.delete(
                eventUri, "(${CalendarContract.Events._ID} = ?)", arrayOf(eventID.toString())
            )
            //删除日历事件提醒
            deletedRows += appContext.contentResolver.delete(
                reminderUri, "(${CalendarContract.Reminders.EVENT_ID} = ?)", arrayOf(eventID.toString())
            )
            //一个删除提醒，一个删除事件
            return deletedRows / 2
        }
        return -1
    }

    /**
     * 检测日历事件是否已添加
     * @param eventID 日历事件ID
     */
    @SuppressLint("Range")
    fun isEventAlreadyExist(eventID: Long): Long {
        try {
            // Builds the URI of a single event row; a query exception of any kind is caught below
            // and turned into -1.
            val uri: Uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID)
            // A null cursor means the query produced nothing, and -1 is returned.
            val cursor = appContext.contentResolver.query(uri, null, null, null, null) ?: return -1
            cursor.use { cursor ->
                return if (cursor.count > 0) {
                    cursor.moveToFirst()
                    // 通过日历事件ID找到的日历事件
                    cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID))
                } else {
                    -1
                }
            }
        } catch (exception: Exception) {
            return -1
        }
    }

    /**
     * 更新日历事件
     * @param eventID 日历事件ID
     * @param newCalendarEvent 新的日历事件
     */
    @SuppressLint("Range")
    fun updateCalendarEvent(eventID: Long, newCalendarEvent: CalendarEventBean): Int {
        val eventUri: Uri = CalendarContract.Events.CONTENT_URI
        val reminderUri: Uri = CalendarContract.Reminders.CONTENT_URI
        // IDs of zero or below return -1 without touching the provider.
        if (eventID > 0) {
            var updateRows = 0
            val event = ContentValues()
            // Refills every event field from the new bean except CALENDAR_ID; the reminder's lead
            // time is updated separately below.
            setupEvent(newCalendarEvent, event)
            //更新日历
            updateRows = appContext.contentResolver.update(
                eventUri, event, "(${CalendarContract.Events._ID} = ?)",
                arrayOf(eventID.toString())
            )
            //更新日历提醒
            val values = ContentValues()
            //设置提前时间
            values.put(CalendarContract.Reminders.MINUTES, newCalendarEvent.advanceTime)
            //设置提醒方法为通知
            values.put(
                CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT
            )
            // Updates every reminder row of this event. With one event and one reminder the result
            // is 2 / 2 = 1; with no reminder rows it is 1 / 2 = 0.
            updateRows += appContext.contentResolver.update(
                reminderUri, values, "(${CalendarContract.Reminders.EVENT_ID} = ?)",
                arrayOf(eventID.toString())
            )
            //更新一个提醒，一个事件
            return updateRows / 2
        }
        return -1
    }

    /**
     * 更新日历事件特定字段RRULE
     * @param eventID 日历事件ID
     */
    fun updateCalendarEventRRule(context: Context, eventID: Long, newRRule: String): Int {
        // The ID is not range-checked here; the result is the number of event rows updated, 0 when
        // the ID matches nothing.
        val eventUri: Uri = CalendarContract.Events.CONTENT_URI
        var update = 0
        val newValues = ContentValues()
        newValues.put(CalendarContract.Events.RRULE, newRRule)
        update = context.contentResolver.update(
            eventUri, newValues, "(${CalendarContract.Events._ID} = ?)",
            arrayOf(eventID.toString())
        )
        return update
    }

    /**
     * 更新日历事件特定字段TITLE
     * @param eventID 日历事件ID
     */
    fun updateCalendarEventTitle(context: Context, eventID: Long, newTitle: String): Int {
        // Same shape as updateCalendarEventRRule, but writes only the title.
        val eventUri: Uri = CalendarContract.Events.CONTENT_URI
        var update = 0
        val newValues = ContentValues()
        newValues.put(CalendarContract.Events.TITLE, newTitle)
        update = context.contentResolver.update(
            eventUri, newValues, "(${CalendarContract.Events._ID} = ?)",
            arrayOf(eventID.toString())
        )
        return update
    }

    // 测试用：打印当前日历账户下的事件ID
    @SuppressLint("Range")
    fun queryAccountEvent(context: Context) {
        // Because checkAndAddCalendarAccount is called, this can create the app's calendar account
        // as a side effect before querying it.
        val calendarId: Long = checkAndAddCalendarAccount()
        val projection: Array<String> = arrayOf(
            CalendarContract.Events.CALENDAR_ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.EVENT_LOCATION,
            CalendarContract.Events.DISPLAY_COLOR,
            CalendarContract.Events.STATUS,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.DURATION,
            CalendarContract.Events.EVENT_TIMEZONE,
            CalendarContract.Events.EVENT_END_TIMEZONE,
            CalendarContract.Events.ALL_DAY,
            CalendarContract.Events.ACCESS_LEVEL,
            CalendarContract.Events.AVAILABILITY,
            CalendarContract.Events.HAS_ALARM,
            CalendarContract.Events.RRULE,
            CalendarContract.Events.RDATE,
            CalendarContract.Events.HAS_ATTENDEE_DATA,
            CalendarContract.Events.LAST_DATE,
            CalendarContract.Events.ORGANIZER,
            CalendarContract.Events.IS_ORGANIZER,
            CalendarContract.Events._ID
        )
        val cursor: Cursor = context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI, projection,
            "(${CalendarContract.Events.CALENDAR_ID} = ?)", arrayOf(calendarId.toString()), null
        )!!
        // Prints the _ID of every event in the app's calendar; the other projected columns are not
        // read.
        if (cursor.moveToFirst()) {
            do {
                println("event===>" + cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID)))
            } while (cursor.moveToNext())
        }
        cursor.close()
    }

    @SuppressLint("Range")
    fun sss(): Long {
        // Queries every event in the provider, not only those in the app's calendar, and returns
        // -1 when the cursor is null.
        val cursor = appContext.contentResolver.query(
            CalendarContract.Events.CONTENT_URI, null, null, null, null
        ) ?: return -1
        // Prints each row's ID, title, description, start and end, then returns the first row's
        // ID, or -1 when there are no rows.
        cursor.use { cursor ->
            while (cursor.moveToNext()) {
                val eventId = cursor.getString(cursor.getColumnIndex(CalendarContract.Events._ID))
                val title = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE))
                val description = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.DESCRIPTION))
                val startTime = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTSTART))
                val endTime = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events.DTEND))
                println("event===>${eventId}-----${title}-----${description}-----${startTime}-----${endTime}")
            }
            return if (cursor.count > 0) {
                // The loop above leaves the cursor past the last row, so it is moved back to the
                // first row before reading the ID.
                cursor.moveToFirst()
                // 找到事件的列表，获取第一个事件的事件id
                cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID))
            } else {
                -1
            }
        }
    }

    /**
     * Ignores the Context and returns this instance, so calls can be chained.
     */
    fun init(appContext: Context) = this

    companion object {
        private val TAG: String = CalendarReminderUtils::class.java.simpleName
        /**
         * Used as the calendar's NAME when the account is created.
         */
        private const val CALENDARS_NAME = "App提醒"
        /**
         * The account name used to create, look up and delete the app's calendar.
         */
        private const val CALENDARS_ACCOUNT_NAME = "calendar@app.example"
        private const val CALENDARS_DISPLAY_NAME = "App使用提醒"

        /**
         * Created by the first call to get() and reused by every later call.
         */
        private var instance: CalendarReminderUtils? = null

        fun get(): CalendarReminderUtils {
            // Checks the cached instance first, then checks again under the class lock before
            // creating one, so two threads racing here share a single instance.
            return instance ?: synchronized(CalendarReminderUtils::class.java) {
                return instance ?: CalendarReminderUtils().also { instance = it }
            }
        }
    }
}
