// Stand-in for the unserved WeiCe glucometer SDK: one stored glucose reading (mmol/L).
package weicedata;

import java.util.Date;

public class HistoryRecord {
    private final Date recordTime;
    private final double value;

    public HistoryRecord(Date recordTime, double value) {
        this.recordTime = recordTime;
        this.value = value;
    }

    public Date recordTime() { return recordTime; }

    public double value() { return value; }
}
