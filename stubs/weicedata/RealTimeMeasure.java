// Stand-in for the unserved WeiCe glucometer SDK: a live measurement state frame (type 0x44 = result ready).
package weicedata;

public class RealTimeMeasure {
    public byte type;

    public RealTimeMeasure(byte type) { this.type = type; }

    public byte getType() { return type; }
}
