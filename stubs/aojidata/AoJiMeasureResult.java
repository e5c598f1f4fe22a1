// Stand-in for the unserved AoJi blood-pressure meter SDK: one stored or live measurement.
package aojidata;

import java.util.Date;

public class AoJiMeasureResult {
    public int id;
    public byte type;
    public byte status;
    public int systolic;
    public int diastolic;
    public int heartRate;
    public Date date;

    public AoJiMeasureResult(int id, byte type, byte status, int systolic, int diastolic, int heartRate, Date date) {
        this.id = id;
        this.type = type;
        this.status = status;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.heartRate = heartRate;
        this.date = date;
    }

    public int getId() { return id; }
    public byte getType() { return type; }
    public byte getStatus() { return status; }
    public int getSystolic() { return systolic; }
    public int getDiastolic() { return diastolic; }
    public int getHeartRate() { return heartRate; }
    public Date getDate() { return date; }
}
