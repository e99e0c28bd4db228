// Stand-in for the B4X HttpUtils2 service module (not the real one): sends a job's request with
// HttpURLConnection on a background thread and raises JobDone(job) on the main thread.
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httputils2service {
	/** Sends the request after the calling sub returns (so that setTimeout applies), off the main thread. */
	public static void _submitjob(final httpjob job) {
		BA.handler.post(() -> BA.runAsync(job.targetBA(), job, "jobdone", new Object[] {job}, () -> {
			execute(job);
			return new Object[] {job};
		}));
	}

	static void execute(httpjob job) {
		httpjob._request r = job.request;
		job.body = null;
		HttpURLConnection c = null;
		try {
			c = (HttpURLConnection) new URL(r.url).openConnection();
			c.setConnectTimeout(r.timeout);
			c.setReadTimeout(r.timeout);
			c.setRequestMethod(r.method);
			if (r.data != null) {
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", r.contentType);
				c.setFixedLengthStreamingMode(r.data.length);
				try (OutputStream out = c.getOutputStream()) {
					out.write(r.data);
				}
			}
			int code = c.getResponseCode();
			if (code >= 200 && code < 300) {
				// The body stays in memory, whereas the library streams it into a temporary file
				// that Release deletes.
				job.body = readAll(c.getInputStream());
				job._errormessage = "";
				job._success = true;
			} else {
				String err = new String(readAll(c.getErrorStream()), StandardCharsets.UTF_8);
				job._errormessage = err.length() > 0 ? err : "HTTP " + code + " " + c.getResponseMessage();
				job._success = false;
			}
		} catch (Exception e) {
			job._errormessage = e.toString();
			job._success = false;
		} finally {
			if (c != null) c.disconnect();
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in == null) return out.toByteArray();
		try (InputStream i = in) {
			byte[] buf = new byte[8192];
			for (int n; (n = i.read(buf)) > 0;) out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
