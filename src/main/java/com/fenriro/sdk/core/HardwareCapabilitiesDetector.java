/*
 * Classifies the device into a HardwareClass performance tier. getHardwareClass tries lookup
 * tables in a fixed order and returns the first hit: exact device keys, then the SoC name in
 * Build.HARDWARE, then the GPU renderer string the caller passes in. Only when all three miss does
 * it fall back to the native ABI and the CPU core count, reading /proc/cpuinfo for ARMv7. All
 * matching is case-insensitive substring matching through check, and the tables are filled once in
 * static initializers and only read afterwards.
 */
package com.fenriro.sdk.core;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

public class HardwareCapabilitiesDetector {
    static final String TAG = "HardwareCapDetector";
    /**
     * Keys are matched as substrings against four Build fields, so a board or SoC name works as a
     * key as well as a model name.
     */
    private static final Map<String, HardwareClass> DEVICES = new HashMap<>();
    /**
     * Both keywords of a pair must appear in Build.HARDWARE; e.g. "exynos9810" contains "exynos"
     * and "9810", which gives PERF_C4_HIGH.
     */
    private static final Map<Pair<String, String>, HardwareClass> SOC_LIST = new HashMap<>();
    /**
     * Matched against the renderer string; e.g. "Adreno (TM) 630" lowercases to contain "adreno"
     * and "630", which gives PERF_C4_HIGH.
     */
    private static final Map<Pair<String, String>, HardwareClass> GPU_LIST = new HashMap<>();

    static {
        DEVICES.put("SM-A105F", HardwareClass.PERF_C3_MEDIUM);

        DEVICES.put("SM-J260F", HardwareClass.PERF_C1_LOWEST);
        DEVICES.put("Redmi 6A", HardwareClass.PERF_C1_LOWEST);


        DEVICES.put("exynos7580", HardwareClass.PERF_C0_NOT_SUPPORTED);
        DEVICES.put("a5xelte", HardwareClass.PERF_C0_NOT_SUPPORTED);
        DEVICES.put("SM-A510F", HardwareClass.PERF_C0_NOT_SUPPORTED);
    }

    static {
        SOC_LIST.put(new Pair<>("exynos", "8895"), HardwareClass.PERF_C4_HIGH);
        SOC_LIST.put(new Pair<>("exynos", "9810"), HardwareClass.PERF_C4_HIGH);

        SOC_LIST.put(new Pair<>("exynos", "9820"), HardwareClass.PERF_C4_HIGH);
        SOC_LIST.put(new Pair<>("exynos", "990"), HardwareClass.PERF_C5_HIGHEST);

        SOC_LIST.put(new Pair<>("kirin", "970"), HardwareClass.PERF_C4_HIGH);
        SOC_LIST.put(new Pair<>("kirin", "980"), HardwareClass.PERF_C4_HIGH);
        SOC_LIST.put(new Pair<>("kirin", "990"), HardwareClass.PERF_C5_HIGHEST);
    }

    static {
        GPU_LIST.put(new Pair<>("adreno", "512"), HardwareClass.PERF_C4_HIGH);
        GPU_LIST.put(new Pair<>("adreno", "530"), HardwareClass.PERF_C4_HIGH);
        GPU_LIST.put(new Pair<>("adreno", "540"), HardwareClass.PERF_C4_HIGH);
        // Adds the 30 models 610 through 639; 640 and 650 are put separately with a higher tier.
        for (int i = 610 ; i < 640 ; i++)
            GPU_LIST.put(new Pair<>("adreno", Integer.toString(i)), HardwareClass.PERF_C4_HIGH);
        GPU_LIST.put(new Pair<>("adreno", "640"), HardwareClass.PERF_C5_HIGHEST);
        GPU_LIST.put(new Pair<>("adreno", "650"), HardwareClass.PERF_C5_HIGHEST);

        GPU_LIST.put(new Pair<>("mali", "g78"), HardwareClass.PERF_C5_HIGHEST);
    }

    static {
        // Loads the library behind the native getAbi; if it cannot load, class initialization
        // fails and no method here can run.
        System.loadLibrary("native-core-sdk");
    }

    private HardwareCapabilitiesDetector() {
        // Throws even when reached by reflection, so the class is only used through its static
        // methods.
        throw new AssertionError("Constructor invocation is not allowed!");
    }

