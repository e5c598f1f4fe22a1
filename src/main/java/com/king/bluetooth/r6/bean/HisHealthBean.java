/*
 * Holds one historical health record as plain mutable state: a sequence number, a timestamp kept
 * both as one long and as separate year-to-second fields, and one optional sub-record each for
 * sleep, steps, heart rate, blood oxygen, temperature, blood pressure, HRV and Mdt readings. It
 * inherits hisDataCase and hisDataType from ProtoBufParent, so a filled instance also carries
 * those two codes. Every member is a getter or setter with no checks or derived values, so callers
 * may fill fields in any order and read them back unchanged. Nothing links time to the date
 * fields, or any sub-record to another.
 */
package com.king.bluetooth.r6.bean;

public class HisHealthBean extends ProtoBufParent{

    /**
     * Defaults to 0 until setSeq is called; no range is enforced.
     */
    private int seq;

    /**
     * Never derived from, or checked against, year through second, so the two forms of the
     * timestamp agree only if the caller sets them consistently.
     */
    private long time;

    /**
     * 年
     */
    private int year;

    /**
     * 月
     */
    private int month;

    /**
     * 日
     */
    private int day;

    /**
     * 小时
     */
    private int hour;

    /**
     * 分钟
     */
    private int minute;

    /**
     * 秒
     */
    private int second;

    /**
     * 睡眠
     */
    private Sleep sleep;

    /**
     * 计步
     */
    private Pedo pedo;

    /**
     * 心率
     */
    private HeartRate heartRate;

    /**
     * 饱和度
     */
    private Spo2 spo2;

    /**
     * 体温
     */
    private Temper temper;

    /**
     * 血压
     */
    private Bp bp;

    /**
     * HRV
     */
    private HRV hrv;

    /**
     * Like every other sub-record field here, mdt stays null until its setter runs, so readers of
     * getMdt, getSleep, getPedo and the rest must handle a record where that kind of data was
     * never filled in.
     */
    private Mdt mdt;


    public int getSeq() {
        return seq;
    }

