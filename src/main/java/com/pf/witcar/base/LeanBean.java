/*
 * Holds one ServerData, which carries an isshow flag and a url read through getters; nothing in
 * this class assigns either field.
 */
package com.pf.witcar.base;

/**
 * LeanCloud UserBean对象：serverData.isshow为1时打开serverData.url
 */
public class LeanBean {
    private ServerData serverData;

    public ServerData getServerData() {
        return serverData;
    }

    public static class ServerData {
        private int isshow;
        private String url;

        public int getIsshow() {
            return isshow;
        }

        public String getUrl() {
            return url;
        }
    }
}
