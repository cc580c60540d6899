/*
 * Holds one native crash read from a dump as a Serializable object. The type defaults to "crash"
 * and the subtype to "native", and plain accessors cover the reason, address, thread, timestamps,
 * OS, CPU, GL and thread data. Stack frames are kept as a list of string maps, one per line.
 * getStackTraces caps their total size before callers serialize them, and toString lists the
 * fields for logging.
 */
package com.tordenix.rum.capture.nativecrash;

import com.tordenix.rum.android.sdk.text.TextBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class NativeCrashInfo implements Serializable {
  /**
   * Kept fixed so that serialized instances stay readable when this class is rebuilt.
   */
  private static final long serialVersionUID = -5422447670155283747L;

  private String CrashType = "crash";
  private String crashReason;
  private long crashAddress;
  private String SubCrashType = "native";
  private String assertion;
  private int requestingThread;
  private long timeDateStamp;
  private long processCreateTime;
  private String os;
  private String osVersion;
  private String cpu;
  private String cpuInfo;
  private int cpuCount;
  private String glVersion;
  private String glVendor;
  private String glRenderer;
  private String threads;
  /**
   * One map per stack line; the field stays null until setStackTraces is called.
   */
  private ArrayList<HashMap<String, String>> stackTraces;

  public String getCrashType() {
    return CrashType;
  }

  public String getCrashReason() {
    return crashReason;
  }

  public long getCrashAddress() {
    return crashAddress;
  }

  public String getSubCrashType() {
    return SubCrashType;
  }

  public String getAssertion() {
    return assertion;
  }

  public int getRequestingThread() {
    return requestingThread;
  }

  public long getTimeDateStamp() {
    return timeDateStamp;
  }

  public long getProcessCreateTime() {
    return processCreateTime;
  }

  public String getOs() {
    return os;
  }

  public String getOsVersion() {
    return osVersion;
  }

  public String getCpu() {
    return cpu;
  }

  public String getCpuInfo() {
    return cpuInfo;
  }

  public int getCpuCount() {
    return cpuCount;
  }

  public String getGlVersion() {
    return glVersion;
  }

  public String getGlVendor() {
    return glVendor;
  }

  public String getGlRenderer() {
    return glRenderer;
  }

  public String getThreads() {
    return threads;
  }

  public ArrayList<HashMap<String, String>> getStackTraces() {
    // A missing list yields a new empty list, which is not stored in the field.
    if (stackTraces == null) {
      return new ArrayList<HashMap<String, String>>();
    }

    // Fast path: when the JSON form is shorter than 1,024,000 characters (100 * 10 * 1024), the
    // list is returned unchanged.
    if (new JSONArray(stackTraces).toString().length() < 100 * 10 * 1024) {
      return stackTraces;
    }

    // Keep only the leading stack lines whose total byte size stays under the limit.
    ArrayList<HashMap<String, String>> tmpStacks = new ArrayList<HashMap<String, String>>();
    // Counts only the bytes of the values, using the platform default charset; keys and null
    // values add nothing.
    int stackByteSize = 0;

    for (HashMap<String, String> line : stackTraces) {
      int lineByteSize = 0;
      for (Map.Entry<String, String> entry : line.entrySet()) {
        if (entry.getValue() != null) {
          lineByteSize += (entry.getValue().getBytes()).length;
        }
      }

      stackByteSize += lineByteSize;
      // The line that reaches the limit is dropped along with every line after it. For example,
      // three lines of 400,000 bytes give running totals of 400,000 and 800,000 (both kept), then
      // 1,200,000 (stop), so two lines are kept.
      if (stackByteSize >= 100 * 10 * 1024) {
        break;
      }

      tmpStacks.add(line);
    }

    // The trimmed list replaces the field, so later calls see only the kept lines. Because the
    // byte count leaves out keys and JSON syntax, the kept list can still serialize to more than
    // the limit.
    stackTraces = tmpStacks;
    return stackTraces;
  }

  public void setCrashType(String crashType) {
    CrashType = crashType;
  }

  public void setCrashReason(String crashReason) {
    this.crashReason = crashReason;
  }

  public void setCrashAddress(long crashAddress) {
    this.crashAddress = crashAddress;
  }

  public void setSubCrashType(String subCrashType) {
    SubCrashType = subCrashType;
  }

  public void setAssertion(String assertion) {
    this.assertion = assertion;
  }

  public void setRequestingThread(int requestingThread) {
    this.requestingThread = requestingThread;
  }

  public void setTimeDateStamp(long timeDateStamp) {
    this.timeDateStamp = timeDateStamp;
  }

  public void setProcessCreateTime(long processCreateTime) {
    this.processCreateTime = processCreateTime;
  }

  public void setOs(String os) {
    this.os = os;
  }

  public void setOsVersion(String osVersion) {
    this.osVersion = osVersion;
  }

  public void setCpu(String cpu) {
    this.cpu = cpu;
  }

  public void setCpuInfo(String cpuInfo) {
    this.cpuInfo = cpuInfo;
  }

  public void setCpuCount(int cpuCount) {
    this.cpuCount = cpuCount;
  }

  public void setGlVersion(String glVersion) {
    this.glVersion = glVersion;
  }

  public void setGlVendor(String glVendor) {
    this.glVendor = glVendor;
  }

  public void setGlRenderer(String glRenderer) {
    this.glRenderer = glRenderer;
  }

  public void setThreads(String threads) {
    this.threads = threads;
  }

  public void setStackTraces(ArrayList<HashMap<String, String>> stackTraces) {
    this.stackTraces = stackTraces;
  }

  @Override
  public String toString() {
    // Appends each field in turn; stackTraces is rendered with the list's own toString.
    StringBuilder sb = TextBuilder.newBuilder("NativeCrashInfo{")
        .append("CrashType='").append(CrashType).append('\'')
        .append(", crashReason='").append(crashReason).append('\'')
        .append(", crashAddress=").append(crashAddress)
        .append(", assertion='").append(assertion).append('\'')
        .append(", requestingThread=").append(requestingThread)
        .append(", timeDateStamp=").append(timeDateStamp)
        .append(", processCreateTime=").append(processCreateTime)
        .append(", os='").append(os).append('\'')
        .append(", osVersion='").append(osVersion).append('\'')
        .append(", cpu='").append(cpu).append('\'')
        .append(", cpuInfo='").append(cpuInfo).append('\'')
        .append(", cpuCount=").append(cpuCount)
        .append(", glVersion='").append(glVersion).append('\'')
        .append(", glVendor='").append(glVendor).append('\'')
        .append(", glRenderer='").append(glRenderer).append('\'')
        .append(", threads='").append(threads).append('\'')
        .append(", stackTraces=").append(stackTraces).append('}');
    return sb.toString();
  }
}