    /**
     * True only if match is non-empty and contains every keyword, compared in lower case; a null
     * or empty match gives false, and no keywords gives true.
     */
    private static boolean check(String match, @NonNull String... keywords) {
        if (!TextUtils.isEmpty(match)) {
            String stringInLowerCase = match.toLowerCase(Locale.ENGLISH);

            for (String s : keywords) {
                if (!stringInLowerCase.contains(s.toLowerCase(Locale.ENGLISH))) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     *
     * @param match string to match with conditions
     * @param capsMap map with content of conditions
     * @return null if no matches were found in given string for no given list of conditions.
     */
    @SuppressWarnings("unchecked")
    private static HardwareClass getClassByMap(String match, @NonNull Map<Pair<String, String>, HardwareClass> capsMap) {
        // Returns the value of the first entry, in HashMap iteration order, whose two keywords
        // both occur in match.
        if (match != null) {
            for (Map.Entry<Pair<String, String>, HardwareClass> entry : capsMap.entrySet()) {
                Pair<String, String> keys = entry.getKey();
                if (check(match, keys.first, keys.second)) {
                    return entry.getValue();
                }
            }
        }

        return null;
    }

    private static HardwareClass getClassFromDevices() {
        for (Map.Entry<String, HardwareClass> entry : DEVICES.entrySet()) {
            String key = entry.getKey();
            // A key found in any one of the four fields is enough; e.g. MODEL "SM-A105F" gives
            // PERF_C3_MEDIUM.
            if (    check(Build.HARDWARE, key) ||
                    check(Build.BOARD, key) ||
                    check(Build.DEVICE, key) ||
                    check(Build.MODEL, key)) {
                    return entry.getValue();
            }
        }

        return null;
    }

    private static boolean isARMv8In32BitMode() {
        try {
            try (Scanner scan = new Scanner(new File("/proc/cpuinfo"))) {
                // looks for an ARMv8 architecture line or an aarch64 processor entry
                while (scan.hasNextLine()) {
                    String line = scan.nextLine().toLowerCase(Locale.ENGLISH);
                    // Matches a line such as "CPU architecture: 8"; an exception, such as an
                    // unreadable file, ends in false.
                    if (check(line, "cpu", "architecture", "8") ) {
                        return true;
                    }
                    if (check(line, "processor", "aarch64")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

        return false;
    }

    @NonNull
    private static native DeviceAbi getAbi();

    @NonNull
    public static HardwareClass getHardwareClass(String renderer) {
        DeviceAbi abi = getAbi();
        int coreCount = Runtime.getRuntime().availableProcessors();

        // device-specific overrides are checked first
        HardwareClass hardwareClass = getClassFromDevices();
        if (hardwareClass != null) {
            return hardwareClass;
        }

        hardwareClass = getClassByMap(Build.HARDWARE, SOC_LIST);
        if (hardwareClass != null) {
            return hardwareClass;
        }

        // A null renderer makes this lookup return null, so control goes on to the ABI fallback.
        hardwareClass = getClassByMap(renderer, GPU_LIST);
        if (hardwareClass != null) {
            return hardwareClass;
        }

        // fall back to ABI and core count if nothing else is known about the device
        switch (abi) {
            case X86:
            case X86_64:    return HardwareClass.PERF_C1_LOWEST;
            // Below 4 cores is unsupported, 8 or more is PERF_C2_LOW, and 4 to 7 cores needs ARMv8
            // in /proc/cpuinfo; e.g. 6 cores with "CPU architecture: 8" gives PERF_C1_LOWEST.
            case ARM_V7:    return
                    coreCount < 4 ? HardwareClass.PERF_C0_NOT_SUPPORTED :
                    coreCount >= 8 ? HardwareClass.PERF_C2_LOW :
                    isARMv8In32BitMode() ? HardwareClass.PERF_C1_LOWEST :
                    HardwareClass.PERF_C0_NOT_SUPPORTED;
            case ARM_V8:    return coreCount >= 8 ? HardwareClass.PERF_C3_MEDIUM : HardwareClass.PERF_C2_LOW;
        }

        // Reached for any ABI value the switch does not list.
        return HardwareClass.PERF_C0_NOT_SUPPORTED;
    }
}
