/*
 * Turns numeric SDK error codes into readable log text. LogError picks one of two lookup tables by
 * a type code and writes the message to the Android error log. The two public lookups can also be
 * called directly to get just the string. Both are plain switch tables with no shared state. Any
 * code they do not list yields a fallback message that embeds the number, so neither lookup ever
 * returns null.
 */
package dorsafen.nmp.sdk;

import android.util.Log;

/**
 * Holds only static helpers and has no field besides the tag constant.
 */
class SDKError {
	/**
	 * Log tag shared by every line LogError writes, so all SDK error messages can be filtered
	 * together in logcat.
	 */
	private final static String TAG = "SDKError";
	
	/**
	 * Routes a type and error pair to the matching table; for example LogError(2000, 3) logs proxy
	 * message 3 and LogError(2001, 28) logs the timeout text from the network table.
	 */
	static void LogError(int xType, int xError) {
		// A type other than 2000 or 2001 has no case and there is no default, so such a call logs
		// nothing and returns silently.
		switch(xType) {
			case 2000:
				Log.e(TAG, getProxyError(xError));
			break;
			
			// For either matched type a line is always written, because both lookups return text
			// even for codes they do not list.
			case 2001:
				Log.e(TAG, getNetError(xError));
			break;
		}
	}
	
	/**
	 * Maps proxy error codes 0 through 7 to fixed messages; the result depends only on the
	 * argument and is never null.
	 */
	public static String getProxyError(int xErrorNum)
	{
		String rError;

		// Negative numbers and anything above 7 fall to the default; for example getProxyError(8)
		// returns "Unknown proxy error, code:8", with no space after the colon.
		switch(xErrorNum)
		{
			// Code 0 refers to the media URL as a whole, while code 1 below refers to a single
			// segment, so the two separate a missing source from a partly broken one.
			case 0:
				rError = "Could not find media, please check media URL";
				break;
			case 1:
				rError = "Could not find media segment, possible broken media url";
				break;
			case 2:
				rError = "URL mismatch from init to playback - should not happen";
				break;
			case 3:
				rError = "Pak not personalized: please sign on to a server before playback";
				break;
			case 4:
				rError = "The server has the maximum number of clients connected";
				break;
			case 5:
				rError = "Could not find subtitles file, possible broken subtitles url";
				break;
			case 6:
				rError = "Playlist file found but malformed";
				break;
			case 7:
				rError = "Invalid authorisation token in request";
				break;
			// Only this branch builds its text by concatenation, so an unknown code gets a new
			// string on each call while listed codes return shared literals.
			default:
				rError = "Unknown proxy error, code:" + xErrorNum;
		}
		// Every branch assigns rError before leaving the switch, which is why it can be read here
		// without an initial value.
		return rError;
	}

