/*
 * One aya row holding sura and aya numbers, a bookmark flag stored as a Long, five text fields and
 * a greenDAO DaoSession used for lookups. getSurahList and getJuzList query through that session
 * on every call and never return the surahList or juzList fields, so setDaoSession must come first
 * or they throw NullPointerException. The two fields set by setSurahList and setJuzList only
 * travel with the parcel. The parcel holds id, sura, aya and isBookmark as presence byte plus
 * long, then the five texts, then the two nested Parcelables. daoSession is not parcelled, so a
 * rebuilt Surah has no session.
 */
package com.chad.sample.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.sample.Dao.DaoSession;
import com.chad.sample.Dao.JuzListDao;

public class Surah implements Parcelable {
    /**
     * Transient only affects Java serialization; surahList and juzList are still written to the
     * Parcel.
     */
    private transient DaoSession daoSession;
    private transient SurahList surahList;
    private transient JuzList juzList;
    private Long id;

    private Long sura;
    private Long aya;
    private Long isBookmark;
    private String text1;
    private String text2;
    private String text3;
    private String text4;
    private String text5;


    /**
     * isBookmark is the last argument, after the five texts, unlike the field order above.
     */
    public Surah(Long id, Long sura, Long aya, String text1, String text2, String text3,
            String text4, String text5, Long isBookmark) {
        this.id = id;
        this.sura = sura;
        this.aya = aya;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.isBookmark = isBookmark;
    }

    public Surah() {
    }

    protected Surah(Parcel in) {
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
        if (in.readByte() == 0) {
            aya = null;
        } else {
            aya = in.readLong();
        }
        if (in.readByte() == 0) {
            isBookmark = null;
        } else {
            isBookmark = in.readLong();
        }
        text1 = in.readString();
        text2 = in.readString();
        text3 = in.readString();
        text4 = in.readString();
        text5 = in.readString();
        // Each nested object is read with its own class's loader so that its CREATOR can be found;
        // a null written by writeParcelable comes back as null.
        surahList = in.readParcelable(SurahList.class.getClassLoader());
        juzList = in.readParcelable(JuzList.class.getClassLoader());
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public SurahList getSurahList() {
        // sura is unboxed into greenDAO's long row id, so a null sura throws NullPointerException.
        // The result is the SurahList whose row id equals this aya's sura number.
        return daoSession.getSurahListDao().loadByRowId(sura);
    }

    public SurahList getSurahList(int position) {
        // Looks up by a row id the caller supplies, unrelated to this aya's own sura.
        return daoSession.getSurahListDao().loadByRowId(position);
    }

    public void setJuzList(JuzList juzList) {
        this.juzList = juzList;
    }

    /**
     * The juz whose bounds ("QS.<sura> <aya> - QS.<sura> <aya>") start or end at this aya. For
     * example, sura "Al-Baqarah" and aya 142 give the patterns "%QS.Al-Baqarah 142 -%" and
     * "%QS.Al-Baqarah 142", so the whole number must match. In greenDAO, unique() returns null
     * when no row matches.
     */
    public JuzList getJuzList(String sura, int aya) {
        // The second pattern has no trailing wildcard, so it matches only an aya that ends the
        // text, which is the closing bound. If more than one row matches, unique() throws a
        // DaoException instead of choosing one.
        return daoSession.getJuzListDao().queryBuilder()
                .whereOr(JuzListDao.Properties.ayasura.like("%QS."+sura+" "+aya+" -%"), JuzListDao.Properties.ayasura.like("%QS."+sura+" "+aya))
                .build().unique();
    }

    public void setSurahList(SurahList surahList) {
        this.surahList = surahList;
    }

    public Long getIsBookmark() {
        return isBookmark;
    }

    public void setIsBookmark(Long isBookmark) {
        this.isBookmark = isBookmark;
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

    public Long getAya() {
        return aya;
    }

    public void setAya(Long aya) {
        this.aya = aya;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getText3() {
        return text3;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public String getText4() {
        return text4;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public String getText5() {
        return text5;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 5, sura 2, aya 142 and isBookmark null give byte 1 with long 5, byte 1 with
        // long 2, byte 1 with long 142, then byte 0 with no long.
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
        if (aya == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(aya);
        }
        if (isBookmark == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(isBookmark);
        }
        dest.writeString(text1);
        dest.writeString(text2);
        dest.writeString(text3);
        dest.writeString(text4);
        dest.writeString(text5);
        dest.writeParcelable(surahList, flags);
        dest.writeParcelable(juzList, flags);
    }

    /**
     * Static factory Android uses to rebuild Surah objects from a Parcel.
     */
    public static final Creator<Surah> CREATOR = new Creator<Surah>() {
        @Override
        public Surah createFromParcel(Parcel in) {
            return new Surah(in);
        }

        @Override
        public Surah[] newArray(int size) {
            return new Surah[size];
        }
    };
}
