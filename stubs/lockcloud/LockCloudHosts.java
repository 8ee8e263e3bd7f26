/*
 * Not part of any library: the one place that reads the system property lockcloud.url (such as
 * http://127.0.0.1:8080). When it is set, URLs on the hosts the app names are pointed at it (scheme,
 * host and port replaced; path and query kept). Unset, every URL stays as it is.
 */
package lockcloud;

import java.net.URI;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class LockCloudHosts {

    private static final String PROPERTY = "lockcloud.url";

    private static final Set<String> HOSTS = new HashSet<>(Arrays.asList(
            "api.lockservice.example", "api.example", "server.lockservice.example", "web.lockservice.example",
            "server.vendor.example", "uploads.example",
            // the Qiniu upload hosts of FixedZone.zone0
            "upload.qiniup.com", "upload-jjh.qiniup.com", "upload-xs.qiniup.com", "up.qiniup.com",
            "up-jjh.qiniup.com", "up-xs.qiniup.com", "upload.qbox.me", "up.qbox.me"));

    public static String resolve(String url) {
        String target = System.getProperty(PROPERTY);
        if (target == null || target.isEmpty() || url == null) {
            return url;
        }
        URI uri = URI.create(url);
        if (uri.getHost() == null || !HOSTS.contains(uri.getHost().toLowerCase())) {
            return url;
        }
        URI base = URI.create(target);
        return base.getScheme() + "://" + base.getRawAuthority()
                + (uri.getRawPath() == null ? "" : uri.getRawPath())
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())
                + (uri.getRawFragment() == null ? "" : "#" + uri.getRawFragment());
    }
}
