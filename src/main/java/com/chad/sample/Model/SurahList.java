/*
 * Parcelable record for one sura: row id, sura number, name, place, aya count and title, loaded by
 * row id in Surah.getSurahList. writeToParcel puts out id, sura, surahname, place, ayacount and
 * title in that order. Each Long goes out as a presence byte followed by the long only when
 * present. The Parcel constructor reads the fields back in the same order.
 */
package com.chad.sample.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class SurahList implements Parcelable {
    private Long id;


    private Long sura;
    private String surahname;
    private String place;
    private Long ayacount;
    private String title;

    public SurahList() {
    }

    public SurahList(Long id, Long sura, String surahname, String place, Long ayacount, String title) {
        this.id = id;
        this.sura = sura;
        this.surahname = surahname;
        this.place = place;
        this.ayacount = ayacount;
        this.title = title;
    }

    /**
     * Any change to the field order here needs the same change in writeToParcel, or every later
     * field is read from the wrong bytes.
     */
    protected SurahList(Parcel in) {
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
        surahname = in.readString();
        place = in.readString();
        if (in.readByte() == 0) {
            ayacount = null;
        } else {
            ayacount = in.readLong();
        }
        title = in.readString();
    }

    /**
     * The id accessors are named getid and setid in lower case, unlike the other accessors, so
     * callers must use these names.
     */
    public Long getid() {
        return id;
    }

    public void setid(Long id) {
        this.id = id;
    }

    public Long getSura() {
        return sura;
    }

    public void setSura(Long sura) {
        this.sura = sura;
    }

    public String getSurahname() {
        return surahname;
    }

    public void setSurahname(String surahname) {
        this.surahname = surahname;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public Long getAyacount() {
        return ayacount;
    }

    public void setAyacount(Long ayacount) {
        this.ayacount = ayacount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 1, sura 1 and ayacount null write byte 1 and long 1 for id and again for
        // sura, then surahname and place, then byte 0 with no long for ayacount, then title.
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
        dest.writeString(surahname);
        dest.writeString(place);
        if (ayacount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(ayacount);
        }
        dest.writeString(title);
    }

    /**
     * Static factory Android uses to rebuild SurahList objects and typed arrays.
     */
    public static final Creator<SurahList> CREATOR = new Creator<SurahList>() {
        @Override
        public SurahList createFromParcel(Parcel in) {
            return new SurahList(in);
        }

        @Override
        public SurahList[] newArray(int size) {
            return new SurahList[size];
        }
    };
}
