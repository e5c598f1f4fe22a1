/*
 * Maps DevicePointCollect objects to and from the SQLite table DEVICE_POINT_COLLECT through
 * greenDAO's AbstractDao, keyed by a Long id stored in the "_id" column. The table has 50 columns.
 * One ordinal order is shared by the Properties list, the CREATE TABLE statement, both bindValues
 * methods and both readEntity methods: ordinal n is cursor column offset + n and statement slot n
 * + 1. Writes go through bindValues, reads through readKey and readEntity, and after an insert
 * updateKeyAfterInsert copies the new row id into the entity. Adding, removing or reordering a
 * column means editing all six places in step, or values land in the wrong columns.
 */
package com.landanex.common.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.landanex.common.db.entity.DevicePointCollect;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_POINT_COLLECT".
 */
public class DevicePointCollectDao extends AbstractDao<DevicePointCollect, Long> {

    /**
     * Table name used by AbstractDao and DaoConfig; it must match the quoted name in createTable
     * and dropTable, which repeat it as a literal rather than reading this constant.
     */
    public static final String TABLENAME = "DEVICE_POINT_COLLECT";

    /**
     * Properties of entity DevicePointCollect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key property. It is ordinal 0, so readKey and readEntity read it at offset + 0
         * and bindValues binds it to slot 1. Its column is "_id", not "ID" like the naming pattern
         * of the other columns, so queries by column name must use "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the cursor index relative to offset. Here "ar" is ordinal 1, so it is
         * read at offset + 1 and bound at slot 2.
         */
        public final static Property Ar = new Property(1, String.class, "ar", false, "AR");
        public final static Property Av = new Property(2, String.class, "av", false, "AV");
        public final static Property Ba = new Property(3, String.class, "ba", false, "BA");
        public final static Property Md = new Property(4, String.class, "md", false, "MD");
        public final static Property Os = new Property(5, String.class, "os", false, "OS");
        public final static Property Uid = new Property(6, String.class, "uid", false, "UID");
        public final static Property Source = new Property(7, String.class, "source", false, "SOURCE");
        /**
         * The field name keeps its underscore and the column is the same text upper-cased.
         * QueryBuilder conditions built from these constants produce the column name, so callers
         * never need the raw string.
         */
        public final static Property Package_name = new Property(8, String.class, "package_name", false, "PACKAGE_NAME");
        public final static Property Tz = new Property(9, String.class, "tz", false, "TZ");
        public final static Property Tz_dst = new Property(10, String.class, "tz_dst", false, "TZ_DST");
        public final static Property Action_id = new Property(11, String.class, "action_id", false, "ACTION_ID");
        public final static Property Change_type = new Property(12, String.class, "change_type", false, "CHANGE_TYPE");
        public final static Property Bluetooth_name = new Property(13, String.class, "bluetooth_name", false, "BLUETOOTH_NAME");
        public final static Property Device_id = new Property(14, String.class, "device_id", false, "DEVICE_ID");
        public final static Property Device_name = new Property(15, String.class, "device_name", false, "DEVICE_NAME");
        public final static Property Device_type = new Property(16, String.class, "device_type", false, "DEVICE_TYPE");
        /**
         * First Integer property. It maps to an INTEGER column, is written with bindLong, which
         * widens the Integer, and is read back with getInt. A value stored outside int range by
         * another writer would not round-trip through getInt.
         */
        public final static Property Hot_compress_1 = new Property(17, Integer.class, "hot_compress_1", false, "HOT_COMPRESS_1");
        public final static Property Infrared = new Property(18, Integer.class, "infrared", false, "INFRARED");
        public final static Property Mode_category_id = new Property(19, String.class, "mode_category_id", false, "MODE_CATEGORY_ID");
        public final static Property Mode_type = new Property(20, String.class, "mode_type", false, "MODE_TYPE");
        public final static Property Mode_id = new Property(21, String.class, "mode_id", false, "MODE_ID");
        public final static Property Mode_name = new Property(22, String.class, "mode_name", false, "MODE_NAME");
        public final static Property Model_id = new Property(23, String.class, "model_id", false, "MODEL_ID");
        public final static Property Trace_id = new Property(24, String.class, "trace_id", false, "TRACE_ID");
        public final static Property Pulse = new Property(25, Integer.class, "pulse", false, "PULSE");
        public final static Property Reason = new Property(26, Integer.class, "reason", false, "REASON");
        public final static Property Remaining_duration = new Property(27, Integer.class, "remaining_duration", false, "REMAINING_DURATION");
        public final static Property Vibrate = new Property(28, Integer.class, "vibrate", false, "VIBRATE");
        /**
         * A Long property, unlike the Integer ones. It is bound with bindLong and read with
         * getLong, so the full 64-bit range survives.
         */
        public final static Property Ts = new Property(29, Long.class, "ts", false, "TS");
        public final static Property Signal = new Property(30, String.class, "signal", false, "SIGNAL");
        /**
         * Also a Long, stored in an INTEGER column. It is read with getLong at offset + 31 and
         * bound at slot 32.
         */
        public final static Property Connect_time = new Property(31, Long.class, "connect_time", false, "CONNECT_TIME");
        public final static Property Volume = new Property(32, Integer.class, "volume", false, "VOLUME");
        public final static Property Special_flag = new Property(33, String.class, "special_flag", false, "SPECIAL_FLAG");
        public final static Property Sn = new Property(34, String.class, "sn", false, "SN");
        public final static Property Mac = new Property(35, String.class, "mac", false, "MAC");
        public final static Property Fwv = new Property(36, String.class, "fwv", false, "FWV");
        public final static Property Hwv = new Property(37, String.class, "hwv", false, "HWV");
        public final static Property Electricity = new Property(38, Integer.class, "electricity", false, "ELECTRICITY");
        public final static Property Device_run_status = new Property(39, Integer.class, "device_run_status", false, "DEVICE_RUN_STATUS");
        public final static Property Voice_package = new Property(40, String.class, "voice_package", false, "VOICE_PACKAGE");
        public final static Property Auxiliary_heating = new Property(41, Integer.class, "auxiliary_heating", false, "AUXILIARY_HEATING");
        /**
         * The field name mixes an underscore with camel case. The column turns the capital M into
         * an underscore break, CONNECT_FAILED_ERR_MSG, so column and field names differ by more
         * than case. Code that writes raw SQL has to use the column form.
         */
        public final static Property Connect_failed_errMsg = new Property(42, String.class, "connect_failed_errMsg", false, "CONNECT_FAILED_ERR_MSG");
        public final static Property Connect_failed_errCode = new Property(43, String.class, "connect_failed_errCode", false, "CONNECT_FAILED_ERR_CODE");
        /**
         * The min and max pair are independent nullable Integers. Nothing here checks that min is
         * at most max; each is stored as given.
         */
        public final static Property Ai_strength_min = new Property(44, Integer.class, "ai_strength_min", false, "AI_STRENGTH_MIN");
        public final static Property Ai_strength_max = new Property(45, Integer.class, "ai_strength_max", false, "AI_STRENGTH_MAX");
        /**
         * Camel case becomes PROTOCOL_V as the column. The Java getter and setter are getProtocolV
         * and setProtocolV.
         */
        public final static Property ProtocolV = new Property(46, String.class, "protocolV", false, "PROTOCOL_V");
        public final static Property Mute = new Property(47, String.class, "mute", false, "MUTE");
        public final static Property Action_tz = new Property(48, String.class, "action_tz", false, "ACTION_TZ");
        /**
         * Last property, ordinal 49. That makes 50 columns in all and sets the highest bind slot
         * to 50 and the highest cursor index to offset + 49.
         */
        public final static Property Action_tz_dst = new Property(49, String.class, "action_tz_dst", false, "ACTION_TZ_DST");
    }
    
    
    /**
     * Builds the DAO from a DaoConfig only, with no session. AbstractDao takes its database and
     * table metadata from the config.
     */
    public DevicePointCollectDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor but also hands the session to AbstractDao, which
     * keeps it as this DAO's owning session.
     */
    public DevicePointCollectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and is a no-op
        // when the table is already there. With false, running it against an existing table makes
        // SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals, because readEntity reads by
        // position (offset + ordinal), not by name. "_id" is INTEGER PRIMARY KEY, which in SQLite
        // makes it the row id, so inserting a row with NULL there gets an id assigned. No other
        // column is NOT NULL, which matches every field being an object type that may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_POINT_COLLECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AR\" TEXT," + // 1: ar
                "\"AV\" TEXT," + // 2: av
                "\"BA\" TEXT," + // 3: ba
                "\"MD\" TEXT," + // 4: md
                "\"OS\" TEXT," + // 5: os
                "\"UID\" TEXT," + // 6: uid
                "\"SOURCE\" TEXT," + // 7: source
                "\"PACKAGE_NAME\" TEXT," + // 8: package_name
                "\"TZ\" TEXT," + // 9: tz
                "\"TZ_DST\" TEXT," + // 10: tz_dst
                "\"ACTION_ID\" TEXT," + // 11: action_id
                "\"CHANGE_TYPE\" TEXT," + // 12: change_type
                "\"BLUETOOTH_NAME\" TEXT," + // 13: bluetooth_name
                "\"DEVICE_ID\" TEXT," + // 14: device_id
                "\"DEVICE_NAME\" TEXT," + // 15: device_name
                "\"DEVICE_TYPE\" TEXT," + // 16: device_type
                "\"HOT_COMPRESS_1\" INTEGER," + // 17: hot_compress_1
                "\"INFRARED\" INTEGER," + // 18: infrared
                "\"MODE_CATEGORY_ID\" TEXT," + // 19: mode_category_id
                "\"MODE_TYPE\" TEXT," + // 20: mode_type
                "\"MODE_ID\" TEXT," + // 21: mode_id
                "\"MODE_NAME\" TEXT," + // 22: mode_name
                "\"MODEL_ID\" TEXT," + // 23: model_id
                "\"TRACE_ID\" TEXT," + // 24: trace_id
                "\"PULSE\" INTEGER," + // 25: pulse
                "\"REASON\" INTEGER," + // 26: reason
                "\"REMAINING_DURATION\" INTEGER," + // 27: remaining_duration
                "\"VIBRATE\" INTEGER," + // 28: vibrate
                "\"TS\" INTEGER," + // 29: ts
                "\"SIGNAL\" TEXT," + // 30: signal
                "\"CONNECT_TIME\" INTEGER," + // 31: connect_time
                "\"VOLUME\" INTEGER," + // 32: volume
                "\"SPECIAL_FLAG\" TEXT," + // 33: special_flag
                "\"SN\" TEXT," + // 34: sn
                "\"MAC\" TEXT," + // 35: mac
                "\"FWV\" TEXT," + // 36: fwv
                "\"HWV\" TEXT," + // 37: hwv
                "\"ELECTRICITY\" INTEGER," + // 38: electricity
                "\"DEVICE_RUN_STATUS\" INTEGER," + // 39: device_run_status
                "\"VOICE_PACKAGE\" TEXT," + // 40: voice_package
                "\"AUXILIARY_HEATING\" INTEGER," + // 41: auxiliary_heating
                "\"CONNECT_FAILED_ERR_MSG\" TEXT," + // 42: connect_failed_errMsg
                "\"CONNECT_FAILED_ERR_CODE\" TEXT," + // 43: connect_failed_errCode
                "\"AI_STRENGTH_MIN\" INTEGER," + // 44: ai_strength_min
                "\"AI_STRENGTH_MAX\" INTEGER," + // 45: ai_strength_max
                "\"PROTOCOL_V\" TEXT," + // 46: protocolV
                "\"MUTE\" TEXT," + // 47: mute
                "\"ACTION_TZ\" TEXT," + // 48: action_tz
                "\"ACTION_TZ_DST\" TEXT);"); // 49: action_tz_dst
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The "IF EXISTS " text is added only when ifExists is true. Without it, dropping a
        // missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_POINT_COLLECT\"";
        // Dropping removes every stored row; createTable must run again before this DAO can be
        // used.
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity. SQL bind slots are one-based,
     * so each field goes to its Properties ordinal plus one: id to 1, ar to 2, on to action_tz_dst
     * at 50.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DevicePointCollect entity) {
        // The statement can be reused across entities. Clearing first leaves each null field's
        // slot unbound, which SQLite treats as NULL; without the clear, a null field would keep
        // the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 as NULL. On insert SQLite then picks the row id itself, and
        // updateKeyAfterInsert writes it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ar = entity.getAr();
        if (ar != null) {
            stmt.bindString(2, ar);
        }
 
        String av = entity.getAv();
        if (av != null) {
            stmt.bindString(3, av);
        }
 
        String ba = entity.getBa();
        if (ba != null) {
            stmt.bindString(4, ba);
        }
 
        String md = entity.getMd();
        if (md != null) {
            stmt.bindString(5, md);
        }
 
        String os = entity.getOs();
        if (os != null) {
            stmt.bindString(6, os);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(7, uid);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(8, source);
        }
 
        String package_name = entity.getPackage_name();
        if (package_name != null) {
            stmt.bindString(9, package_name);
        }
 
        String tz = entity.getTz();
        if (tz != null) {
            stmt.bindString(10, tz);
        }
 
        String tz_dst = entity.getTz_dst();
        if (tz_dst != null) {
            stmt.bindString(11, tz_dst);
        }
 
        String action_id = entity.getAction_id();
        if (action_id != null) {
            stmt.bindString(12, action_id);
        }
 
        String change_type = entity.getChange_type();
        if (change_type != null) {
            stmt.bindString(13, change_type);
        }
 
        String bluetooth_name = entity.getBluetooth_name();
        if (bluetooth_name != null) {
            stmt.bindString(14, bluetooth_name);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(15, device_id);
        }
 
        String device_name = entity.getDevice_name();
        if (device_name != null) {
            stmt.bindString(16, device_name);
        }
 
        String device_type = entity.getDevice_type();
        if (device_type != null) {
            stmt.bindString(17, device_type);
        }
 
        // Integer fields are auto-unboxed and widened to long for bindLong. The null check comes
        // first because unboxing a null Integer would throw NullPointerException.
        Integer hot_compress_1 = entity.getHot_compress_1();
        if (hot_compress_1 != null) {
            stmt.bindLong(18, hot_compress_1);
        }
 
        Integer infrared = entity.getInfrared();
        if (infrared != null) {
            stmt.bindLong(19, infrared);
        }
 
        String mode_category_id = entity.getMode_category_id();
        if (mode_category_id != null) {
            stmt.bindString(20, mode_category_id);
        }
 
        String mode_type = entity.getMode_type();
        if (mode_type != null) {
            stmt.bindString(21, mode_type);
        }
 
        String mode_id = entity.getMode_id();
        if (mode_id != null) {
            stmt.bindString(22, mode_id);
        }
 
        String mode_name = entity.getMode_name();
        if (mode_name != null) {
            stmt.bindString(23, mode_name);
        }
 
        String model_id = entity.getModel_id();
        if (model_id != null) {
            stmt.bindString(24, model_id);
        }
 
        String trace_id = entity.getTrace_id();
        if (trace_id != null) {
            stmt.bindString(25, trace_id);
        }
 
        Integer pulse = entity.getPulse();
        if (pulse != null) {
            stmt.bindLong(26, pulse);
        }
 
        Integer reason = entity.getReason();
        if (reason != null) {
            stmt.bindLong(27, reason);
        }
 
        Integer remaining_duration = entity.getRemaining_duration();
        if (remaining_duration != null) {
            stmt.bindLong(28, remaining_duration);
        }
 
        Integer vibrate = entity.getVibrate();
        if (vibrate != null) {
            stmt.bindLong(29, vibrate);
        }
 
        // ts is a Long, bound directly with bindLong at slot 30 (ordinal 29 + 1).
        Long ts = entity.getTs();
        if (ts != null) {
            stmt.bindLong(30, ts);
        }
 
        String signal = entity.getSignal();
        if (signal != null) {
            stmt.bindString(31, signal);
        }
 
        Long connect_time = entity.getConnect_time();
        if (connect_time != null) {
            stmt.bindLong(32, connect_time);
        }
 
        Integer volume = entity.getVolume();
        if (volume != null) {
            stmt.bindLong(33, volume);
        }
 
        String special_flag = entity.getSpecial_flag();
        if (special_flag != null) {
            stmt.bindString(34, special_flag);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(35, sn);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(36, mac);
        }
 
        String fwv = entity.getFwv();
        if (fwv != null) {
            stmt.bindString(37, fwv);
        }
 
        String hwv = entity.getHwv();
        if (hwv != null) {
            stmt.bindString(38, hwv);
        }
 
        Integer electricity = entity.getElectricity();
        if (electricity != null) {
            stmt.bindLong(39, electricity);
        }
 
        Integer device_run_status = entity.getDevice_run_status();
        if (device_run_status != null) {
            stmt.bindLong(40, device_run_status);
        }
 
        String voice_package = entity.getVoice_package();
        if (voice_package != null) {
            stmt.bindString(41, voice_package);
        }
 
        Integer auxiliary_heating = entity.getAuxiliary_heating();
        if (auxiliary_heating != null) {
            stmt.bindLong(42, auxiliary_heating);
        }
 
        String connect_failed_errMsg = entity.getConnect_failed_errMsg();
        if (connect_failed_errMsg != null) {
            // Slots 43 and 44 hold the two connect-failed strings, in the same order as ordinals
            // 42 and 43 in Properties and createTable.
            stmt.bindString(43, connect_failed_errMsg);
        }
 
        String connect_failed_errCode = entity.getConnect_failed_errCode();
        if (connect_failed_errCode != null) {
            stmt.bindString(44, connect_failed_errCode);
        }
 
        Integer ai_strength_min = entity.getAi_strength_min();
        if (ai_strength_min != null) {
            stmt.bindLong(45, ai_strength_min);
        }
 
        Integer ai_strength_max = entity.getAi_strength_max();
        if (ai_strength_max != null) {
            stmt.bindLong(46, ai_strength_max);
        }
 
        String protocolV = entity.getProtocolV();
        if (protocolV != null) {
            stmt.bindString(47, protocolV);
        }
 
        String mute = entity.getMute();
        if (mute != null) {
            stmt.bindString(48, mute);
        }
 
        String action_tz = entity.getAction_tz();
        if (action_tz != null) {
            stmt.bindString(49, action_tz);
        }
 
        String action_tz_dst = entity.getAction_tz_dst();
        if (action_tz_dst != null) {
            // Last slot, 50, for ordinal 49. A new column would go after this at slot 51, with
            // matching edits in Properties, createTable and both readers.
            stmt.bindString(50, action_tz_dst);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the plain Android SQLiteStatement. The
     * two bodies must stay identical in slot order, or writes would differ depending on which
     * statement type AbstractDao uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DevicePointCollect entity) {
        // Cleared for the same reason as in the other overload: a reused statement would otherwise
        // carry over the prior entity's values into slots whose field is now null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When the id is null, slot 1 stays NULL so SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ar = entity.getAr();
        if (ar != null) {
            stmt.bindString(2, ar);
        }
 
        String av = entity.getAv();
        if (av != null) {
            stmt.bindString(3, av);
        }
 
        String ba = entity.getBa();
        if (ba != null) {
            stmt.bindString(4, ba);
        }
 
        String md = entity.getMd();
        if (md != null) {
            stmt.bindString(5, md);
        }
 
        String os = entity.getOs();
        if (os != null) {
            stmt.bindString(6, os);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(7, uid);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(8, source);
        }
 
        String package_name = entity.getPackage_name();
        if (package_name != null) {
            stmt.bindString(9, package_name);
        }
 
        String tz = entity.getTz();
        if (tz != null) {
            stmt.bindString(10, tz);
        }
 
        String tz_dst = entity.getTz_dst();
        if (tz_dst != null) {
            stmt.bindString(11, tz_dst);
        }
 
        String action_id = entity.getAction_id();
        if (action_id != null) {
            stmt.bindString(12, action_id);
        }
 
        String change_type = entity.getChange_type();
        if (change_type != null) {
            stmt.bindString(13, change_type);
        }
 
        String bluetooth_name = entity.getBluetooth_name();
        if (bluetooth_name != null) {
            stmt.bindString(14, bluetooth_name);
        }
 
        String device_id = entity.getDevice_id();
        if (device_id != null) {
            stmt.bindString(15, device_id);
        }
 
        String device_name = entity.getDevice_name();
        if (device_name != null) {
            stmt.bindString(16, device_name);
        }
 
        String device_type = entity.getDevice_type();
        if (device_type != null) {
            stmt.bindString(17, device_type);
        }
 
        // Integer values go through bindLong after the null check, as in the other overload.
        // Unboxing a null would throw.
        Integer hot_compress_1 = entity.getHot_compress_1();
        if (hot_compress_1 != null) {
            stmt.bindLong(18, hot_compress_1);
        }
 
        Integer infrared = entity.getInfrared();
        if (infrared != null) {
            stmt.bindLong(19, infrared);
        }
 
        String mode_category_id = entity.getMode_category_id();
        if (mode_category_id != null) {
            stmt.bindString(20, mode_category_id);
        }
 
        String mode_type = entity.getMode_type();
        if (mode_type != null) {
            stmt.bindString(21, mode_type);
        }
 
        String mode_id = entity.getMode_id();
        if (mode_id != null) {
            stmt.bindString(22, mode_id);
        }
 
        String mode_name = entity.getMode_name();
        if (mode_name != null) {
            stmt.bindString(23, mode_name);
        }
 
        String model_id = entity.getModel_id();
        if (model_id != null) {
            stmt.bindString(24, model_id);
        }
 
        String trace_id = entity.getTrace_id();
        if (trace_id != null) {
            stmt.bindString(25, trace_id);
        }
 
        Integer pulse = entity.getPulse();
        if (pulse != null) {
            stmt.bindLong(26, pulse);
        }
 
        Integer reason = entity.getReason();
        if (reason != null) {
            stmt.bindLong(27, reason);
        }
 
        Integer remaining_duration = entity.getRemaining_duration();
        if (remaining_duration != null) {
            stmt.bindLong(28, remaining_duration);
        }
 
        Integer vibrate = entity.getVibrate();
        if (vibrate != null) {
            stmt.bindLong(29, vibrate);
        }
 
        Long ts = entity.getTs();
        if (ts != null) {
            stmt.bindLong(30, ts);
        }
 
        String signal = entity.getSignal();
        if (signal != null) {
            stmt.bindString(31, signal);
        }
 
        Long connect_time = entity.getConnect_time();
        if (connect_time != null) {
            stmt.bindLong(32, connect_time);
        }
 
        Integer volume = entity.getVolume();
        if (volume != null) {
            stmt.bindLong(33, volume);
        }
 
        String special_flag = entity.getSpecial_flag();
        if (special_flag != null) {
            stmt.bindString(34, special_flag);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(35, sn);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(36, mac);
        }
 
        String fwv = entity.getFwv();
        if (fwv != null) {
            stmt.bindString(37, fwv);
        }
 
        String hwv = entity.getHwv();
        if (hwv != null) {
            stmt.bindString(38, hwv);
        }
 
        Integer electricity = entity.getElectricity();
        if (electricity != null) {
            stmt.bindLong(39, electricity);
        }
 
        Integer device_run_status = entity.getDevice_run_status();
        if (device_run_status != null) {
            stmt.bindLong(40, device_run_status);
        }
 
        String voice_package = entity.getVoice_package();
        if (voice_package != null) {
            stmt.bindString(41, voice_package);
        }
 
        Integer auxiliary_heating = entity.getAuxiliary_heating();
        if (auxiliary_heating != null) {
            stmt.bindLong(42, auxiliary_heating);
        }
 
        String connect_failed_errMsg = entity.getConnect_failed_errMsg();
        if (connect_failed_errMsg != null) {
            stmt.bindString(43, connect_failed_errMsg);
        }
 
        String connect_failed_errCode = entity.getConnect_failed_errCode();
        if (connect_failed_errCode != null) {
            stmt.bindString(44, connect_failed_errCode);
        }
 
        Integer ai_strength_min = entity.getAi_strength_min();
        if (ai_strength_min != null) {
            stmt.bindLong(45, ai_strength_min);
        }
 
        Integer ai_strength_max = entity.getAi_strength_max();
        if (ai_strength_max != null) {
            stmt.bindLong(46, ai_strength_max);
        }
 
        String protocolV = entity.getProtocolV();
        if (protocolV != null) {
            stmt.bindString(47, protocolV);
        }
 
        String mute = entity.getMute();
        if (mute != null) {
            stmt.bindString(48, mute);
        }
 
        String action_tz = entity.getAction_tz();
        if (action_tz != null) {
            stmt.bindString(49, action_tz);
        }
 
        String action_tz_dst = entity.getAction_tz_dst();
        if (action_tz_dst != null) {
            // Slot 50 closes the list here too. Both overloads end at the same slot.
            stmt.bindString(50, action_tz_dst);
        }
    }

    /**
     * Returns the entity's id, or null for a null entity. A null result also comes back for a
     * not-yet-inserted entity whose id is null.
     */
    @Override
    public Long getKey(DevicePointCollect entity) {
        // Guarding against a null entity lets callers ask for a key without checking first; hasKey
        // below has no such guard.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already carries an id. There is no null check on the entity
     * itself, so passing null throws NullPointerException.
     */
    @Override
    public boolean hasKey(DevicePointCollect entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that DevicePointCollect has setters, so existing instances
     * may be changed in place. The in-place readEntity and updateKeyAfterInsert both rely on that.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Reads only the key from a cursor row. The offset is where this entity's columns start in the
     * row: 0 for a plain query, or later when its columns follow another table's in a joined row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // getLong returns a primitive, so isNull is what keeps a NULL _id as a null Long instead
        // of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /**
     * Builds a new entity from one cursor row, passing all 50 columns to the constructor in
     * ordinal order. Example: offset 0, _id 7, AR 'x', the rest NULL gives an entity with id 7L,
     * ar "x" and every other field null. The constructor's parameter order must match this list
     * exactly.
     */
    @Override
    public DevicePointCollect readEntity(Cursor cursor, int offset) {
        // Each argument tests isNull before reading, because getString, getInt and getLong cannot
        // return null for a numeric column. Without the check, NULL integers would come back as
        // numbers instead of null.
        DevicePointCollect entity = new DevicePointCollect( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // av
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ba
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // md
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // os
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // uid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // source
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // package_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tz
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // tz_dst
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // action_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // change_type
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // bluetooth_name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // device_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // device_name
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // device_type
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // hot_compress_1
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // infrared
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // mode_category_id
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // mode_type
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // mode_id
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // mode_name
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // model_id
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // trace_id
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // pulse
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // reason
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // remaining_duration
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // vibrate
            cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29), // ts
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // signal
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // connect_time
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // volume
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // special_flag
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // sn
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // mac
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // fwv
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // hwv
            cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38), // electricity
            cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39), // device_run_status
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // voice_package
            cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41), // auxiliary_heating
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // connect_failed_errMsg
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // connect_failed_errCode
            cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44), // ai_strength_min
            cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45), // ai_strength_max
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // protocolV
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // mute
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // action_tz
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49) // action_tz_dst
        );
        // The new instance is returned unattached. Any caching or session attachment is left to
        // AbstractDao's callers of this method.
        return entity;
    }
     
    /**
     * Overwrites an existing entity from a cursor row, using the same offsets as the
     * constructor-based readEntity. Every field is set, including id, so fields the row has as
     * NULL are reset to null rather than kept.
     */
    @Override
    public void readEntity(Cursor cursor, DevicePointCollect entity, int offset) {
        // The id is replaced too. After this call the entity's key is whatever the row holds at
        // offset + 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAv(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBa(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOs(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSource(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPackage_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTz(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTz_dst(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAction_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setChange_type(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBluetooth_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDevice_id(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDevice_name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDevice_type(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Integer fields are read with getInt, the same as in the constructor form. A NULL column
        // gives null, not 0.
        entity.setHot_compress_1(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setInfrared(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setMode_category_id(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMode_type(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMode_id(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMode_name(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setModel_id(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTrace_id(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPulse(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setReason(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setRemaining_duration(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setVibrate(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        // ts and connect_time (offset + 31) use getLong, matching their Long type and their
        // bindLong writes.
        entity.setTs(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setSignal(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setConnect_time(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        entity.setVolume(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setSpecial_flag(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSn(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setMac(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setFwv(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setHwv(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setElectricity(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
        entity.setDevice_run_status(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        entity.setVoice_package(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setAuxiliary_heating(cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41));
        // Same two columns as bind slots 43 and 44, read here at offset + 42 and offset + 43.
        entity.setConnect_failed_errMsg(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setConnect_failed_errCode(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setAi_strength_min(cursor.isNull(offset + 44) ? null : cursor.getInt(offset + 44));
        entity.setAi_strength_max(cursor.isNull(offset + 45) ? null : cursor.getInt(offset + 45));
        entity.setProtocolV(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setMute(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setAction_tz(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        // Last column, offset + 49, matching ordinal 49 and bind slot 50.
        entity.setAction_tz_dst(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
     }
    
    /**
     * Runs after an insert with the row id SQLite returned. Because "_id" is INTEGER PRIMARY KEY,
     * that row id is the stored key. Example: an entity inserted with a null id gets row id 12, so
     * setId(12L) runs and 12 is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(DevicePointCollect entity, long rowId) {
        // Writing the id back lets later hasKey, getKey, update and delete calls on the same
        // object find its row; without it, the object would still report a null key.
        entity.setId(rowId);
        return rowId;
    }
    
}
