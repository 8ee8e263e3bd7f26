package com.quavatec.android.client.network;

import android.content.Context;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the XML reply of the head image upload: &lt;result&gt; (above 0 when the image was kept)
 * and &lt;headurl&gt; (where it can be loaded from), in any enclosing element.
 */
public class SaxParseForUploadFile extends DefaultHandler {

    private final StringBuilder text = new StringBuilder();
    private int result;
    private String headurl;

    public SaxParseForUploadFile(Context context) {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        text.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        if ("result".equalsIgnoreCase(name)) {
            result = Integer.parseInt(text.toString().trim());
        } else if ("headurl".equalsIgnoreCase(name)) {
            headurl = text.toString().trim();
        }
    }

    public int getResult() {
        return result;
    }

    public String getHeadurl() {
        return headurl;
    }
}
