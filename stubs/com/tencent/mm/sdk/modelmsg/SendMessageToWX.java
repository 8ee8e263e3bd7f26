/*
 * Stand-in for the WeChat share SDK (com.tencent.mm.sdk, not served): a request to share a message
 * into a chat.
 */
package com.tencent.mm.sdk.modelmsg;

public class SendMessageToWX {

    public static class Req {
        public static final int WXSceneSession = 0;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
