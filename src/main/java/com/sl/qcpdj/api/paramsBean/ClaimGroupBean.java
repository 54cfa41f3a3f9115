/*
 * Groups a code, an int claim type, an id and a list of EarmarkInfoBean entries for one claim
 * request, with every field public. The constructor stores the list reference it receives, so
 * later changes the caller makes to that list show up in this object.
 */
package com.sl.qcpdj.api.paramsBean;

import com.sl.qcpdj.api.resultBean.EarmarkInfoBean;

import java.util.List;

public class ClaimGroupBean {

    /**
     * Code : 123123
     * ClaimType : 4
     * HarmlessID : 1718436
     * ClaimsEarmark : [{"Earmark":"bf5ac8ff-3da5-49d4-9d2a-0782a8cc5024,877c8ba1-7a51-48d9-9700-c70c43b3cc72","PigSex":1,"Organ":2,"Qty":2},{"Earmark":"bf5ac8ff-3da5-49d4-9d2a-0782a8cc5024,877c8ba1-7a51-48d9-9700-c70c43b3cc72","PigSex":1,"Organ":2,"Qty":2}]
     */

    public String Code;
    public int ClaimType;
    public String HarmlessID;
    public List<EarmarkInfoBean> ClaimsEarmark;

    public ClaimGroupBean(String code, int claimType, String harmlessId, List<EarmarkInfoBean> claimsEarmark) {
        Code = code;
        ClaimType = claimType;
        HarmlessID = harmlessId;
        ClaimsEarmark = claimsEarmark;
    }
}
