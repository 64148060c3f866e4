/*
 * Parcelable bookmark record holding a sura number and name, an aya, a juz, a Date and a type,
 * with plain accessors. writeToParcel and the Parcel constructor walk the fields in the same
 * order. Each nullable Long is written as a presence byte, 0 for null and 1 otherwise, followed by
 * the long only when present. tanggal is neither written to nor read from the parcel, so a
 * Bookmark rebuilt from one has a null tanggal.
 */
package com.chad.sample.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Bookmark implements Parcelable{
    private Long id;


    private Long sura;
    private String suraname;
    private Long aya;
    private Long juz;
    private Date tanggal;
    private Long type;

    public Bookmark() {
    }

    public Bookmark(Long id, Long sura, String suraname, Long aya, Long juz, Date tanggal, Long type) {
        this.id = id;
        this.sura = sura;
        this.suraname = suraname;
        this.aya = aya;
        this.juz = juz;
        this.tanggal = tanggal;
        this.type = type;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: id, sura, suraname, aya, juz,
     * type. Changing one side alone shifts every later field.
     */
    protected Bookmark(Parcel in) {
        // A 0 byte means the writer had null and no long follows; any other byte means a long
        // follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            sura = null;
        } else {
            sura = in.readLong();
        }
        suraname = in.readString();
        if (in.readByte() == 0) {
            aya = null;
        } else {
            aya = in.readLong();
        }
        if (in.readByte() == 0) {
            juz = null;
        } else {
            juz = in.readLong();
        }
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readLong();
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSura() {
        return sura;
    }

    public void setSura(Long sura) {
        this.sura = sura;
    }

    public String getSuraname() {
        return suraname;
    }

    public void setSuraname(String suraname) {
        this.suraname = suraname;
    }

    public Long getAya() {
        return aya;
    }

    public void setAya(Long aya) {
        this.aya = aya;
    }

    public Long getJuz() {
        return juz;
    }

    public void setJuz(Long juz) {
        this.juz = juz;
    }

    public Date getTanggal() {
        return tanggal;
    }

    public void setTanggal(Date tanggal) {
        this.tanggal = tanggal;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id null and sura 2 write byte 0, then byte 1 and the long 2, then suraname.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (sura == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(sura);
        }
        dest.writeString(suraname);
        if (aya == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(aya);
        }
        if (juz == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(juz);
        }
        if (type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(type);
        }
    }

    /**
     * Android's Parcelable machinery looks up this static field to rebuild Bookmarks and to build
     * typed arrays.
     */
    public static final Creator<Bookmark> CREATOR = new Creator<Bookmark>() {
        @Override
        public Bookmark createFromParcel(Parcel in) {
            return new Bookmark(in);
        }

        @Override
        public Bookmark[] newArray(int size) {
            return new Bookmark[size];
        }
    };
}
