/*
 * Models a two-level feedback type tree. Each parent carries an id, a name, an expand flag and a
 * list of child entries, and each child carries an id, a name, a tip and a selection flag. Both
 * levels implement Parcelable, so a whole parent with its children can cross a Parcel. The parent
 * writes its children with writeTypedList and reads them back through the child CREATOR. The order
 * of writes in each writeToParcel must match the order of reads in the Parcel constructor and in
 * readFromParcel, or values land in the wrong fields.
 */
package com.landanex.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeedbackTypeBean implements Parcelable {

    /**
     * This UI expand state is also parceled, written last as one byte, so it survives a round
     * trip.
     */
    private boolean isExpand;
    //父类id
    private String pkId;
    //类型
    private String name;
    //子类
    private List<FeedbackTypeChildBean> secondCategoryDtoList;

    //子类
    public static class FeedbackTypeChildBean implements Parcelable {
        //子类id
        private String id;
        //类型
        private String name;
        //描述
        private String tip;
        //是否选中
        private boolean isSelect;

        /**
         * The parent's createTypedArrayList uses this to rebuild each child in list order.
         */
        public static final Parcelable.Creator<FeedbackTypeChildBean> CREATOR = new Parcelable.Creator<FeedbackTypeChildBean>() {
            @Override
            public FeedbackTypeChildBean createFromParcel(Parcel source) {
                return new FeedbackTypeChildBean(source);
            }

            @Override
            public FeedbackTypeChildBean[] newArray(int size) {
                return new FeedbackTypeChildBean[size];
            }
        };

        public FeedbackTypeChildBean() {
        }

        /**
         * Reads id, name, tip and then the selection byte, the same order in which writeToParcel
         * writes them.
         */
        protected FeedbackTypeChildBean(Parcel in) {
            this();
            this.id = in.readString();
            this.name = in.readString();
            this.tip = in.readString();
            // Any nonzero byte reads as selected; writeToParcel only ever writes 1 or 0.
            this.isSelect = in.readByte() != 0;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTip() {
            return tip;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.tip);
            dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        }

        /**
         * Refills an existing instance in the same order as the Parcel constructor, overwriting
         * every field.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.name = source.readString();
            this.tip = source.readString();
            this.isSelect = source.readByte() != 0;
        }
    }

    public static final Creator<FeedbackTypeBean> CREATOR = new Creator<FeedbackTypeBean>() {
        @Override
        public FeedbackTypeBean createFromParcel(Parcel in) {
            return new FeedbackTypeBean(in);
        }

        @Override
        public FeedbackTypeBean[] newArray(int size) {
            return new FeedbackTypeBean[size];
        }
    };

    public FeedbackTypeBean() {
    }


    protected FeedbackTypeBean(Parcel in) {
        this();
        this.pkId = in.readString();
        this.name = in.readString();
        // Returns null if the list was written as null, because writeTypedList then writes a count
        // of -1.
        secondCategoryDtoList = in.createTypedArrayList(FeedbackTypeChildBean.CREATOR);
        this.isExpand = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public String getPkId() {
        return pkId;
    }

    public List<FeedbackTypeChildBean> getSecondCategoryDtoList() {
        return secondCategoryDtoList;
    }

    public boolean isExpand() {
        return isExpand;
    }


    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public void setSecondCategoryDtoList(List<FeedbackTypeChildBean> secondCategoryDtoList) {
        this.secondCategoryDtoList = secondCategoryDtoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pkId);
        dest.writeString(this.name);
        // Writes a count and then each child through its writeToParcel; a null list is written as
        // a count of -1.
        dest.writeTypedList(this.secondCategoryDtoList);
        // This must stay after the list, to match the read order in both read paths.
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.pkId = source.readString();
        this.name = source.readString();
        this.secondCategoryDtoList = source.createTypedArrayList(FeedbackTypeChildBean.CREATOR);
        this.isExpand = source.readByte() != 0;
    }
}
