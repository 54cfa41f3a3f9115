/*
 * Builds, for one session, a DAO for each of the seven entities. It clones each DaoConfig from the
 * master's map, gives the clone an identity scope of the chosen type, creates the DAO on that
 * clone and registers it by entity class. Because each session works on its own clones, one
 * session's entity caches are not shared with another. The DAOs live as long as the session, and
 * the getters return the same instances every time.
 */
package com.sl.qcpdj.db.greendao;

import com.sl.qcpdj.bean.ProductBean;
import com.sl.qcpdj.db.BaseInfoBean;
import com.sl.qcpdj.db.EarmarkBean;
import com.sl.qcpdj.db.PhotoInfoBean;
import com.sl.qcpdj.db.PicBean;
import com.sl.qcpdj.db.SurveyInfo;
import com.sl.qcpdj.db.YuBaoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity of the schema and their identity scopes; {@link #clear()} empties the
 * scopes so the next reads go to the database.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the master's configs; they own this session's identity scopes, which
     * clear() empties.
     */
    private final DaoConfig baseInfoBeanDaoConfig;
    private final DaoConfig earmarkBeanDaoConfig;
    private final DaoConfig photoInfoBeanDaoConfig;
    private final DaoConfig picBeanDaoConfig;
    private final DaoConfig productBeanDaoConfig;
    private final DaoConfig surveyInfoDaoConfig;
    private final DaoConfig yuBaoBeanDaoConfig;

    private final BaseInfoBeanDao baseInfoBeanDao;
    private final EarmarkBeanDao earmarkBeanDao;
    private final PhotoInfoBeanDao photoInfoBeanDao;
    private final PicBeanDao picBeanDao;
    private final ProductBeanDao productBeanDao;
    private final SurveyInfoDao surveyInfoDao;
    private final YuBaoBeanDao yuBaoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's shared config untouched, and initIdentityScope then attaches
        // a scope of the given type; the None type leaves no cache. get returns null for a DAO
        // class the master did not register, and calling clone on that null would throw.
        baseInfoBeanDaoConfig = daoConfigMap.get(BaseInfoBeanDao.class).clone();
        baseInfoBeanDaoConfig.initIdentityScope(type);
        earmarkBeanDaoConfig = daoConfigMap.get(EarmarkBeanDao.class).clone();
        earmarkBeanDaoConfig.initIdentityScope(type);
        photoInfoBeanDaoConfig = daoConfigMap.get(PhotoInfoBeanDao.class).clone();
        photoInfoBeanDaoConfig.initIdentityScope(type);
        picBeanDaoConfig = daoConfigMap.get(PicBeanDao.class).clone();
        picBeanDaoConfig.initIdentityScope(type);
        productBeanDaoConfig = daoConfigMap.get(ProductBeanDao.class).clone();
        productBeanDaoConfig.initIdentityScope(type);
        surveyInfoDaoConfig = daoConfigMap.get(SurveyInfoDao.class).clone();
        surveyInfoDaoConfig.initIdentityScope(type);
        yuBaoBeanDaoConfig = daoConfigMap.get(YuBaoBeanDao.class).clone();
        yuBaoBeanDaoConfig.initIdentityScope(type);

        // Each DAO gets its own config and this session, so its reads and writes go through the
        // scope set up above.
        baseInfoBeanDao = new BaseInfoBeanDao(baseInfoBeanDaoConfig, this);
        earmarkBeanDao = new EarmarkBeanDao(earmarkBeanDaoConfig, this);
        photoInfoBeanDao = new PhotoInfoBeanDao(photoInfoBeanDaoConfig, this);
        picBeanDao = new PicBeanDao(picBeanDaoConfig, this);
        productBeanDao = new ProductBeanDao(productBeanDaoConfig, this);
        surveyInfoDao = new SurveyInfoDao(surveyInfoDaoConfig, this);
        yuBaoBeanDao = new YuBaoBeanDao(yuBaoBeanDaoConfig, this);

        // Maps each entity class to its DAO so the session's generic insert, update, load and
        // delete calls find the right DAO from an object's class.
        registerDao(BaseInfoBean.class, baseInfoBeanDao);
        registerDao(EarmarkBean.class, earmarkBeanDao);
        registerDao(PhotoInfoBean.class, photoInfoBeanDao);
        registerDao(PicBean.class, picBeanDao);
        registerDao(ProductBean.class, productBeanDao);
        registerDao(SurveyInfo.class, surveyInfoDao);
        registerDao(YuBaoBean.class, yuBaoBeanDao);
    }

    public void clear() {
        // Only the caches are emptied; rows already in the database stay, and entities already
        // handed out keep their field values.
        baseInfoBeanDaoConfig.clearIdentityScope();
        earmarkBeanDaoConfig.clearIdentityScope();
        photoInfoBeanDaoConfig.clearIdentityScope();
        picBeanDaoConfig.clearIdentityScope();
        productBeanDaoConfig.clearIdentityScope();
        surveyInfoDaoConfig.clearIdentityScope();
        yuBaoBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same instance on every call for the life of the session.
     */
    public BaseInfoBeanDao getBaseInfoBeanDao() {
        return baseInfoBeanDao;
    }

    public EarmarkBeanDao getEarmarkBeanDao() {
        return earmarkBeanDao;
    }

    public PhotoInfoBeanDao getPhotoInfoBeanDao() {
        return photoInfoBeanDao;
    }

    public PicBeanDao getPicBeanDao() {
        return picBeanDao;
    }

    public ProductBeanDao getProductBeanDao() {
        return productBeanDao;
    }

    public SurveyInfoDao getSurveyInfoDao() {
        return surveyInfoDao;
    }

    public YuBaoBeanDao getYuBaoBeanDao() {
        return yuBaoBeanDao;
    }
}