	/**
	 * Maps network error codes to messages worded after libcurl's result codes. The table is
	 * sparse, listing values from 1 to 88 with gaps.
	 */
	public static String getNetError(int xErrorNum)
	{
		String rError;
		// Unlisted values reach the default. These are 0, negatives, the gaps 16, 20, 24, 29, 32,
		// 40, 44, 46, 50 and 57, and anything above 88.
		switch (xErrorNum) {
		// Codes 1 to 4 describe problems with the library setup or the URL, and 5 to 7 cover
		// resolving the proxy or host and connecting.
		case 1:
			rError = "The URL you passed to libcurl used a protocol that this libcurl does not support. The support might be a compile-time option that you didn't use, it can be a misspelled protocol string or just a protocol libcurl has no code for.";
			break;
		case 2:
			rError = "Web Server very early initialization code failed. This is likely to be an internal error or problem, or a resource problem where something fundamental couldn't get done at init time.";
			break;
		case 3:
			rError = "The URL was not properly formatted.";
			break;
		case 4:
			rError = "A requested feature, protocol or option was not found built-in in this libcurl due to a build-time decision. This means that a feature or option was not enabled or explicitly disabled when libcurl was built and in order to get it to function you have to get a rebuilt libcurl.";
			break;
		case 5:
			rError = "Couldn't resolve proxy. The given proxy host could not be resolved.";
			break;
		case 6:
			rError = "Couldn't resolve host. The given remote host was not resolved.";
			break;
		case 7:
			rError = "Failed to connect to host or proxy.";
			break;
		case 8:
			rError = "After connecting to a FTP server, libcurl expects to get a certain reply back. This error code implies that it got a strange or bad reply. The given remote server is probably not an OK FTP server.";
			break;
		case 9:
			rError = "We were denied access to the resource given in the URL. For FTP, this occurs while trying to change to the remote directory.";
			break;
		case 10:
			rError = "While waiting for the server to connect back when an active FTP session is used, an error code was sent over the control connection or similar.";
			break;
		case 11:
			rError = "After having sent the FTP password to the server, libcurl expects a proper reply. This error code indicates that an unexpected code was returned.";
			break;
		case 12:
			rError = "During an active FTP session while waiting for the server to connect, the CURLOPT_ACCEPTTIMOUT_MS (or the internal default) timeout expired.";
			break;
		case 13:
			rError = "libcurl failed to get a sensible result back from the server as a response to either a PASV or a EPSV command. The server is flawed.";
			break;
		case 14:
			rError = "FTP servers return a 227-line as a response to a PASV command. If libcurl fails to parse that line, this return code is passed back.";
			break;
		// Case 16 is not listed, so getNetError(16) returns "Unknown SDK Proxy server error code:
		// 16" instead of a network message.
		case 15:
			rError = "An internal failure to lookup the host used for the new connection.";
			break;
		case 17:
			rError = "Received an error when trying to set the transfer mode to binary or ASCII.";
			break;
		case 18:
			rError = "A file transfer was shorter or larger than expected. This happens when the server first reports an expected transfer size, and then delivers data that doesn't match the previously given size.";
			break;
		case 19:
			rError = "This was either a weird reply to a 'RETR' command or a zero byte transfer complete.";
			break;
		case 21:
			rError = "When sending custom \"QUOTE\" commands to the remote server, one of the commands returned an error code that was 400 or higher (for FTP) or otherwise indicated unsuccessful completion of the command.";
			break;
		// Per its text, 22 covers HTTP statuses of 400 or more, and it is reported only when the
		// fail-on-error option is set.
		case 22:
			rError = "This is returned if CURLOPT_FAILONERROR is set TRUE and the HTTP server returns an error code that is >= 400.";
			break;
		case 23:
			rError = "An error occurred when writing received data to a local file, or an error was returned to libcurl from a write callback.";
			break;
		case 25:
			rError = "Failed starting the upload. For FTP, the server typically denied the STOR command. The error buffer usually contains the server's explanation for this.";
			break;
		case 26:
			rError = "There was a problem reading a local file or an error returned by the read callback.";
			break;
		case 27:
			rError = "A memory allocation request failed. This is serious badness and things are severely screwed up if this ever occurs.";
			break;
		case 28:
			rError = "Operation timeout. The specified time-out period was reached according to the conditions.";
			break;
		case 30:
			rError = "The FTP PORT command returned error. This mostly happens when you haven't specified a good enough address for libcurl to use. See CURLOPT_FTPPORT.";
			break;
		case 31:
			rError = "The FTP REST command returned error. This should never happen if the server is sane.";
			break;
		case 33:
			rError = "The server does not support or accept range requests.";
			break;
		case 34:
			rError = "This is an odd error that mainly occurs due to internal confusion.";
			break;
		// Several later cases, such as 51, 58, 60, 77 and 83, also describe certificate problems,
		// so a TLS failure can surface under more than this one code.
		case 35:
			rError = "A problem occurred somewhere in the SSL/TLS handshake. You really want the error buffer and read the message there as it pinpoints the problem slightly more. Could be certificates (file formats, paths, permissions), passwords, and others.";
			break;
		case 36:
			rError = "The download could not be resumed because the specified offset was out of the file boundary.";
			break;
		case 37:
			rError = "A file given with FILE:// couldn't be opened. Most likely because the file path doesn't identify an existing file. Did you check file permissions?";
			break;
		case 38:
			rError = "LDAP cannot bind. LDAP bind operation failed.";
			break;
		case 39:
			rError = "LDAP search failed.";
			break;
		case 41:
			rError = "Function not found. A required zlib function was not found.";
			break;
		case 42:
			rError = "Aborted by callback. A callback returned \"abort\" to libcurl.";
			break;
		case 43:
			rError = "Internal error. A function was called with a bad parameter.";
			break;
		case 45:
			rError = "Interface error. A specified outgoing interface could not be used. Set which interface to use for outgoing connections' source IP address with CURLOPT_INTERFACE.";
			break;
		case 47:
			rError = "Too many redirects. When following redirects, libcurl hit the maximum amount. Set your limit with CURLOPT_MAXREDIRS.";
			break;
		case 48:
			rError = "An option passed to libcurl is not recognized/known. Refer to the appropriate documentation. This is most likely a problem in the program that uses libcurl. The error buffer might contain more specific information about which exact option it concerns.";
			break;
		case 49:
			rError = "A telnet option string was Illegally formatted.";
			break;
		case 51:
			rError = "The remote server's SSL certificate or SSH md5 fingerprint was deemed not OK.";
			break;
		case 52:
			rError = "Nothing was returned from the server, and under the circumstances, getting nothing is considered an error.";
			break;
		case 53:
			rError = "The specified crypto engine wasn't found.";
			break;
		case 54:
			rError = "Failed setting the selected SSL crypto engine as default!";
			break;
		case 55:
			rError = "Failed sending network data.";
			break;
		case 56:
			rError = "Failure with receiving network data.";
			break;
		case 58:
			rError = "problem with the local client certificate.";
			break;
		case 59:
			rError = "Couldn't use specified cipher.";
			break;
		case 60:
			rError = "Peer certificate cannot be authenticated with known CA certificates.";
			break;
		case 61:
			rError = "Unrecognized transfer encoding.";
			break;
		case 62:
			rError = "Invalid LDAP URL.";
			break;
		case 63:
			rError = "Maximum file size exceeded.";
			break;
		case 64:
			rError = "Requested FTP SSL level failed.";
			break;
		case 65:
			rError = "When doing a send operation curl had to rewind the data to retransmit, but the rewinding operation failed.";
			break;
		case 66:
			rError = "Initiating the SSL Engine failed.";
			break;
		case 67:
			rError = "The remote server denied curl to login";
			break;
		case 68:
			rError = "File not found on TFTP server.";
			break;
		case 69:
			rError = "Permission problem on TFTP server.";
			break;
		case 70:
			rError = "Out of disk space on the server.";
			break;
		case 71:
			rError = "Illegal TFTP operation.";
			break;
		case 72:
			rError = "Unknown TFTP transfer ID.";
			break;
		case 73:
			rError = "File already exists and will not be overwritten.";
			break;
		case 74:
			rError = "This error should never be returned by a properly functioning TFTP server.";
			break;
		case 75:
			rError = "Character conversion failed.";
			break;
		case 76:
			rError = "Caller must register conversion callbacks.";
			break;
		case 77:
			rError = "Problem with reading the SSL CA cert (path? access rights?)";
			break;
		case 78:
			rError = "The resource referenced in the URL does not exist.";
			break;
		case 79:
			rError = "An unspecified error occurred during the SSH session.";
			break;
		case 80:
			rError = "Failed to shut down the SSL connection.";
			break;
		case 81:
			// Unlike most entries, 81 describes a retryable state: the socket was only not ready
			// yet.
			rError = "Socket is not ready for send/recv wait till it's ready and try again. This return code is only returned from curl_easy_recv(3) and curl_easy_send(3) ";
			break;
		case 82:
			rError = "Failed to load CRL file";
			break;
		case 83:
			rError = "Issuer check failed";
			break;
		case 84:
			rError = "The FTP server does not understand the PRET command at all or does not support the given argument. Be careful when using CURLOPT_CUSTOMREQUEST, a custom LIST command will be sent with PRET CMD before PASV as well.";
			break;
		case 85:
			rError = "Mismatch of RTSP CSeq numbers.";
			break;
		case 86:
			rError = "Mismatch of RTSP Session Identifiers.";
			break;
		case 87:
			rError = "Unable to parse FTP file list (during FTP wildcard downloading).";
			break;
		case 88:
			rError = "Chunk callback reported error.";
			break;
		// This prefix differs from getProxyError's fallback, so an unknown code in the log still
		// shows which table handled it; for example 99 gives "Unknown SDK Proxy server error code:
		// 99".
		default:
			rError = "Unknown SDK Proxy server error code: " + xErrorNum;
		}
		return rError;
	}
}
