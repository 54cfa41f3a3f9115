/*
 * Carries one request's parameters: user id, request id and ear mark numbers, plus either a pack
 * or a box with stock ids, depending on the constructor used.
 */
package com.sl.qcpdj.api.paramsBean;

public class AssignNewPostBean {
    private String userId;//用户id
    private String requestId;
    private String pack;
    private String earmarks;//耳标号
    private String box;//盒子号
    private String stockIds;
    public AssignNewPostBean(String userId, String requestId, String pack, String earmarks) {
        this.userId = userId;
        this.requestId = requestId;
        this.pack = pack;
        this.earmarks = earmarks;
    }

    /**
     * Leaves pack null, while the first constructor leaves box and stockIds null.
     */
    public AssignNewPostBean(String userId, String requestId, String earmarks, String box, String stockIds) {
        this.userId = userId;
        this.requestId = requestId;
        this.earmarks = earmarks;
        this.box = box;
        this.stockIds = stockIds;
    }
}
