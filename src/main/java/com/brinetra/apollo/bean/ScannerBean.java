/*
 * Plain mutable holder that pairs an appapiurl string with an envName string; both start null, and
 * the setters store values without checks.
 */
package com.brinetra.apollo.bean;

public class ScannerBean {

    public String appapiurl;
    public String envName;

    public String getAppapiurl() {
        return appapiurl;
    }

    public void setAppapiurl(String appapiurl) {
        this.appapiurl = appapiurl;
    }

    public String getEnvName() {
        return envName;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }
}
