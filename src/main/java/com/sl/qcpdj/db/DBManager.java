/*
 * Wraps greenDAO access to the local SQLite database "SI_DB" for survey, picture and earmark
 * records behind one shared instance. The instance keeps one open helper. Each public method opens
 * the database through it, builds a fresh DaoMaster and DaoSession, takes the matching DAO and
 * runs one insert, delete or query, so no entity cache is shared between calls. Deletes that take
 * a key first run the matching query in this class, then delete whatever entities it found.
 * Opening the database through MyOpenHelper is also what runs its schema upgrade when the stored
 * version is older.
 */
package com.sl.qcpdj.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sl.qcpdj.db.greendao.DaoMaster;
import com.sl.qcpdj.db.greendao.DaoSession;
import com.sl.qcpdj.db.greendao.EarmarkBeanDao;
import com.sl.qcpdj.db.greendao.PicBeanDao;
import com.sl.qcpdj.db.greendao.SurveyInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 对数据库的增删改查
 */
public class DBManager {
    /**
     * Kept so the open helper can be rebuilt in getReadableDatabase and getWritableDatabase; the
     * shared instance holds the Context from the first getInstance call.
     */
    private   Context context;
    private MyOpenHelper openHelper;
    private static DBManager mInstance=null;
    private final static String DB_NAME="SI_DB";//数据库名

    public static DBManager getInstance(Context context) {
        //检查实例，如果不存在，就进入同步代码块
        if (mInstance==null){
            //只有在第一次创建对象的时候才需要同步，一旦创建了对象就不需要同步了，
            // 所以在同步代码块的内部还要检验一次，这样就保证了线程安全也避免了不必要的同步
            synchronized (DBManager.class) {
                //再次检查实例，因为可能会有多个线程一起进入同步块
                if (mInstance == null) {
                    mInstance = new DBManager(context);
                }
            }
        }
        // After the first call this returns the same instance, so Context arguments passed by
        // later callers are ignored.
        return mInstance;
    }
    /*
    * 构造器
    * */
    public DBManager(Context context) {
        this.context = context;
        // Building the helper does not open the database; the file is created or upgraded on the
        // first getReadableDatabase or getWritableDatabase call.
        openHelper=new MyOpenHelper(context,DB_NAME,null);
    }
    /**
     * 获取可读数据库
     *
     */

    private SQLiteDatabase getReadableDatabase()
    {
        // The constructor always sets openHelper, so this branch runs only if the field is null;
        // it rebuilds the helper with the same database name.
        if(openHelper==null)
        {
            openHelper=new MyOpenHelper(context,DB_NAME,null);
        }
        // SQLiteOpenHelper normally returns the same read-write connection here and opens
        // read-only only when the database cannot be opened for writing.
        return openHelper.getReadableDatabase();
    }
    /**
     * 获取可写数据库
     *
     */

    private SQLiteDatabase getWritableDatabase()
    {
        if(openHelper==null)
        {
            openHelper=new MyOpenHelper(context,DB_NAME,null);
        }
        return openHelper.getWritableDatabase();
    }
    /*
     *插入一条记录
     *@param surveyInfo
     */
    public void insertOne(SurveyInfo surveyInfo)
    {
        // Plain insert, unlike the picture and earmark inserts: if the entity's key already exists
        // in the table, greenDAO raises a constraint error instead of replacing the row.
        new DaoMaster(getWritableDatabase()).newSession().getSurveyInfoDao().insert(surveyInfo);
    }

    /*
     *插入一条记录
     *@param picBean
     */
    public void insertPicOne(PicBean picBean)
    {
        // insertOrReplace overwrites the row with the same primary key, so saving the same picture
        // entity twice leaves one row.
        new DaoMaster(getWritableDatabase()).newSession().getPicBeanDao().insertOrReplace(picBean);
    }

    public void insertEarmarkOne(EarmarkBean earmarkBean)
    {
        new DaoMaster(getWritableDatabase()).newSession().getEarmarkBeanDao().insertOrReplace(earmarkBean);
    }
    /*
     *插入多条记录
     *@param surveyInfos
     */
    public void insertList(List<SurveyInfo> surveyInfos)
    {
        // insertInTx writes the whole list in one transaction, so a failure partway through leaves
        // none of the list inserted.
        new DaoMaster(getWritableDatabase()).newSession().getSurveyInfoDao().insertInTx(surveyInfos);
    }

