/*
 * Stand-in for part of the Klevin ad SDK (not here, and not served): the task of an app
 * download, as the download code fills it in.
 */
package com.tencent.klevin.c.c;

import java.util.HashMap;
import java.util.Map;

public class D {
    public String url;
    public String fileName;
    public String folder;
    public int id;
    public long startTime;
    /** "appName" and "appIconUrl" of the app being downloaded. */
    public final Map<String, Object> extras = new HashMap<>();
    public long totalBytes;
    public long downloadedBytes;
    /** Bytes a second; 0 while unknown. */
    public long speed;

    public String M() {
        return url;
    }

    public String p() {
        return fileName;
    }

    public String r() {
        return folder;
    }

    /** Where the file is saved. */
    public String v() {
        return folder + "/" + fileName;
    }

    public int J() {
        return id;
    }

    public long c() {
        return startTime;
    }

    public Map n() {
        return extras;
    }

    public long C() {
        return totalBytes;
    }

    public long j() {
        return downloadedBytes;
    }

    public long G() {
        return speed;
    }

    /** Progress in percent, 0 while the total is unknown. */
    public int z() {
        return totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : 0;
    }
}
