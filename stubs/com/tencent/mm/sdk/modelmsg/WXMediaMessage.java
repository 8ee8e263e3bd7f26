/*
 * Stand-in for the WeChat share SDK (com.tencent.mm.sdk, not served): the message shared.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public WXTextObject mediaObject;
    public String description;
}
