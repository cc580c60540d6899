/*
 * Reads CPU details from sysfs: the core count from cpuN entries under /sys/devices/system/cpu,
 * and the highest cpuinfo_max_freq across those cores, converted from kHz to MHz. Failures are
 * logged and become null. The count falls back to Runtime.availableProcessors when the directory
 * or its matching entries are missing.
 */
package com.tordenix.rum.android.sdk.util;

import com.tordenix.rum.android.sdk.logging.Logger2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.util.regex.Pattern;

public final class CpuInfoUtils {
    public static final String TAG = "CpuInfoUtils";

    public static final String CPU_DIR = "/sys/devices/system/cpu/";
    /**
     * Matches whole names such as cpu0 or cpu12 but not cpufreq or cpuidle, because matches
     * requires the full name to fit.
     */
    public static final Pattern CPU_PATTERN = Pattern.compile("cpu[0-9]+");

    public static Pattern getCpuPattern() {
        return CPU_PATTERN;
    }

    /**
     * Parses the first line as a long after trimming. Returns null, logging any error, for an
     * empty, unreadable or non-numeric file.
     */
    public static Long readLongFromFile(File file) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            if (line != null && !line.isEmpty()) {
                return Long.parseLong(line.trim());
            }
        } catch (Throwable error) {
            Logger2.e(TAG, "Error reading frequency file: %s", error.getMessage());
        }

        return null;
    }

    /**
     * Scans cpu0 through cpu(count-1) and keeps the largest readable value, so readings of 1800000
     * and 2400000 give 2400.0. Returns null when no core reports a positive value.
     */
    public static Double getMaxCpuFrequencyMhz() {
        try {
            Integer cpuCount = getCpuCount();
            if (cpuCount == null || cpuCount <= 0) {
                return null;
            }

            long maxFreq = 0;

            for (int i = 0; i < cpuCount; i++) {
                String path = CPU_DIR + "cpu" + i + "/cpufreq/cpuinfo_max_freq";
                File file = new File(path);

                if (file.exists() && file.canRead()) {
                    Long freq = readLongFromFile(file);
                    if (freq != null && freq > maxFreq) {
                        maxFreq = freq;
                    }
                }
            }

            if (maxFreq > 0) {
                return maxFreq / 1000.0;
            }
        } catch (Throwable error) {
            Logger2.e(TAG, "Error getting max processor frequency: %s", error.getMessage());
        }

        return null;
    }

    /**
     * Counts the matching directory entries, and returns null only if the listing throws.
     */
    public static Integer getCpuCount() {
        try {
            File dir = new File(CPU_DIR);
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return getCpuPattern().matcher(pathname.getName()).matches();
                    }
                });

                // An empty or failed listing falls back to availableProcessors, which counts the
                // cores available to the VM and can be lower than the sysfs count.
                if (files != null && files.length > 0) {
                    return files.length;
                }
                return Runtime.getRuntime().availableProcessors();
            } else {
                return Runtime.getRuntime().availableProcessors();
            }
        } catch (Throwable error) {
            Logger2.e(TAG, "Error getting processor count: %s", error.getMessage());
        }

        return null;
    }
}
