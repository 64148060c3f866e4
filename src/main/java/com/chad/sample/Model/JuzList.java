/*
 * Parcelable record for one juz: an id, a juz number, a name and an ayasura text, which
 * Surah.getJuzList searches with LIKE patterns to find a row. In the parcel, id and juz each go
 * out as a presence byte plus a long when non-null, followed by juzname and ayasura. The Parcel
 * constructor reads them back in that same order.
 */
package com.chad.sample.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class JuzList implements Parcelable {
    private Long id;

    private Long juz;
    private String juzname;
    /**
     * Surah.getJuzList finds this row only when the text contains "QS.<sura name> <aya> -" or ends
     * with "QS.<sura name> <aya>".
     */
    private String ayasura;

    public JuzList() {
    }

    public JuzList(Long id, Long juz, String juzname, String ayasura) {
        this.id = id;
        this.juz = juz;
        this.juzname = juzname;
        this.ayasura = ayasura;
    }

    protected JuzList(Parcel in) {
        // A 0 byte means the writer had null and no long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            juz = null;
        } else {
            juz = in.readLong();
        }
        juzname = in.readString();
        ayasura = in.readString();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getJuz() {
        return juz;
    }

    public void setJuz(Long juz) {
        this.juz = juz;
    }

    public String getJuzname() {
        return juzname;
    }

    public void setJuzname(String juzname) {
        this.juzname = juzname;
    }

    public String getAyasura() {
        return ayasura;
    }

    public void setAyasura(String ayasura) {
        this.ayasura = ayasura;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (juz == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(juz);
        }
        dest.writeString(juzname);
        dest.writeString(ayasura);
    }

    /**
     * Static factory Android uses to rebuild JuzList objects from a Parcel.
     */
    public static final Creator<JuzList> CREATOR = new Creator<JuzList>() {
        @Override
        public JuzList createFromParcel(Parcel in) {
            return new JuzList(in);
        }

        @Override
        public JuzList[] newArray(int size) {
            return new JuzList[size];
        }
    };
}
