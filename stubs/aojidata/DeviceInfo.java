// Stand-in for the unserved AoJi blood-pressure meter SDK: the meter's info (role = user slot whose records are read).
package aojidata;

public class DeviceInfo {
    public int role;
    public String version;

    public DeviceInfo(int role, String version) {
        this.role = role;
        this.version = version;
    }

    public int getRole() { return role; }
    public String getVersion() { return version; }

    @Override
    public String toString() { return "DeviceInfo(role=" + role + ", version=" + version + ")"; }
}
