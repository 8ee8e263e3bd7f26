/*
 * Stand-in for the lock SDK's ExtendedBluetoothDevice (com.ttlock.bl.sdk is not served): a lock
 * seen over Bluetooth, as the callbacks report it and the app passes it in broadcasts.
 * disconnectStatus is 1 when the lock was seen by a scan but the connection failed, else 0.
 */
package com.ttlock.bl.sdk.scanner;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtendedBluetoothDevice implements Parcelable {

    private final String address;
    private final String name;
    private final int batteryCapacity;
    public int disconnectStatus;

    public ExtendedBluetoothDevice(String address, String name, int batteryCapacity) {
        this.address = address;
        this.name = name;
        this.batteryCapacity = batteryCapacity;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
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
        dest.writeString(address);
        dest.writeString(name);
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
