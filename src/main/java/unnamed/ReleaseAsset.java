/*
 * Plain holder for one APK download: file name, size, SHA-256 digest string and download URL, all
 * set once in the constructor.
 */
package unnamed;

// The release's downloadable APK
public final class ReleaseAsset {
    public final String name;
    public final long size;
    public final String sha256;
    public final String downloadUrl;

    public ReleaseAsset(String name, long size, String sha256, String downloadUrl) {
        this.name = name;
        this.size = size;
        this.sha256 = sha256;
        this.downloadUrl = downloadUrl;
    }
}
