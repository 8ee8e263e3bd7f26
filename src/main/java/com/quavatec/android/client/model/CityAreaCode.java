/*
 * Pairs a display name with an area code and moves both through a Parcel, name first.
 */
package com.quavatec.android.client.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country and its phone area code (such as "+86"), handed back by the city picker as a
 * Parcelable extra.
 */
public class CityAreaCode implements Parcelable {
    private String name;
    private String code;

    public CityAreaCode(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match createFromParcel, which reads name and then code.
        dest.writeString(name);
        dest.writeString(code);
    }

    public static final Creator<CityAreaCode> CREATOR = new Creator<CityAreaCode>() {
        @Override
        public CityAreaCode createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString becomes name and the
            // second becomes code.
            return new CityAreaCode(in.readString(), in.readString());
        }

        @Override
        public CityAreaCode[] newArray(int size) {
            return new CityAreaCode[size];
        }
    };
}
