/*
 * Parcelable record of one body measurement, reported as item type BodyDataType (2). writeToParcel
 * writes its 22 fields in a fixed order, and the Parcel constructor reads them back in the same
 * order with matching int, float, String and long calls. Any field that is added, removed or
 * retyped must therefore change in both places in step. CREATOR is how the platform reaches that
 * constructor, and calculationWeight derives a decimal weight from the stored integer.
 */
package com.solmezo.motion.entity.userdata;

import android.os.Parcel;
import android.os.Parcelable;

public final class BodyDataItemBean implements BodyDataItemType, Parcelable {
    @Override
    public int getItemType() {
        // Always 2, letting code that switches on getItemType tell this row from the training and
        // histogram rows.
        return BodyDataItemType.Companion.BodyDataType;
    }

    /**
     * Casts both sides and divides in floating point, so no fraction is lost: a mirrorWeight of
     * 655 gives 65.5, 7 gives 0.7, and 0 gives 0.0.
     */
    public final float calculationWeight() {
        return ((float) this.mirrorWeight) / ((float) 10);
    }

    private int year;

    private int month;

    private int week;

    private int days;

    /**
     * Both constructors leave these strings empty rather than null, and the Parcel constructor
     * maps a null read back to empty. The setters store whatever they are given, null included.
     */
    private String mirrorDate = "";
    private String mirrorTime = "";

    /**
     * Kept as an integer; calculationWeight scales it down by 10 to get the decimal value.
     */
    private int mirrorWeight;

    private float mirrorBmi;

    private float mirrorBfr;

    private float mirrorSfr;

    private int mirrorUvi;

    private float mirrorRom;

    private float mirrorBmr;

    private float mirrorBm;

    private float mirrorVwc;

    private int mirrorBodyAge;

    private float mirrorPp;

    private int mirrorSex;

    private int mirrorAge;

    private int mirrorHeight;

    private int mirrorAdc;
    private long crtTime;

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public final long getCrtTime() {
        return this.crtTime;
    }

    public final int getDays() {
        return this.days;
    }

    public final int getMirrorAdc() {
        return this.mirrorAdc;
    }

    public final int getMirrorAge() {
        return this.mirrorAge;
    }

    public final float getMirrorBfr() {
        return this.mirrorBfr;
    }

    public final float getMirrorBm() {
        return this.mirrorBm;
    }

    public final float getMirrorBmi() {
        return this.mirrorBmi;
    }

    public final float getMirrorBmr() {
        return this.mirrorBmr;
    }

    public final int getMirrorBodyAge() {
        return this.mirrorBodyAge;
    }

    public final String getMirrorDate() {
        return this.mirrorDate;
    }

    public final int getMirrorHeight() {
        return this.mirrorHeight;
    }

    public final float getMirrorPp() {
        return this.mirrorPp;
    }

    public final float getMirrorRom() {
        return this.mirrorRom;
    }

    public final int getMirrorSex() {
        return this.mirrorSex;
    }

    public final float getMirrorSfr() {
        return this.mirrorSfr;
    }

    public final String getMirrorTime() {
        return this.mirrorTime;
    }

    public final int getMirrorUvi() {
        return this.mirrorUvi;
    }

    public final float getMirrorVwc() {
        return this.mirrorVwc;
    }

