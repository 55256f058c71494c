/*
 * Holds one program and is passed between screens as a Parcelable. writeToParcel and the Parcel
 * constructor use the same order of eight fields, and a field that is added to one must be added
 * to the other at the same position. target and achievement are plain counts that this class does
 * not check against each other.
 */
package id.co.sm.smcamera.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sales program ("P2") of one user: its number, program and brand, whether it is open, its
 * target and the outlets achieved so far.
 */
public class P2Model implements Parcelable {

    private int id;
    private String number;
    private String program;
    private String brand;
    private boolean open;
    private int target;
    private int achievement;
    private int userId;

    public P2Model() {
    }

    /**
     * The parameters run program, brand, number, which is not the field order number, program,
     * brand. Callers must pass the program first and the number third. id stays 0 until setId.
     */
    public P2Model(String program, String brand, String number, boolean open, int target, int achievement, int userId) {
        this.program = program;
        this.brand = brand;
        this.number = number;
        this.open = open;
        this.target = target;
        this.achievement = achievement;
        this.userId = userId;
    }

    /**
     * Reads in the exact order of writeToParcel: id, number, program, brand, open, target,
     * achievement, userId.
     */
    protected P2Model(Parcel in) {
        id = in.readInt();
        number = in.readString();
        program = in.readString();
        brand = in.readString();
        // open travels as 1 or 0, and any non-zero int reads back as true.
        open = in.readInt() != 0;
        target = in.readInt();
        achievement = in.readInt();
        userId = in.readInt();
    }

    /**
     * Android calls this creator to rebuild a P2Model from an intent or saved state.
     */
    public static final Creator<P2Model> CREATOR = new Creator<P2Model>() {
        @Override
        public P2Model createFromParcel(Parcel in) {
            return new P2Model(in);
        }

        @Override
        public P2Model[] newArray(int size) {
            return new P2Model[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(number);
        dest.writeString(program);
        dest.writeString(brand);
        dest.writeInt(open ? 1 : 0);
        dest.writeInt(target);
        dest.writeInt(achievement);
        dest.writeInt(userId);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getAchievement() {
        return achievement;
    }

    public void setAchievement(int achievement) {
        this.achievement = achievement;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