    /*
     *插入图片多条记录
     */
    public void insertPicList(List<PicBean> picBeans)
    {
        new DaoMaster(getWritableDatabase()).newSession().getPicBeanDao().insertInTx(picBeans);
    }
    /**
     * 删除一条记录
     */
    public void deleteOne(String billCode){
        // Looks the record up by bill code first; queryOne returns null when nothing matches, and
        // then nothing is deleted.
        SurveyInfo surveyInfo = queryOne(billCode);
        if (surveyInfo!=null){
            new DaoMaster(getWritableDatabase()).newSession().getSurveyInfoDao().delete(surveyInfo);
        }
    }
    /**
     * 删除一条图片的记录
     */
    public void deletePicOne(String unique){
        PicBean picBean = queryPicOne(unique);
        if (picBean!=null){
            new DaoMaster(getWritableDatabase()).newSession().getPicBeanDao().delete(picBean);
        }
    }

    /**
     * Removes every picture whose ResourceType, TaskId and EarNumber all equal the arguments, in
     * one transaction; if nothing matches, nothing is deleted.
     */
    public void deletePicForEarmark(String TaskId,int ResourceType,String EarNumber){
        List<PicBean> pics = queryPicList(TaskId, ResourceType,EarNumber);
        if (pics!=null){
            new DaoMaster(getWritableDatabase()).newSession().getPicBeanDao().deleteInTx(pics);
        }
    }

    public void deleteEarmarkOne(String earmark){
        EarmarkBean entity = queryEarmarkOne(earmark);
        if (entity!=null){
            new DaoMaster(getWritableDatabase()).newSession().getEarmarkBeanDao().delete(entity);
        }
    }

    /**
     * 删除一条图片的记录
     */
    public void deletePicOne(PicBean picBean){
        // greenDAO deletes by the entity's primary key, so the object passed must carry the key of
        // a stored row.
        if (picBean!=null){
            new DaoMaster(getWritableDatabase()).newSession().getPicBeanDao().delete(picBean);
        }
    }

    public void deleteEarmarkOne(EarmarkBean earmarkBean){
        if (earmarkBean!=null){
            new DaoMaster(getWritableDatabase()).newSession().getEarmarkBeanDao().delete(earmarkBean);
        }
    }
    /*
     *删除一条记录
     *@param surveyInfo
     */
    public void deleteOne(SurveyInfo surveyInfo)
    {
        new DaoMaster(getWritableDatabase()).newSession().getSurveyInfoDao().delete(surveyInfo);
    }
    /**
     * 删除多条记录
     *
     * @param  surveyInfos
     */
    public void deleteList(List<SurveyInfo> surveyInfos)
    {
        new DaoMaster(getWritableDatabase()).newSession().getSurveyInfoDao().deleteInTx(surveyInfos);
    }
    /**
     * 删除多条记录
     */
    public void deletePicList(List<PicBean> picBeans)
    {
        new DaoMaster(getWritableDatabase()).newSession().getPicBeanDao().deleteInTx(picBeans);
    }
    /**
     * 删除多条图片记录
     *
     * @param TaskId
     */
    public void deletePicList(String TaskId)
    {
        // Deletes every picture of the task, whatever its resource type.
        List<PicBean> pics = queryPicList(TaskId);
        if (pics!=null){
            new DaoMaster(getWritableDatabase()).newSession().getPicBeanDao().deleteInTx(pics);
        }
    }
    /**
     * 根据type删除多条记录
     *
     * @param TaskId
     */
    public void deletePicList(String TaskId,Integer ResourceType)
    {
        // Narrower than the TaskId-only overload: only pictures of that task with this resource
        // type are removed.
        List<PicBean> pics = queryPicList(TaskId,ResourceType);
        if (pics!=null){
            new DaoMaster(getWritableDatabase()).newSession().getPicBeanDao().deleteInTx(pics);
        }
    }

    public void deleteEarmarkList(String TaskId)
    {
        List<EarmarkBean> earmarks = queryEarmarkList(TaskId);
        if (earmarks!=null){
            new DaoMaster(getWritableDatabase()).newSession().getEarmarkBeanDao().deleteInTx(earmarks);
        }
    }
    /**
     * 更新一条记录
     */

    public void updateOne(SurveyInfo surveyInfo) {
        // insertOrReplace makes this an upsert: if the entity's key is not yet stored, a new row
        // is added instead of an existing one being changed.
        new DaoMaster(getWritableDatabase()).newSession().getSurveyInfoDao().insertOrReplace(surveyInfo);
    }

    /**
     * 更新一条记录
     */

