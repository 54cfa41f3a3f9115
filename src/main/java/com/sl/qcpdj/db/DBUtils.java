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
     * The MD5 is computed from the file at ImgPath when this is called. The last string key is
     * TaskId plus ImgName, or TaskId plus ImgPath when ImgName is empty. For example, TaskId "T1"
     * and ImgName "a.jpg" give "T1a.jpg".
     */
    public static void savePicForDB(Context context,String TaskId,String EarNumber,int ResourceType,int IsNet,String RemotePath,String ImgPath,String ImgName,String Unique,int Position,int isUpload,int NoteImg){
        PicBean picBean = new PicBean(TaskId, EarNumber,"", ResourceType, Position, IsNet, RemotePath, ImgPath, ImgName, FileHashUtil.computeMd5(new File(ImgPath)), DateUtils.getCurrentTime(), isUpload, Unique, TextUtils.isEmpty(ImgName)?TaskId+ImgPath:TaskId+ImgName, NoteImg);
        DBManager.getInstance(context).insertPicOne(picBean);
    }

    /**
     * The id is left null, so the database assigns one on insert. The date is stamped at save
     * time.
     */
    public static void saveEarmarkFroDB(Context context,String TaskId,int oper,int IsPay,String earmark,String heigh,String weight){

        EarmarkBean picBean = new EarmarkBean(TaskId,oper,IsPay,earmark,heigh,weight,DateUtils.getCurrentTime());
        DBManager.getInstance(context).insertEarmarkOne(picBean);
    }
}
