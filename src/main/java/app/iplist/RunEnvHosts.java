/*
 * Holds fixed per-environment connection settings. Each of the four supported environments has a
 * host name and a port, and IDC and Gamma also have a built-in IP list pointing at the configured
 * node host. Lookups by host name go the other way, to an environment or a bit flag.
 */
package app.iplist;

import com.tencent.tvs.common.iplist.data.IpListEntry;

import java.util.ArrayList;
import java.util.List;

import qrom.component.wup.base.RunEnvType;

public class RunEnvHosts {

    /** The address of every TVS node: a setting (system property), this machine unless set. */
    static final String NODE_HOST = System.getProperty("tvs.node.host", "127.0.0.1");

    /**
     * Unsupported environments throw IllegalArgumentException here and in getPort. envOfHost and
     * flagOfHost instead return null and 0 for unknown hosts.
     */
    public static String getHost(RunEnvType env) {
        if (env == RunEnvType.Gamma) {
            return "gamma.api.example";
        } else if (env == RunEnvType.IDC) {
            return "idc.api.example";
        } else if (env == RunEnvType.EX) {
            return "trial.api.example";
        } else if (env == RunEnvType.INNERDEV) {
            return "dev.api.example";
        } else {
            throw new IllegalArgumentException("env invalid: " + env);
        }
    }

    /**
     * Reverses getHost. Matching is exact and case-sensitive, so only the four host names getHost
     * produces map back to an environment.
     */
    public static RunEnvType envOfHost(String host) {
        if ("gamma.api.example".equals(host)) {
            return RunEnvType.Gamma;
        } else if ("idc.api.example".equals(host)) {
            return RunEnvType.IDC;
        } else if ("trial.api.example".equals(host)) {
            return RunEnvType.EX;
        } else if ("dev.api.example".equals(host)) {
            return RunEnvType.INNERDEV;
        } else {
            return null;
        }
    }

    // Bit flag of the environment a host belongs to; 0 for unknown hosts.
    public static int flagOfHost(String host) {
        // Flags are distinct powers of two, so they can be combined with OR and tested with AND.
        // For example, IDC's 1 OR Gamma's 2 gives 3.
        if ("gamma.api.example".equals(host)) {
            return 2;
        } else if ("idc.api.example".equals(host)) {
            return 1;
        } else if ("trial.api.example".equals(host)) {
            return 16;
        } else if ("dev.api.example".equals(host)) {
            return 256;
        } else {
            return 0;
        }
    }

    public static int getPort(RunEnvType env) {
        // Gamma and IDC share 8080, which is also the port in their built-in IP lists. EX and
        // INNERDEV use 80.
        if (env == RunEnvType.Gamma) {
            return 8080;
        } else if (env == RunEnvType.IDC) {
            return 8080;
        } else if (env == RunEnvType.EX) {
            return 80;
        } else if (env == RunEnvType.INNERDEV) {
            return 80;
        } else {
            throw new IllegalArgumentException("env invalid: " + env);
        }
    }

    public static String getUrlScheme(String url, String env) {
        // Both arguments are ignored, and every call returns the same scheme.
        return "http://";
    }

    public static List<IpListEntry> getIpList(RunEnvType env) {
        // Each call builds a new list, so a caller can modify its copy without affecting later
        // calls.
        List<IpListEntry> ips = new ArrayList<>();

        if (env == RunEnvType.IDC) {
            // Entries differ only in their carrier label, and repeated labels stay as separate
            // items, so IDC yields eight entries.
            ips.add(new IpListEntry(NODE_HOST, 8080, "联通"));
            ips.add(new IpListEntry(NODE_HOST, 8080, "联通"));

            ips.add(new IpListEntry(NODE_HOST, 8080, "电信"));
            ips.add(new IpListEntry(NODE_HOST, 8080, "移动"));
            ips.add(new IpListEntry(NODE_HOST, 8080, "联通"));

            ips.add(new IpListEntry(NODE_HOST, 8080, "Unknown"));
            ips.add(new IpListEntry(NODE_HOST, 8080, "Unknown"));
            ips.add(new IpListEntry(NODE_HOST, 8080, "Unknown"));

        }

        if (env == RunEnvType.Gamma) {
            // Gamma yields four unlabeled entries. Every other environment, including EX and
            // INNERDEV, gets an empty list.
            ips.add(new IpListEntry(NODE_HOST, 8080, ""));
            ips.add(new IpListEntry(NODE_HOST, 8080, ""));
            ips.add(new IpListEntry(NODE_HOST, 8080,     ""));
            ips.add(new IpListEntry(NODE_HOST, 8080,     ""));
        }

        return ips;
    }
}
