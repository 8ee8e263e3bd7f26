/*
 * Uploads a head image to the server as a multipart/form-data POST and reads back an XML reply.
 * The body holds the form fields type, uid and fix, then one file part that carries imgByte, each
 * part opened by the same boundary line. On HTTP 200 the reply is streamed through a SAX reader
 * into SaxParseForUploadFile, built with the caller's context. If that handler ends up with a head
 * URL, the URL is stored under "headUrl" with SPUtils and the handler's result code is returned.
 * Otherwise the method returns 0.
 */
package com.quavatec.android.client.network;

import android.content.Context;
import android.util.Log;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.utils.Mylog;
import com.quavatec.android.client.utils.SPUtils;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class ResponseService {

	public static final String TAG = "RESPOSNE SERVICE";

	public ResponseService() {
		super();
	}

	/**
	 * Returns 0 whenever an exception stops the upload, because every exception is caught inside
	 * the method. imgpath supplies only the file name and the existence check; for
	 * "/sdcard/a/head.png" the part's filename is "head.png".
	 */
	public int uploadFile(byte[] imgByte, String imgpath, Context context) {
		String end = "\r\n";
		String fix=".png";
		String twoHyphens = "--";
		// Each part starts with "--*****\r\n" and the body ends with "--*****--\r\n". The
		// Content-Type header below must announce this same value, or the server cannot split the
		// parts.
		String boundary = "*****";
		String urlPath=lockcloud.LockCloudHosts.resolve("https://web.lockservice.example/upload/uploadHeadImage");
		Log.i(TAG,"上传头像操作1");
		SaxParseForUploadFile saxParseForUploadFile = null;
		HttpURLConnection httpURLConnection = null;
		DataOutputStream dos = null;
	try {
		URL url = new URL(urlPath);
		httpURLConnection = (HttpURLConnection) url
						.openConnection();
				httpURLConnection.setDoInput(true);
				httpURLConnection.setDoOutput(true);
				httpURLConnection.setUseCaches(false);

				httpURLConnection.setRequestMethod("POST");
				httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
				httpURLConnection.setRequestProperty("Charset", "UTF-8");
				httpURLConnection.setRequestProperty("Content-Type",
						"multipart/form-data;" + "boundary=" + boundary);
				dos = new DataOutputStream(
						httpURLConnection.getOutputStream());

				// Every part follows one layout: delimiter line, header line, blank line (two
				// CRLF), value, CRLF.
				dos.writeBytes(twoHyphens + boundary + end);
				dos.writeBytes("Content-Disposition: form-data; name= \"type\"" + end
						+ end + "1" + end);
				dos.writeBytes(twoHyphens + boundary + end);
				dos.writeBytes("Content-Disposition: form-data; name= \"uid\""
						+ "\r\n\r\n" + MyApplication.appCache.getUserId() + "\r\n");
				dos.writeBytes(twoHyphens + boundary + end);
				dos.writeBytes("Content-Disposition: form-data; name=\"fix\""
						+ end + end + fix + end);

				String name = imgpath.substring(imgpath.lastIndexOf('/') + 1);
				dos.writeBytes(twoHyphens + boundary + end);
				dos.writeBytes("Content-Disposition: form-data; name=\"file\";"
						+ "filename=\"" + name + "\"" + end);
				// The part's content type is fixed to png whatever the file name's extension.
				dos.writeBytes("Content-Type: image/" + "png" + end + end);
				// fails early when the local image file is missing
				new FileInputStream(imgpath).close();
				// The bytes sent come from imgByte, not from reading imgpath.
				dos.write(imgByte, 0, imgByte.length);
				dos.writeBytes(end);
				// The trailing "--" after the boundary marks the end of the multipart body.
				dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
		dos.flush();

		// getResponseCode sends the buffered request and blocks until the status line arrives.
		int res = httpURLConnection.getResponseCode();
		Log.d(TAG, "response code:" + res);


		// Only status 200 is parsed. Any other code leaves the handler null, so the method returns
		// 0.
		if (res == 200) {
			InputStream inputStream = httpURLConnection.getInputStream();
			Log.d("InputStream", "uploadFile: "+inputStream.toString() + res);

			SAXParserFactory factory = SAXParserFactory.newInstance();

			try {
				SAXParser parser = factory.newSAXParser();
				XMLReader xmlReader = parser.getXMLReader();
				// do not resolve external entities from the server response
				try {
					xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
					xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (Exception ignored) {
					// feature not supported by this parser
				}

				saxParseForUploadFile = new SaxParseForUploadFile(context);
				xmlReader.setContentHandler(saxParseForUploadFile);
				xmlReader.parse(new InputSource(inputStream));
			} catch (Exception e) {
				e.printStackTrace();
			}
			inputStream.close();
		}

		else {
			Log.d(TAG, "uploadFile: 响应失败");
		}
	} catch (Exception e) {
		e.printStackTrace();
	} finally {
		// The stream is closed and the connection dropped on every path, including after an early
		// exception.
		try {
			if (dos != null) dos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (httpURLConnection != null) httpURLConnection.disconnect();
	}

		// Success needs both a handler and a non-null head URL. The handler's result is then
		// returned unchanged.
		if (saxParseForUploadFile != null && saxParseForUploadFile.getHeadurl() != null) {
			
			Mylog.i(TAG, "上传头像返回地址"+saxParseForUploadFile.getResult()+" "+saxParseForUploadFile.getHeadurl(), true);

			SPUtils.put(context, "headUrl",
					saxParseForUploadFile.getHeadurl());
			return saxParseForUploadFile.getResult();
		} else {
			return 0;
		}
	}

}
