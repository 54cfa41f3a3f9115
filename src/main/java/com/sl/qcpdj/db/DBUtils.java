package com.sl.qcpdj.db;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import unnamed.DateUtils;
import unnamed.FileHashUtil;

/**
 * Package：com.sl.qcpdj.db
 */
public class DBUtils {

    /**
     * The MD5 is computed from the file at BaseFileName (the local path) when this is called. The
     * last string key is TaskId plus NetFileName (the remote path), or TaskId plus BaseFileName
     * when NetFileName is empty. For example, TaskId "T1" and NetFileName "a.jpg" give "T1a.jpg".
     */
    public static void savePicForDB(Context context,String TaskId,String TaskType,int ResourceType,int Oper,String EarNumber,String BaseFileName,String NetFileName,String Reason,int Position,int Status,int Source){
        PicBean picBean = new PicBean(TaskId, TaskType,"", ResourceType, Position, Oper, EarNumber, BaseFileName, NetFileName, FileHashUtil.computeMd5(new File(BaseFileName)), DateUtils.getCurrentTime(), Status, Reason, TextUtils.isEmpty(NetFileName)?TaskId+BaseFileName:TaskId+NetFileName, Source);
        DBManager.getInstance(context).insertPicOne(picBean);
    }

    /**
     * The id is left null, so the database assigns one on insert. The date is stamped at save
     * time.
     */
    public static void saveEarmarkFroDB(Context context,String TaskId,int oper,int IsPay,String earmark,String heigh,String weight){

        EarmarkBean earmarkBean = new EarmarkBean(TaskId,oper,IsPay,earmark,heigh,weight,DateUtils.getCurrentTime());
        DBManager.getInstance(context).insertEarmarkOne(earmarkBean);
    }
}
