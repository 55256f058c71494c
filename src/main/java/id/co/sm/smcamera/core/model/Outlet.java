/*
 * Holds one outlet and travels between screens as a Parcelable. writeToParcel writes the six
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. A field
 * that is added to one of the two must be added to the other at the same position.
 */
package id.co.sm.smcamera.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shop outlet visited under a program, with the count of its documentation photos.
 */
public class Outlet implements Parcelable {

    private int id;
    private String name;
    private String address;
    private int documentation;
    private boolean editable;
    private int p2Id;

    public Outlet() {
    }

    /**
     * Leaves id at 0 until setId is called, which callers do once the stored row id is known.
     */
    public Outlet(String name, String address, int documentation, boolean editable, int p2Id) {
        this.name = name;
        this.address = address;
        this.documentation = documentation;
        this.editable = editable;
        this.p2Id = p2Id;
    }

    /**
     * The reads must follow the write order of writeToParcel exactly: id, name, address,
     * documentation, editable, p2Id.
     */
    protected Outlet(Parcel in) {
        id = in.readInt();
        name = in.readString();
        address = in.readString();
        documentation = in.readInt();
        // A Parcel has no boolean field here, so editable travels as 1 or 0 and any non-zero int
        // reads back as true.
        editable = in.readInt() != 0;
        p2Id = in.readInt();
    }

    /**
     * Android calls this creator to rebuild an Outlet from an intent or saved state.
     */
    public static final Creator<Outlet> CREATOR = new Creator<Outlet>() {
        @Override
        public Outlet createFromParcel(Parcel in) {
            return new Outlet(in);
        }

        @Override
        public Outlet[] newArray(int size) {
            return new Outlet[size];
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
        dest.writeString(name);
        dest.writeString(address);
        dest.writeInt(documentation);
        dest.writeInt(editable ? 1 : 0);
        dest.writeInt(p2Id);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDocumentation() {
        return documentation;
    }

    public void setDocumentation(int documentation) {
        this.documentation = documentation;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public int getP2Id() {
        return p2Id;
    }

    public void setP2Id(int p2Id) {
        this.p2Id = p2Id;
    }
}
