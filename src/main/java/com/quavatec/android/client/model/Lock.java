/*
 * Stores one lock through LitePal and can be serialized. It holds the lock's numeric ids, protocol
 * type and version, scene, group and org ids, flag position, battery level, names, MAC address and
 * two key strings. Every accessor reads or writes a single field with no checks, so values are 0
 * for ints and null for strings until set or loaded.
 */
package com.quavatec.android.client.model;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class Lock extends DataSupport implements Serializable {
    /**
     * Declared apart from the other fields; its accessors sit at the end of the class.
     */
    private String aes_key;

    /**
     * The uid accessors come before the uid field itself, which Java allows.
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    private int uid;
    /**
     * lock_id is a separate value from uid, so callers must use the right one for each lookup.
     */
    private int lock_id;
    private int protocol_type;
    private int protocol_version;
    private int scene;
    private int group_id;
    private int org_id;
    private int lock_flag_pos;
    /**
     * A plain int with no range check; any value passed to the setter is stored.
     */
    private int battery;
    private String lock_name;
    private String lock_mac;
    private String lock_alias;
    /**
     * These snake_case names become LitePal column names, so renaming them changes the table.
     */
    private String lock_key;



    public int getLock_id() {
        return lock_id;
    }

    public void setLock_id(int lock_id) {
        this.lock_id = lock_id;
    }

    public int getProtocol_type() {
        return protocol_type;
    }

    public void setProtocol_type(int protocol_type) {
        this.protocol_type = protocol_type;
    }

    public int getProtocol_version() {
        return protocol_version;
    }

    public void setProtocol_version(int protocol_version) {
        this.protocol_version = protocol_version;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getOrg_id() {
        return org_id;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public int getLock_flag_pos() {
        return lock_flag_pos;
    }

    public void setLock_flag_pos(int lock_flag_pos) {
        this.lock_flag_pos = lock_flag_pos;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public String getLock_name() {
        return lock_name;
    }

    public void setLock_name(String lock_name) {
        this.lock_name = lock_name;
    }

    public String getLock_mac() {
        return lock_mac;
    }

    public void setLock_mac(String lock_mac) {
        this.lock_mac = lock_mac;
    }

    public String getLock_alias() {
        return lock_alias;
    }

    public void setLock_alias(String lock_alias) {
        this.lock_alias = lock_alias;
    }

    public String getLock_key() {
        return lock_key;
    }

    public void setLock_key(String lock_key) {
        this.lock_key = lock_key;
    }

    public String getAes_key() {
        return aes_key;
    }

    public void setAes_key(String aes_key) {
        this.aes_key = aes_key;
    }
}
