/*
 * Stores two string values, a request URL and a sub-bundle, through plain getters and setters,
 * alongside a static flag and a check method that returns true without reading it.
 */
package com.tencent.a.model;

public class LocalInfo{

  private String request_url;
  private String sub_bundle;
  public static boolean flag;

  public LocalInfo() {
  }

  public static boolean checkFlag() {
    return true;
  }

  public String getRequest_url() {
    return this.request_url;
  }

  public String getSub_bundle() {
    return this.sub_bundle;
  }

  public void setRequest_url(String request_url) {
    this.request_url = request_url;
  }

  public void setSub_bundle(String sub_bundle) {
    this.sub_bundle = sub_bundle;
  }
}
