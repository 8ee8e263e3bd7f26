package com.quavatec.android.client.model;

/**
 * A lock's NB-IoT module as it is registered (ApiService.registerNb, getNbData): its node id, SIM
 * card number, signal strength and operator; no node id while it is not registered.
 */
public class NbDeviceInfoObj extends Error {
    public String nbNodeId, nbCardNumber, nbOperator;
    public int nbRssi;
}