    public void updatePicOne(PicBean picBean) {
        new DaoMaster(getWritableDatabase()).newSession().getPicBeanDao().insertOrReplace(picBean);
    }
    /**
     * 查询所有记录
     */
    public List<SurveyInfo> queryList() {
        SurveyInfoDao infoDao = new DaoMaster(getReadableDatabase()).newSession().getSurveyInfoDao();
        QueryBuilder<SurveyInfo> qb = infoDao.queryBuilder();
        // No where clause, so every survey record is returned, with no ordering applied.
        return qb.list();
    }
    /**
     * 查询多条记录
     *
     * @param billCode
     */
    public List<SurveyInfo> queryList(String billCode) {
        SurveyInfoDao infoDao = new DaoMaster(getReadableDatabase()).newSession().getSurveyInfoDao();
        QueryBuilder<SurveyInfo> qb = infoDao.queryBuilder();
        // list() runs the query at once and returns an empty list, not null, when no row matches.
        qb.where(SurveyInfoDao.Properties.BillCode.eq(billCode)).orderAsc(SurveyInfoDao.Properties.BillCode);

        return qb.list();
    }
    /**
     * 查询多条记录
     *
     * @param TaskId
     */
    public List<PicBean> queryPicList(String TaskId) {
        PicBeanDao picBeanDao = new DaoMaster(getReadableDatabase()).newSession().getPicBeanDao();
        QueryBuilder<PicBean> qb = picBeanDao.queryBuilder();
        // The task's pictures come back sorted ascending on the Date column.
        qb.where(PicBeanDao.Properties.TaskId.eq(TaskId)).orderAsc(PicBeanDao.Properties.Date);

        return qb.list();
    }
    /**
     * 查询多条记录
     *
     * @param TaskId
     */
    public List<EarmarkBean> queryEarmarkList(String TaskId) {
        EarmarkBeanDao earmarkBeanDao = new DaoMaster(getReadableDatabase()).newSession().getEarmarkBeanDao();
        QueryBuilder<EarmarkBean> qb = earmarkBeanDao.queryBuilder();
        qb.where(EarmarkBeanDao.Properties.TaskId.eq(TaskId)).orderAsc(EarmarkBeanDao.Properties.TaskId);

        return qb.list();
    }

    /**
     * 查询多条记录
     *
     * @param TaskId
     */
    public List<EarmarkBean> queryEarmarkListForPay(String TaskId) {
        EarmarkBeanDao earmarkBeanDao = new DaoMaster(getReadableDatabase()).newSession().getEarmarkBeanDao();
        QueryBuilder<EarmarkBean> qb = earmarkBeanDao.queryBuilder();
        // A null TaskId is turned into "" so the query matches rows whose TaskId is the empty
        // string. The second where adds IsPay = 1 with AND. Example: TaskId null returns the
        // earmarks with TaskId "" and IsPay 1.
        qb.where(EarmarkBeanDao.Properties.TaskId.eq(TaskId==null?"":TaskId)).where(EarmarkBeanDao.Properties.IsPay.eq(1)).orderAsc(EarmarkBeanDao.Properties.TaskId);
        return qb.list();
    }
    /**
     * Same as the one-argument form but with the IsPay value supplied, so
     * queryEarmarkListForPay(id, 1) returns the same rows as queryEarmarkListForPay(id).
     */
    public List<EarmarkBean> queryEarmarkListForPay(String TaskId,int IsPay) {
        EarmarkBeanDao earmarkBeanDao = new DaoMaster(getReadableDatabase()).newSession().getEarmarkBeanDao();
        QueryBuilder<EarmarkBean> qb = earmarkBeanDao.queryBuilder();
        qb.where(EarmarkBeanDao.Properties.TaskId.eq(TaskId==null?"":TaskId)).where(EarmarkBeanDao.Properties.IsPay.eq(IsPay)).orderAsc(EarmarkBeanDao.Properties.TaskId);
        return qb.list();
    }
    /**
     * 查询多条记录
     *
     * @param TaskId
     * @param ResourceType
     */
    public List<PicBean> queryPicList(String TaskId,Integer ResourceType) {
        PicBeanDao picBeanDao = new DaoMaster(getReadableDatabase()).newSession().getPicBeanDao();
        QueryBuilder<PicBean> qb = picBeanDao.queryBuilder();
        // Both conditions must hold, and results are sorted by Position ascending.
        qb.where(PicBeanDao.Properties.ResourceType.eq(ResourceType)).where(PicBeanDao.Properties.TaskId.eq(TaskId)).orderAsc(PicBeanDao.Properties.Position);

        return qb.list();
    }
    /**
     * 查询多条记录
     *
     * @param TaskId
     * @param ResourceType
     */
    public List<PicBean> queryPicList(String TaskId,Integer ResourceType,String EarNumber) {
        PicBeanDao picBeanDao = new DaoMaster(getReadableDatabase()).newSession().getPicBeanDao();
        QueryBuilder<PicBean> qb = picBeanDao.queryBuilder();
        // Adds EarNumber as a third AND condition; deletePicForEarmark uses this query to find the
        // rows it removes.
        qb.where(PicBeanDao.Properties.ResourceType.eq(ResourceType)).where(PicBeanDao.Properties.TaskId.eq(TaskId)).where(PicBeanDao.Properties.EarNumber.eq(EarNumber)).orderAsc(PicBeanDao.Properties.Position);

        return qb.list();
    }
    /**
     * 查询一条记录
     *
     * @param billCode
     */
    public SurveyInfo queryOne(String billCode) {
        SurveyInfoDao infoDao = new DaoMaster(getReadableDatabase()).newSession().getSurveyInfoDao();
        QueryBuilder<SurveyInfo> qb = infoDao.queryBuilder();
        qb.where(SurveyInfoDao.Properties.BillCode.eq(billCode)).orderAsc(SurveyInfoDao.Properties.BillCode);
        // unique() returns null when no row matches and throws a greenDAO exception when more than
        // one does, so bill codes must be unique among stored survey records for this method and
        // for deleteOne(String).
        return qb.unique();
    }
    /**
     * 查询一条图片记录
     */
    public PicBean queryPicOne(String unique) {
        DaoSession session = new DaoMaster(getReadableDatabase()).newSession();
        // Clearing the session's identity scope makes the query build fresh entities from the
        // database rather than reuse cached ones.
        session.clear();
        PicBeanDao infoDao = session.getPicBeanDao();
        QueryBuilder<PicBean> qb = infoDao.queryBuilder();
        qb.where(PicBeanDao.Properties.Unique.eq(unique)).orderAsc(PicBeanDao.Properties.Unique);
        return qb.unique();
    }
    /**
     * 查询一条图片记录
     */
    public PicBean queryPicOneForMd5(String Md5) {
        DaoSession session = new DaoMaster(getReadableDatabase()).newSession();
        session.clear();
        PicBeanDao infoDao = session.getPicBeanDao();
        QueryBuilder<PicBean> qb = infoDao.queryBuilder();
        // The same unique() rule applies: two pictures with equal MD5, such as one file saved
        // twice under different Unique values through DBUtils, make this call throw.
        qb.where(PicBeanDao.Properties.Md5.eq(Md5)).orderAsc(PicBeanDao.Properties.Id);
        return qb.unique();
    }

