package app.api2;

/**
 * The downloads list service. DownloadsRepository holds it and makes no call on it.
 */
public interface DownloadsWebService {
}
