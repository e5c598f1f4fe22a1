/*
 * Holds a user's birth string, height, weight, sex code and job, and offers checks on which of
 * them are filled in. It maps sex codes to and from Chinese gender labels and moves between
 * components as a Parcelable. A value counts as set only when the string is non-empty or the
 * number is above zero. writeToParcel, readFromParcel and the Parcel constructor all use one
 * order: birth, height, sex, weight, job.
 */
package com.landanex.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.landanex.common.utils.DateUtils;
import com.landanex.common.utils.StringUtils;

import java.util.Objects;

public class UserProfileBean implements Parcelable
{


    private String birth;
    private float height;
    private int sex;
    private float weight;
    private String job;

    public int getSex()
    {
        return this.sex;
    }

    public void setSex(int sex)
    {
        this.sex = sex;
    }

    public String getBirth()
    {
        return this.birth;
    }

    public void setBirth(String birth)
    {
        this.birth = birth;
    }

    public float getHeight()
    {
        return this.height;
    }

    public void setHeight(float height)
    {
        this.height = height;
    }

    public float getWeight()
    {
        return this.weight;
    }

    public void setWeight(float weight)
    {
        this.weight = weight;
    }

    public String getJob()
    {
        return this.job;
    }

    public void setJob(String job)
    {
        this.job = job;
    }

    public Boolean isEmpty()
    {
        return StringUtils.isEmpty(this.birth) && this.height <= 0.0F && this.weight <= 0.0F && this.sex <= 0;
    }

    public Boolean IsHeightEmpty()
    {
        return this.height <= 0.0F;
    }

    public Boolean IsWeightEmpty()
    {
        return this.weight <= 0.0F;
    }

    // true when any of birth, height, weight or sex is missing
    public Boolean checkNotEmpty()
    {
        return !StringUtils.isNotEmpty(this.birth) || !(this.height > 0.0F) || !(this.weight > 0.0F) || !(this.sex > 0);
    }

    public Boolean isAllFilled()
    {
        return StringUtils.isNotEmpty(this.birth) && this.height > 0.0F && this.weight > 0.0F && this.sex > 0 && StringUtils.isNotEmpty(this.job);
    }

    public String getGender(int sex)
    {
        String gender = null;
        switch (sex)
        {
            case 1:
                gender = "男";
                break;
            case 2:
                gender = "女";
                break;
            default:
                gender = "";
        }

        return gender;
    }

    public static int getGender(String gender)
    {
        int sex = -1;
        switch (gender)
        {
            case "女":
                sex = 2;
                break;
            case "男":
                sex = 1;
                break;
        }

        return sex;
    }

    @Override
    public boolean equals(final Object other)
    {
        if (this == other)
        {
            return true;
        } else if (other != null && this.getClass() == other.getClass())
        {
            UserProfileBean bean = (UserProfileBean) other;
            if (this.sex != bean.sex)
            {
                return false;
            } else if (this.height != bean.height)
            {
                return false;
            } else if (this.weight != bean.weight)
            {
                return false;
            } else if (!Objects.equals(this.birth, bean.birth))
            {
                DateUtils.getYear();
                return false;
            } else
            {
                return Objects.equals(this.job, bean.job);
            }
        } else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Hashes the same five fields that equals compares, with the floats boxed by Objects.hash.
        return Objects.hash(
                this.birth, this.height, this.sex, this.weight, this.job);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.birth);
        dest.writeFloat(this.height);
        dest.writeInt(this.sex);
        dest.writeFloat(this.weight);
        dest.writeString(this.job);
    }

    /**
     * Overwrites this instance in place, reading the fields in writeToParcel's order. The caller
     * must have the Parcel positioned at the start of this bean's data.
     */
    public void readFromParcel(Parcel source) {
        this.birth = source.readString();
        this.height = source.readFloat();
        this.sex = source.readInt();
        this.weight = source.readFloat();
        this.job = source.readString();
    }

    public UserProfileBean() {
    }

    protected UserProfileBean(Parcel in) {
        this.birth = in.readString();
        this.height = in.readFloat();
        this.sex = in.readInt();
        this.weight = in.readFloat();
        this.job = in.readString();
    }

    /**
     * createFromParcel uses the protected constructor, not readFromParcel, so both readers must
     * stay in step with writeToParcel.
     */
    public static final Creator<UserProfileBean> CREATOR = new Creator<UserProfileBean>() {
        @Override
        public UserProfileBean createFromParcel(Parcel source) {
            return new UserProfileBean(source);
        }

        @Override
        public UserProfileBean[] newArray(int size) {
            return new UserProfileBean[size];
        }
    };
}
