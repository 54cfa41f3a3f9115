/*
 * Wraps a code and one nested Log record for a logging request; Log is a static nested class, so
 * it is built on its own and then passed to the LogBean constructor.
 */
package com.sl.qcpdj.api.paramsBean;

public class LogBean {

    /**
     * Log : {"TITLE":"用户输入信息","OPERATEDATE":"2019-06-11T21:57:20","USERID":"1024991536","Type":0,"Description":"车牌号请输入2"}
     */

    private String Code;
    private Log Log;

    public LogBean(String code, LogBean.Log log) {
        Code = code;
        Log = log;
    }

    public static class Log {
        /**
         * Takes its six values in the order TITLE, OPERATEDATE, USERID, Type, Description, CLIENT;
         * OPERATEDATE is a String, so the caller supplies it already formatted.
         */
        public Log(String TITLE, String OPERATEDATE, String USERID, int Type, String Description, String CLIENT) {
            this.TITLE = TITLE;
            this.OPERATEDATE = OPERATEDATE;
            this.USERID = USERID;
            this.Type = Type;
            this.Description = Description;
            this.CLIENT = CLIENT;
        }

        /**
         * TITLE : 用户输入信息
         * OPERATEDATE : 2019-06-11T21:57:20
         * USERID : 1024991536
         * Type : 0
         * Description : 车牌号请输入2
         */

        private String TITLE;
        private String OPERATEDATE;
        private String USERID;
        private int Type;
        private String Description;
        private String CLIENT;

    }
}
