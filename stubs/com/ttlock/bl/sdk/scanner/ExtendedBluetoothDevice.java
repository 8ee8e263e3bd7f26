/*
 * Stand-in for the lock SDK's ExtendedBluetoothDevice (com.ttlock.bl.sdk is not served): a lock
 * seen over Bluetooth, handed around in broadcasts as a Parcelable.
 */
package com.ttlock.bl.sdk.scanner;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtendedBluetoothDevice implements Parcelable {

    /** 1 when the lock was seen but could not be connected. */
    public int disconnectStatus;

    private String name;
    private String address;
    private int batteryCapacity;

    public ExtendedBluetoothDevice(String name, String address, int batteryCapacity) {
        this.name = name;
        this.address = address;
        this.batteryCapacity = batteryCapacity;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getBatteryCapacity() {
        return batteryCapacity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeInt(batteryCapacity);
        dest.writeInt(disconnectStatus);
    }

    public static final Creator<ExtendedBluetoothDevice> CREATOR = new Creator<ExtendedBluetoothDevice>() {
        @Override
        public ExtendedBluetoothDevice createFromParcel(Parcel in) {
            ExtendedBluetoothDevice device = new ExtendedBluetoothDevice(in.readString(), in.readString(), in.readInt());
            device.disconnectStatus = in.readInt();
            return device;
        }

        @Override
        public ExtendedBluetoothDevice[] newArray(int size) {
            return new ExtendedBluetoothDevice[size];
        }
    };
}