    public long getTime() {
        return time;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    public Sleep getSleep() {
        return sleep;
    }

    public Pedo getPedo() {
        return pedo;
    }

    public HeartRate getHeartRate() {
        return heartRate;
    }

    public Spo2 getSpo2() {
        return spo2;
    }

    public Temper getTemper() {
        return temper;
    }

    public Bp getBp() {
        return bp;
    }

    public HRV getHrv() {
        return hrv;
    }

    public Mdt getMdt() {
        return mdt;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setSleep(Sleep sleep) {
        this.sleep = sleep;
    }

    public void setPedo(Pedo pedo) {
        this.pedo = pedo;
    }

    public void setHeartRate(HeartRate heartRate) {
        this.heartRate = heartRate;
    }

    public void setSpo2(Spo2 spo2) {
        this.spo2 = spo2;
    }

    public void setTemper(Temper temper) {
        this.temper = temper;
    }

    public void setBp(Bp bp) {
        this.bp = bp;
    }

    public void setHrv(HRV hrv) {
        this.hrv = hrv;
    }

    public void setMdt(Mdt mdt) {
        this.mdt = mdt;
    }

    /**
     * Two status flags plus the raw sleep samples; both flags are false until set.
     */
    public static class Sleep {
        /**
         * 是否正在充电
         */
        private boolean charge;
        /**
         * 是否关机
         */
        private boolean shutdown;

        /**
         * Kept by reference: setSleepData stores the caller's array and getSleepData returns that
         * same array, so a change made through either side shows in the other; it is null until
         * set.
         */
        private int[] sleepData;

        public boolean isCharge() {
            return charge;
        }

        public boolean isShutdown() {
            return shutdown;
        }

        public int[] getSleepData() {
            return sleepData;
        }

        public void setCharge(boolean charge) {
            this.charge = charge;
        }

        public void setShutdown(boolean shutdown) {
            this.shutdown = shutdown;
        }

        public void setSleepData(int[] sleepData) {
            this.sleepData = sleepData;
        }
    }

    /**
     * Type and state are stored as given, so values outside the ranges in their comments are not
     * rejected, and step, calorie and distance are independent ints with no conversion between
     * them.
     */
    public static class Pedo {

        /**
         * 0:没有计步,1:计步
         */
        private int type;

        /**
         * 0:未佩戴,1:静止,2:走路,3:跑步
         */
        private int state;

        /**
         * 卡路里
         */
        private int calorie;

        /**
         * 步数
         */
        private int step;

        /**
         * 距离
         */
        private int distance;

        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public int getCalorie() {
            return calorie;
        }

        public int getStep() {
            return step;
        }

        public int getDistance() {
            return distance;
        }
        public void setType(int type) {
            this.type = type;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setCalorie(int calorie) {
            this.calorie = calorie;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        /**
         * Prints all five fields in declaration order, e.g. type 1, state 2, step 120 with nothing
         * else set gives "Pedo{type=1, state=2, calorie=0, step=120, distance=0}".
         */
        @Override
        public String toString() {
            return "Pedo{" +
                    "type=" + type +
                    ", state=" + state +
                    ", calorie=" + calorie +
                    ", step=" + step +
                    ", distance=" + distance +
                    '}';
        }
    }

    /**
     * Min, max and average are set separately and never compared, so nothing ensures min_bpm ≤
     * avg_bpm ≤ max_bpm.
     */
    public static class HeartRate {
        /**
         * 最小心率
         */
        private int min_bpm;

        /**
         * 最大心率
         */
        private int max_bpm;
        /**
         * 平均心率
         */
        private int avg_bpm;

        public int getMin_bpm() {
            return min_bpm;
        }

        public int getMax_bpm() {
            return max_bpm;
        }

        public int getAvg_bpm() {
            return avg_bpm;
        }

        public void setMin_bpm(int min_bpm) {
            this.min_bpm = min_bpm;
        }

        public void setMax_bpm(int max_bpm) {
            this.max_bpm = max_bpm;
        }

        public void setAvg_bpm(int avg_bpm) {
            this.avg_bpm = avg_bpm;
        }
    }

    /**
     * Same shape as HeartRate: three independent ints, each 0 until set, with no ordering check
     * between them.
     */
    public static class Spo2 {
        /**
         * 最大血氧
         */
        private int maxSpo2;
        /**
         * 最小血氧
         */
        private int minSpo2;

        /**
         * 平均血氧
         */
        private int avgSpo2;
        public int getMaxSpo2() {
            return maxSpo2;
        }

        public int getMinSpo2() {
            return minSpo2;
        }

        public int getAvgSpo2() {
            return avgSpo2;
        }
        public void setMaxSpo2(int maxSpo2) {
            this.maxSpo2 = maxSpo2;
        }

        public void setMinSpo2(int minSpo2) {
            this.minSpo2 = minSpo2;
        }

        public void setAvgSpo2(int avgSpo2) {
            this.avgSpo2 = avgSpo2;
        }

    }

    /**
     * No getter consults type, so esti_arm and evi_body are returned as stored whether or not type
     * says data is present.
     */
    public static class Temper {

        /**
         * 0：没有数据1：有数据
         */
        private int type;

        private int esti_arm;

        private int evi_body;

        public int getType() {
            return type;
        }

        public int getEsti_arm() {
            return esti_arm;
        }

        public int getEvi_body() {
            return evi_body;
        }
        public void setType(int type) {
            this.type = type;
        }

        public void setEsti_arm(int esti_arm) {
            this.esti_arm = esti_arm;
        }

        public void setEvi_body(int evi_body) {
            this.evi_body = evi_body;
        }
    }

    /**
     * Its time field is separate from the outer record's time and never compared with it; dbp and
     * sbp are stored with no check that sbp exceeds dbp.
     */
    public static class Bp {
        private long time;
        /**
         * 舒张压，低压
         */
        private int dbp;
        /**
         * 收缩压，高压
         */
        private int sbp;

        public long getTime() {
            return time;
        }

        public int getDbp() {
            return dbp;
        }

        public int getSbp() {
            return sbp;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setDbp(int dbp) {
            this.dbp = dbp;
        }

        public void setSbp(int sbp) {
            this.sbp = sbp;
        }
    }

    /**
     * All five values are floats defaulting to 0f; fatigue is stored alongside the others, not
     * computed from them.
     */
    public static class HRV {

        private float MEAN;

        private float RMSSD;

        private float SDNN;

        private float PNN50;

        private float fatigue;
        public float getMEAN() {
            return MEAN;
        }

        public float getRMSSD() {
            return RMSSD;
        }

        public float getSDNN() {
            return SDNN;
        }

        public float getPNN50() {
            return PNN50;
        }

        public float getFatigue() {
            return fatigue;
        }
        public void setMEAN(float MEAN) {
            this.MEAN = MEAN;
        }

        public void setRMSSD(float RMSSD) {
            this.RMSSD = RMSSD;
        }

        public void setSDNN(float SDNN) {
            this.SDNN = SDNN;
        }

        public void setPNN50(float PNN50) {
            this.PNN50 = PNN50;
        }

        public void setFatigue(float fatigue) {
            this.fatigue = fatigue;
        }

    }

    public static class Mdt {


        /***
         * float mdt_SDNN: 1 , 支持
         * float mdt_RMSSD: 2 , 支持
         * float mdt_PNN50: 3 , 支持
         * float mdt_MEAN: 4 , 支持
         * int32 mdt_STATUS: 5 , 支持
         * float mdt_RESULT: 6 , 支持
         * float mdt_RELAX: 7 , 支持
         */

        private float mdt_SDNN =  1f;
        /**
         * Unlike the other sub-records, these fields start non-zero: a new Mdt holds mdt_SDNN 1,
         * mdt_RMSSD 2, mdt_PNN50 3, mdt_MEAN 4, mdt_status 5, mdt_RESULT 6 and mdt_RELAX 7, the
         * same numbers as the comment above, until each setter overwrites its field. A value read
         * back therefore cannot be told apart from a real reading equal to that number.
         */
        private float mdt_RMSSD = 2f;
        private float mdt_PNN50 = 3F;
        private float mdt_MEAN = 4f;
        private int mdt_status = 5;
        private float mdt_RESULT = 6f;
        private float mdt_RELAX =7f;
        public float getMdt_MEAN() {
            return mdt_MEAN;
        }

        public float getMdt_PNN50() {
            return mdt_PNN50;
        }

        public float getMdt_RELAX() {
            return mdt_RELAX;
        }

        public float getMdt_RESULT() {
            return mdt_RESULT;
        }

        public float getMdt_RMSSD() {
            return mdt_RMSSD;
        }

        public float getMdt_SDNN() {
            return mdt_SDNN;
        }

        public int getMdt_status() {
            return mdt_status;
        }


        public void setMdt_MEAN(float mdt_MEAN) {
            this.mdt_MEAN = mdt_MEAN;
        }

        public void setMdt_PNN50(float mdt_PNN50) {
            this.mdt_PNN50 = mdt_PNN50;
        }

        public void setMdt_RELAX(float mdt_RELAX) {
            this.mdt_RELAX = mdt_RELAX;
        }

        public void setMdt_RESULT(float mdt_RESULT) {
            this.mdt_RESULT = mdt_RESULT;
        }

        public void setMdt_RMSSD(float mdt_RMSSD) {
            this.mdt_RMSSD = mdt_RMSSD;
        }

        public void setMdt_SDNN(float mdt_SDNN) {
            this.mdt_SDNN = mdt_SDNN;
        }

        public void setMdt_status(int mdt_status) {
            this.mdt_status = mdt_status;
        }

    }
}
