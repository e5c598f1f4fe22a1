/*
 * Lists index entries for stored history records, each holding a start and end sequence number
 * plus a seconds value, alongside the inherited hisDataCase and hisDataType; toString prints all
 * of these for logging.
 */
package com.king.bluetooth.r6.bean;

import java.util.List;

public class R6RecordsBean extends ProtoBufParent {


    /**
     * Null until setIndexList runs; the list is stored by reference, so later changes the caller
     * makes to it show through getIndexList.
     */
    private List<Index> indexList;

    public List<Index> getIndexList() {
        return indexList;
    }

    public void setIndexList(List<Index> indexList) {
        this.indexList = indexList;
    }

    @Override
    public String toString() {
        return "R6RecordsBean{" +
                "hisDataType=" + hisDataType +
                ", hisDataCase=" + hisDataCase +
                ", indexList=" + indexList +
                '}';
    }

    public static class Index {
        private int startSeq;
        private int endSeq;
        private long second;

        public int getEndSeq() {
            return endSeq;
        }

        public long getSecond() {
            return second;
        }

        public int getStartSeq() {
            return startSeq;
        }

        public void setEndSeq(int endSeq) {
            this.endSeq = endSeq;
        }

        /**
         * Takes an int that is widened into the long field, so values set through here stay within
         * int range even though the field is long.
         */
        public void setSecond(int second) {
            this.second = second;
        }

        public void setStartSeq(int startSeq) {
            this.startSeq = startSeq;
        }

        @Override
        public String toString() {
            return "Index{" +
                    "startSeq=" + startSeq +
                    ", endSeq=" + endSeq +
                    ", second=" + second +
                    '}';
        }
    }
}
