/*
 * Holds one protocol entry as four strings and makes it Parcelable so that BleDeviceConfigBean can
 * carry a typed list of such entries. writeToParcel and the Parcel constructor handle the fields
 * in the same fixed order, and CREATOR is what createTypedArrayList uses to rebuild each entry.
 */
package com.landanex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FactoryProtocolBean implements Parcelable {


    public FactoryProtocolBean() {
    }

    /**
     * Takes its arguments in the same order as the parcel layout: pkId, protocolVersion,
     * protocolType, factoryName. All four parameters are Strings, so a misordered call compiles
     * without error.
     */
    public FactoryProtocolBean(String pkId, String protocolVersion, String protocolType, String factoryName) {
        this.pkId = pkId;
        this.protocolVersion = protocolVersion;
        this.protocolType = protocolType;
        this.factoryName = factoryName;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getPkId() {
        return pkId;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    private String pkId;

    private String protocolVersion;

    private String protocolType;

    private String factoryName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only strings are written, so any of them may be null and readString restores null. The
        // constructor below must read in this same order.
        dest.writeString(this.pkId);
        dest.writeString(this.protocolVersion);
        dest.writeString(this.protocolType);
        dest.writeString(this.factoryName);
    }

    /**
     * Used by CREATOR. Each read matches one write above at the same position.
     */
    protected FactoryProtocolBean(Parcel in) {
        this.pkId = in.readString();
        this.protocolVersion = in.readString();
        this.protocolType = in.readString();
        this.factoryName = in.readString();
    }

    public static final Creator<FactoryProtocolBean> CREATOR = new Creator<FactoryProtocolBean>() {
        @Override
        public FactoryProtocolBean createFromParcel(Parcel source) {
            return new FactoryProtocolBean(source);
        }

        @Override
        public FactoryProtocolBean[] newArray(int size) {
            return new FactoryProtocolBean[size];
        }
    };
}
