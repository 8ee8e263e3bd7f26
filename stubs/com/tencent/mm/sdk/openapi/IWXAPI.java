/*
 * Stand-in for the WeChat share SDK (com.tencent.mm.sdk, not served): the handle the app shares
 * through. No WeChat app is on this device, so nothing registers and nothing is sent.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(SendMessageToWX.Req req);
}