    public EarmarkBean queryEarmarkOne(String EarMark) {
        EarmarkBeanDao infoDao = new DaoMaster(getReadableDatabase()).newSession().getEarmarkBeanDao();
        QueryBuilder<EarmarkBean> qb = infoDao.queryBuilder();
        qb.where(EarmarkBeanDao.Properties.Earmark.eq(EarMark)).orderAsc(EarmarkBeanDao.Properties.Earmark);
        return qb.unique();
    }

    /**
     * 查询多条记录
     *
     * @param FarmName
     */
    public List<SurveyInfo> queryListName(String FarmName) {
        SurveyInfoDao infoDao = new DaoMaster(getReadableDatabase()).newSession().getSurveyInfoDao();
        QueryBuilder<SurveyInfo> qb = infoDao.queryBuilder();
        // Exact match with eq, not a LIKE search, so a partial farm name returns an empty list.
        qb.where(SurveyInfoDao.Properties.FarmName.eq(FarmName)).orderAsc(SurveyInfoDao.Properties.FarmName);

        return qb.list();
    }
    /**
     * 查询多条记录
     *
     * @param Phone
     */
    public List<SurveyInfo> queryListPhone(String Phone) {
        SurveyInfoDao infoDao = new DaoMaster(getReadableDatabase()).newSession().getSurveyInfoDao();
        QueryBuilder<SurveyInfo> qb = infoDao.queryBuilder();
        qb.where(SurveyInfoDao.Properties.Phone.eq(Phone)).orderAsc(SurveyInfoDao.Properties.Phone);

        return qb.list();
    }
    /**
     * 查询多条记录
     *
     * @param IdNumber
     */
    public List<SurveyInfo> queryListIdNumber(String IdNumber) {
        SurveyInfoDao infoDao = new DaoMaster(getReadableDatabase()).newSession().getSurveyInfoDao();
        QueryBuilder<SurveyInfo> qb = infoDao.queryBuilder();
        qb.where(SurveyInfoDao.Properties.IdNumber.eq(IdNumber)).orderAsc(SurveyInfoDao.Properties.IdNumber);

        return qb.list();
    }
}
