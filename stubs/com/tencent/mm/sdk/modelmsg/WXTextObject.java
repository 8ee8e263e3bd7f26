/*
 * Stand-in for the WeChat share SDK (com.tencent.mm.sdk, not served): a text to share.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject {
    public String text;
}
