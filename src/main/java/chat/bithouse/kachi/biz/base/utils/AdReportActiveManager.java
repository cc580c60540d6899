/*
 * Sends two activation reports and does not wait for either. The general report carries the uid,
 * channel, app version and the URL-encoded OS release. The ad report carries the device id. Each one builds its request, attaches a listener and calls execute. Results reach only those
 * listeners, and the default ones act only when BizUtils.isDebug() is true.
 */
package chat.bithouse.kachi.biz.base.utils;

import android.annotation.SuppressLint;
import android.os.Build;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;
import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.request.BizAdActiveRequest;
import chat.bithouse.kachi.biz.base.request.BizReportActiveRequest;
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AdReportActiveManager {
  public static final String TAG = "AdReportActiveManager";

  /**
   * 上报信息
   */
  public static void reportActive() {
    // Stays empty if encoding throws, so the report is still sent with an empty OS version instead
    // of being abandoned.
    String osVersion = "";
    try {
      // Encoded form of the release string, so a space, for example, becomes '+'.
      osVersion = URLEncoder.encode(Build.VERSION.RELEASE, "utf-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    SimpleModelRequestListener<ReportActiveResult> o = new SimpleModelRequestListener<ReportActiveResult>() {
      @Override
      public void onFailure(int errCode, String errMsg, BizInfo<ReportActiveResult> response) {
        if (BizUtils.isDebug()) {
          new StringBuilder().append("reportActiveRequest:onFailure:errCode:").append(errCode)
              .append(" errMsg:").append(errMsg);
        }
      }

      @Override
      public void onResponse(BizInfo<ReportActiveResult> response) {
        if (BizUtils.isDebug()) {
          new StringBuilder().append("reportActiveRequest:onResponse:data:").append(response.data);
        }
      }
    };

    // The builder chain ends with execute, so the values must be set before it; the caller gets no
    // handle to the request back.
    BizReportActiveRequest request = BizReportActiveRequest.create()
        .setUid(BizUtils.getUid())
        .setChannel("google")
        .setAppVersion(BizUtils.getVersion())
        .setOsVersion(osVersion);
    request.setListener(o);
    request.execute();
  }

  /**
   * Passing null makes reportAdActive supply its own listener.
   */
  public static void reportAdActiveDefault() {
    reportAdActive(null);
  }

  /**
   * 上报广告激活信息
   */
  public static void reportAdActive(SimpleModelRequestListener<ReportActiveResult> requestListener) {
    // A null listener is replaced, so execute always receives one; callers that need the outcome
    // pass their own.
    if (requestListener == null) {
      requestListener = new SimpleModelRequestListener<ReportActiveResult>() {
        @Override
        public void onFailure(int errCode, String errMsg, BizInfo<ReportActiveResult> response) {
          if (BizUtils.isDebug()) {
            new StringBuilder().append("reportAdActive:onFailure:errCode:").append(errCode).append(" errMsg:")
                .append(errMsg);
          }
        }

        @Override
        public void onResponse(BizInfo<ReportActiveResult> response) {
          if (BizUtils.isDebug()) {
            new StringBuilder().append("reportAdActive:onResponse:data:").append(response.data);
          }
        }
      };
    }
    BizAdActiveRequest request = BizAdActiveRequest.create().setQdasM2(BizUtils.getDeviceId());
    request.setListener(requestListener);
    request.execute();
  }

  /**
   * Response payload type shared by both reports; result holds the server's boolean outcome.
   */
  @SuppressLint("ParcelCreator")
  public static class ReportActiveResult extends BizDataInfo {
    public boolean result;
  }
}