    public final int getMirrorWeight() {
        return this.mirrorWeight;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getWeek() {
        return this.week;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setCrtTime(long crtTime) {
        this.crtTime = crtTime;
    }

    public final void setDays(int days) {
        this.days = days;
    }

    public final void setMirrorAdc(int mirrorAdc) {
        this.mirrorAdc = mirrorAdc;
    }

    public final void setMirrorAge(int mirrorAge) {
        this.mirrorAge = mirrorAge;
    }

    public final void setMirrorBfr(float mirrorBfr) {
        this.mirrorBfr = mirrorBfr;
    }

    public final void setMirrorBm(float mirrorBm) {
        this.mirrorBm = mirrorBm;
    }

    public final void setMirrorBmi(float mirrorBmi) {
        this.mirrorBmi = mirrorBmi;
    }

    public final void setMirrorBmr(float mirrorBmr) {
        this.mirrorBmr = mirrorBmr;
    }

    public final void setMirrorBodyAge(int mirrorBodyAge) {
        this.mirrorBodyAge = mirrorBodyAge;
    }

    public final void setMirrorDate(String mirrorDate) {
        this.mirrorDate = mirrorDate;
    }

    public final void setMirrorHeight(int mirrorHeight) {
        this.mirrorHeight = mirrorHeight;
    }

    public final void setMirrorPp(float mirrorPp) {
        this.mirrorPp = mirrorPp;
    }

    public final void setMirrorRom(float mirrorRom) {
        this.mirrorRom = mirrorRom;
    }

    public final void setMirrorSex(int mirrorSex) {
        this.mirrorSex = mirrorSex;
    }

    public final void setMirrorSfr(float mirrorSfr) {
        this.mirrorSfr = mirrorSfr;
    }

    public final void setMirrorTime(String mirrorTime) {
        this.mirrorTime = mirrorTime;
    }

    public final void setMirrorUvi(int mirrorUvi) {
        this.mirrorUvi = mirrorUvi;
    }

    public final void setMirrorVwc(float mirrorVwc) {
        this.mirrorVwc = mirrorVwc;
    }

    public final void setMirrorWeight(int mirrorWeight) {
        this.mirrorWeight = mirrorWeight;
    }

    public final void setMonth(int month) {
        this.month = month;
    }

    public final void setWeek(int week) {
        this.week = week;
    }

    public final void setYear(int year) {
        this.year = year;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each write has its own null check, so a null parcel writes nothing and the method
        // returns quietly. With a real parcel, all 22 writes run in this order, which is the
        // layout the Parcel constructor expects.
        if (parcel != null) {
            parcel.writeInt(this.year);
        }
        if (parcel != null) {
            parcel.writeInt(this.month);
        }
        if (parcel != null) {
            parcel.writeInt(this.week);
        }
        if (parcel != null) {
            parcel.writeInt(this.days);
        }
        if (parcel != null) {
            // A null string is written as null here, but on reading it comes back as an empty
            // string, so null does not survive a round trip.
            parcel.writeString(this.mirrorDate);
        }
        if (parcel != null) {
            parcel.writeString(this.mirrorTime);
        }
        if (parcel != null) {
            // Ints and floats alternate from here on. Each position must keep the same type as the
            // matching read, or that field and every later one is misread.
            parcel.writeInt(this.mirrorWeight);
        }
        if (parcel != null) {
            parcel.writeFloat(this.mirrorBmi);
        }
        if (parcel != null) {
            parcel.writeFloat(this.mirrorBfr);
        }
        if (parcel != null) {
            parcel.writeFloat(this.mirrorSfr);
        }
        if (parcel != null) {
            parcel.writeInt(this.mirrorUvi);
        }
        if (parcel != null) {
            parcel.writeFloat(this.mirrorRom);
        }
        if (parcel != null) {
            parcel.writeFloat(this.mirrorBmr);
        }
        if (parcel != null) {
            parcel.writeFloat(this.mirrorBm);
        }
        if (parcel != null) {
            parcel.writeFloat(this.mirrorVwc);
        }
        if (parcel != null) {
            parcel.writeInt(this.mirrorBodyAge);
        }
        if (parcel != null) {
            parcel.writeFloat(this.mirrorPp);
        }
        if (parcel != null) {
            parcel.writeInt(this.mirrorSex);
        }
        if (parcel != null) {
            parcel.writeInt(this.mirrorAge);
        }
        if (parcel != null) {
            parcel.writeInt(this.mirrorHeight);
        }
        if (parcel != null) {
            parcel.writeInt(this.mirrorAdc);
        }
        if (parcel != null) {
            // crtTime is the only long and goes last; the constructor reads it last with readLong.
            parcel.writeLong(this.crtTime);
        }
    }

    /**
     * Factory the platform calls when unparceling. createFromParcel hands the parcel to the Parcel
     * constructor, and newArray returns an array of the requested size whose slots are all null.
     */
    public static final class CREATOR implements Parcelable.Creator<BodyDataItemBean> {

        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public BodyDataItemBean createFromParcel(Parcel parcel) {
            return new BodyDataItemBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public BodyDataItemBean[] newArray(int size) {
            return new BodyDataItemBean[size];
        }
    }

    /**
     * The platform looks up a public static field named exactly CREATOR, so the name and modifiers
     * must stay. The private nested constructor keeps this the single instance.
     */
    public static final CREATOR CREATOR = new CREATOR();

    /**
     * Reads the fields back in the order writeToParcel wrote them. It calls the parcel directly,
     * so the parcel must not be null.
     */
    public BodyDataItemBean(Parcel parcel) {
        // Sets the strings before any read, matching the no-arg constructor; both are overwritten
        // from the parcel below.
        this.mirrorDate = "";
        this.mirrorTime = "";
        this.year = parcel.readInt();
        this.month = parcel.readInt();
        this.week = parcel.readInt();
        this.days = parcel.readInt();
        String date = parcel.readString();
        // A null string from the parcel becomes empty, so mirrorDate and mirrorTime are non-null
        // after unparceling.
        this.mirrorDate = date == null ? "" : date;
        String time = parcel.readString();
        this.mirrorTime = time == null ? "" : time;
        this.mirrorWeight = parcel.readInt();
        this.mirrorBmi = parcel.readFloat();
        this.mirrorBfr = parcel.readFloat();
        this.mirrorSfr = parcel.readFloat();
        this.mirrorUvi = parcel.readInt();
        this.mirrorRom = parcel.readFloat();
        this.mirrorBmr = parcel.readFloat();
        this.mirrorBm = parcel.readFloat();
        this.mirrorVwc = parcel.readFloat();
        this.mirrorBodyAge = parcel.readInt();
        this.mirrorPp = parcel.readFloat();
        this.mirrorSex = parcel.readInt();
        this.mirrorAge = parcel.readInt();
        this.mirrorHeight = parcel.readInt();
        this.mirrorAdc = parcel.readInt();
        this.crtTime = parcel.readLong();
    }

    /**
     * Leaves all numbers at 0 and both strings empty, for callers that fill the bean through
     * setters.
     */
    public BodyDataItemBean() {
        this.mirrorDate = "";
        this.mirrorTime = "";
    }
}
