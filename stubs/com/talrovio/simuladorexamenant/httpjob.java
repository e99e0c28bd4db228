// Stand-in for the B4X HttpUtils2 HttpJob class (not the real one): one HTTP request (GET or POST of
// bytes) sent by httputils2service off the main thread; JobDone(job) is raised on the target afterwards.
package com.talrovio.simuladorexamenant;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class httpjob extends B4AClass.ImplB4AClass {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	public Object _target;
	_request request;
	volatile byte[] body;

	/** The request of a job: what httputils2service sends once the current sub has returned. */
	public static class _request {
		public final String method, url, contentType;
		final byte[] data;
		/**
		 * Only the timeout can be set; the library's OkHttpRequest also takes headers and a
		 * content type.
		 */
		int timeout = 30000;

		_request(String method, String url, byte[] data, String contentType) {
			this.method = method;
			this.url = url;
			this.data = data;
			this.contentType = contentType;
		}

		public void setTimeout(int ms) {
			timeout = ms;
		}
	}

	public String _initialize(BA _ba, String name, Object target) {
		ba = _ba;
		_jobname = name;
		_target = target;
		return "";
	}

	public String _download(String link) {
		request = new _request("GET", link, null, null);
		httputils2service._submitjob(this);
		return "";
	}

	/**
	 * Only GET and a POST of bytes exist; the library also posts strings and files and sends PUT
	 * and DELETE.
	 */
	public String _postbytes(String link, byte[] data) {
		request = new _request("POST", link, data, "application/octet-stream");
		httputils2service._submitjob(this);
		return "";
	}

	public _request _getrequest() {
		return request;
	}

	public InputStream _getinputstream() {
		return new ByteArrayInputStream(body());
	}

	private byte[] body() {
		if (body == null) throw new RuntimeException("httpjob '" + _jobname + "': no response (failed or released)");
		return body;
	}

	public String _release() {
		body = null;
		return "";
	}

	/** The BA JobDone is raised on: the target's, or the one given to _initialize. */
	BA targetBA() {
		if (_target instanceof B4AClass && ((B4AClass) _target).getBA() != null) return BA.of(_target);
		return ba;
	}
}
