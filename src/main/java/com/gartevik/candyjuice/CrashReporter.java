/*
 * Uncaught-exception handler that captures the stack trace, optionally writes it to a timestamped
 * file and posts it as a form to a server, then passes the exception on to the handler that was
 * the default before it. That previous handler is captured in the constructor, so this object must
 * be created before it is installed as the new default. Both outputs run on the crashing thread
 * and catch their own exceptions, so the chained handler is still reached.
 */
package com.gartevik.candyjuice;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultHandler;
	private String logDirectory;
	private String reportUrl;
	private int appVersion;

	/**
	 * Constructor.
	 * 
	 * @param logDirectory
	 *            Directory to store crash reports. Pass null to indicate no
	 *            local logging.
	 * @param reportUrl
	 *            URL to post crash report to as parameters. Pass null to
	 *            indicate no remote logging.
	 * @param versionCode
	 *            App version sent with the report
	 */
	public CrashReporter(String logDirectory, String reportUrl, int versionCode) {
		super();
		this.logDirectory = logDirectory;
		this.reportUrl = reportUrl;
		this.appVersion = versionCode;
		// Get current default handler to chain it
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

	}

	/**
	 * Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.fffffffff form, so the filename contains a
	 * space and colons.
	 */
	@Override
	public void uncaughtException(Thread t, Throwable e) {
		// Prepare filename string and stack trace
		Date date = new Date();
		Timestamp ts = new Timestamp(date.getTime());
		String timestamp = ts.toString();
		final Writer result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		e.printStackTrace(printWriter);
		String stackTrace = result.toString();
		printWriter.close();
		String filename = timestamp + ".stacktrace";

		// Save stack trace to log directory
		if (logDirectory != null) {
			saveToFile(stackTrace, filename);
		}

		// Post stack trace to server
		if (reportUrl != null) {
			postReport(stackTrace, filename);
		}

		// Chain the default handler for the process to terminate
		defaultHandler.uncaughtException(t, e);
	}

	/**
	 * Save stack trace to local file
	 * 
	 * @param stackTrace
	 *            Stacktrace to save
	 * @param filename
	 *            Filename to save stack trace as
	 */
	private void saveToFile(String stackTrace, String filename) {
		try {
			BufferedWriter bos = new BufferedWriter(new FileWriter(
					logDirectory + "/" + filename));
			bos.write(stackTrace);
			bos.flush();
			bos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Post stack trace to remote server
	 * 
	 * @param stackTrace
	 *            Stacktrace to post
	 * @param filename
	 *            Filename of stack trace
	 */
	private void postReport(String stackTrace, String filename) {
		// Sends filename, stacktrace, model and version as a UTF-8 url-encoded POST; the response
		// is ignored and failures are only printed.
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(reportUrl);

		String deviceModel = android.os.Build.MODEL;

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("filename", filename));
		nameValuePairs.add(new BasicNameValuePair("stacktrace", stackTrace));
		nameValuePairs.add(new BasicNameValuePair("model", deviceModel));
		nameValuePairs.add(new BasicNameValuePair("version", Integer
				.toString(appVersion)));

		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			httpclient.execute(httppost);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
