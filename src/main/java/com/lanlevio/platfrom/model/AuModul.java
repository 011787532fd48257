/*
 * Gson target for the verify answer. The outer and inner classes each map a key named data, so the
 * value is read from data.data and is null if either level is missing.
 */
package com.lanlevio.platfrom.model;

/**
 * 渠道账号验证的应答：{"data":{"data":"<url 编码的结果>"}}
 */
public class AuModul {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
