/*
 * Wraps one SQLite database, opened by name through MyOpenHelper, and offers insert, delete,
 * replace and query calls for YuBaoBean and BaseInfoBean records through greenDAO. Each data
 * method opens the readable or writable database, builds a new DaoMaster and session on it, uses
 * that session's DAO once and drops it, so no session state is kept between calls. Callers
 * normally reach it through getInstance.
 */
package com.sl.qcpdj.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sl.qcpdj.db.greendao.BaseInfoBeanDao;
import com.sl.qcpdj.db.greendao.DaoMaster;
import com.sl.qcpdj.db.greendao.YuBaoBeanDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class QDBManager {

    private static final String DB_NAME = "SI_DB";

    private static QDBManager mInstance;

    private MyOpenHelper openHelper;
    private Context context;

    /**
     * Double-checked creation: only the first call builds the instance, so the Context passed then
     * is the one kept and later Context arguments are ignored.
     */
    public static QDBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (QDBManager.class) {
                if (mInstance == null) {
                    mInstance = new QDBManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Public, so calling it directly yields a separate manager with its own helper instead of the
     * shared one.
     */
    public QDBManager(Context context) {
        this.context = context;
        openHelper = new MyOpenHelper(context, DB_NAME, null);
    }

    /**
     * 获取可读数据库
     */
    private SQLiteDatabase getReadableDatabase() {
        if (openHelper == null) {
            openHelper = new MyOpenHelper(context, DB_NAME, null);
        }
        return openHelper.getReadableDatabase();
    }

    /**
     * 获取可写数据库
     */
    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new MyOpenHelper(context, DB_NAME, null);
        }
        return openHelper.getWritableDatabase();
    }

    //插入一条记录
    public void insertOne(YuBaoBean yuBaoBean) {
        YuBaoBeanDao yuBaoBeanDao = new DaoMaster(getWritableDatabase()).newSession().getYuBaoBeanDao();
        yuBaoBeanDao.insert(yuBaoBean);
    }

    //插入多条记录
    public void insertList(List<YuBaoBean> yuBaoBeans) {
        YuBaoBeanDao yuBaoBeanDao = new DaoMaster(getWritableDatabase()).newSession().getYuBaoBeanDao();
        // greenDAO insertInTx writes the whole list in one transaction.
        yuBaoBeanDao.insertInTx(yuBaoBeans);
    }

    //删除一条
    public void deleteOne(String id) {
        // The argument is matched against FARMID, not a row id; when no row matches nothing is
        // deleted, and the lookup runs in a different session from the delete.
        BaseInfoBean baseInfoBean = queryOne(id);
        if (baseInfoBean != null) {
            BaseInfoBeanDao baseInfoBeanDao = new DaoMaster(getWritableDatabase()).newSession().getBaseInfoBeanDao();
            baseInfoBeanDao.delete(baseInfoBean);
        }
    }

    //删除一条
    public void deleteOne(YuBaoBean yuBaoBean) {
        YuBaoBeanDao yuBaoBeanDao = new DaoMaster(getWritableDatabase()).newSession().getYuBaoBeanDao();
        yuBaoBeanDao.delete(yuBaoBean);
    }

    //删除多条
    public void deleteList(List<YuBaoBean> yuBaoBeans) {
        YuBaoBeanDao yuBaoBeanDao = new DaoMaster(getWritableDatabase()).newSession().getYuBaoBeanDao();
        yuBaoBeanDao.deleteInTx(yuBaoBeans);
    }

    //更新数据
    public void updateOne(YuBaoBean bean) {
        YuBaoBeanDao yuBaoBeanDao = new DaoMaster(getWritableDatabase()).newSession().getYuBaoBeanDao();
        // insertOrReplace writes the row by its key, overwriting an existing row with that key or
        // inserting one when there is none.
        yuBaoBeanDao.insertOrReplace(bean);
    }

    public List<YuBaoBean> queryList() {
        YuBaoBeanDao yuBaoBeanDao = new DaoMaster(getReadableDatabase()).newSession().getYuBaoBeanDao();
        QueryBuilder<YuBaoBean> builder = yuBaoBeanDao.queryBuilder();
        return builder.list();
    }

    /**
     * 按养殖户档案ID查询
     */
    public List<BaseInfoBean> queryList(String farmId) {
        BaseInfoBeanDao mBaseInfoBeanDao = new DaoMaster(getReadableDatabase()).newSession().getBaseInfoBeanDao();
        QueryBuilder<BaseInfoBean> builder = mBaseInfoBeanDao.queryBuilder();
        builder.where(BaseInfoBeanDao.Properties.FARMID.eq(farmId)).orderAsc(BaseInfoBeanDao.Properties.FARMID);
        return builder.list();
    }

    public BaseInfoBean queryOne(String farmId) {
        BaseInfoBeanDao mBaseInfoBeanDao = new DaoMaster(getReadableDatabase()).newSession().getBaseInfoBeanDao();
        QueryBuilder<BaseInfoBean> builder = mBaseInfoBeanDao.queryBuilder();
        builder.where(BaseInfoBeanDao.Properties.FARMID.eq(farmId)).orderAsc(BaseInfoBeanDao.Properties.FARMID);
        // greenDAO unique() returns null when no row matches and throws DaoException when several
        // rows share this FARMID, which also propagates out of deleteOne(String).
        return builder.unique();
    }
}
